/*
 * Calls HostFailover's policy functions directly on its static state: backoff growth, the reprobe
 * level, candidate ordering, parsing of the alternative-host header, the returnedAt stamp and
 * restoring from preferences. reset is also used by the other test classes, so any static field
 * added to HostFailover needs a line there. Several asserts read HostFailover.prefs after reset
 * has nulled it, so the calls under test are expected to reopen it.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;

import java.util.Arrays;
import java.util.List;

import kotlin.collections.EmptyList;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class HostFailoverTest {
    static final String MAIN = "main-host.example";

    /* Sets HostFailover's static state back to how a fresh start has it. */
    static void reset() {
        // prefs is nulled and the maps are cleared in place, which leaves the same map objects
        // shared with HostFailover's code.
        HostFailover.prefs = null;
        HostFailover.activeHost = MAIN;
        HostFailover.altHosts = EmptyList.INSTANCE;
        HostFailover.lastProbe = 0L;
        HostFailover.lastFailure = 0L;
        HostFailover.reprobeLevel = 0;
        HostFailover.returnedAt = 0L;
        HostFailover.cooldownUntil.clear();
        HostFailover.failureCounts.clear();
        HostFailover.failureTracker.records.clear();
        HostFailover.probeInFlight.set(false);
    }

    @After
    public void tearDown() {
        reset();
    }

    @Test
    public void recordFailureBacksOffDoublingToAnHour() {
        for (int i = 0; i < 7; i++) {
            long before = System.currentTimeMillis();
            HostFailover.recordFailure("host-one.example");
            // Each cooldown is two minutes shifted left by the number of earlier failures, up to
            // 5, then capped at one hour: 120000, 240000, 480000, 960000, 1920000, then 3600000
            // for the sixth and seventh, since 3840000 exceeds the cap.
            long expected = Math.min(120000L << Math.min(i, 5), 3600000L);
            long until = (Long) HostFailover.cooldownUntil.get("host-one.example");
            // The bounds allow for time passing during the call: the stamp must lie between before
            // + expected and now + expected.
            assertTrue("failure " + (i + 1), until >= before + expected && until <= System.currentTimeMillis() + expected);
        }
        assertTrue(HostFailover.isCoolingDown("host-one.example"));
        assertFalse(HostFailover.isCoolingDown("host-two.example"));
    }

    @Test
    public void mainHostFailureSoonAfterReturnRaisesReprobeLevelOnce() {
        // A main-host failure within half an hour of returnedAt is expected to raise the level
        // once per return. Two failures 1 s after the return leave level 1, and that level is
        // stored under reprobe_level.
        HostFailover.returnedAt = System.currentTimeMillis() - 1000;
        HostFailover.recordFailure(MAIN);
        HostFailover.recordFailure(MAIN);
        assertEquals(1, HostFailover.reprobeLevel);
        assertEquals(1, HostFailover.prefs.getInt("reprobe_level", -1));
        // 1800001 ms is just past 30 minutes, so this failure leaves the level at 1.
        HostFailover.returnedAt = System.currentTimeMillis() - 1800001;
        HostFailover.recordFailure(MAIN);
        assertEquals(1, HostFailover.reprobeLevel);
        // Level 6 is expected to be the ceiling, so a fresh failure right after a return leaves it
        // at 6.
        HostFailover.reprobeLevel = 6;
        HostFailover.returnedAt = System.currentTimeMillis();
        HostFailover.recordFailure(MAIN);
        assertEquals(6, HostFailover.reprobeLevel);
    }

    @Test
    public void candidatesAreOrderedWithoutDuplicatesAndCoolingHostsLast() {
        HostFailover.altHosts = Arrays.asList("alt.example", "host-two.example");
        // Expected order is the main host, then the alternatives, then the built-in hosts.
        // host-two.example appears only once, at its alternative position.
        assertEquals(Arrays.asList(MAIN, "alt.example", "host-two.example", "host-one.example", "host-three.example", "host-four.example"),
                HostFailover.candidateHosts());
        HostFailover.recordFailure("alt.example");
        // The given host goes first, and cooling hosts, here alt.example after one failure, move
        // to the end. The others keep their order.
        assertEquals(Arrays.asList("host-three.example", MAIN, "host-two.example", "host-one.example", "host-four.example", "alt.example"),
                HostFailover.orderedCandidates("host-three.example"));
    }

    @Test
    public void parseAltHostsKeepsEightLowercaseHostnames() {
        // Entries are trimmed and lower-cased. bad_host (underscore), nodot (no dot), the empty
        // entry and the main host are dropped, and only the first eight survivors remain, so
        // i.example is cut.
        List parsed = HostFailover.parseAltHosts(" A.Example ,bad_host.example,nodot,,main-host.example,b.example,c.example,d.example,e.example,f.example,g.example,h.example,i.example");
        assertEquals(Arrays.asList("a.example", "b.example", "c.example", "d.example", "e.example", "f.example", "g.example", "h.example"), parsed);
        assertTrue(HostFailover.parseAltHosts(null).isEmpty());
    }

    @Test
    public void returningToMainHostStampsReturnedAtAndLevelResetsAfterHealthyHalfHour() {
        SharedPreferences prefs = HostFailover.prefs;
        // Moving to another host stores it under "active" and leaves returnedAt at 0. Only the
        // move back to MAIN stamps returnedAt and stores it under returned_at.
        HostFailover.setActiveHost("host-one.example");
        assertEquals("host-one.example", prefs.getString("active", null));
        assertEquals(0L, HostFailover.returnedAt);
        HostFailover.setActiveHost(MAIN);
        assertTrue(HostFailover.returnedAt > 0);
        assertEquals(MAIN, prefs.getString("active", null));
        assertEquals(HostFailover.returnedAt, prefs.getLong("returned_at", 0L));

        // Recovery 1 s after the return keeps level 2. At exactly 1800000 ms the level resets to 0
        // and the 0 is stored.
        HostFailover.reprobeLevel = 2;
        HostFailover.returnedAt = System.currentTimeMillis() - 1000;
        HostFailover.onHostRecovered(MAIN);
        assertEquals(2, HostFailover.reprobeLevel);
        HostFailover.returnedAt = System.currentTimeMillis() - 1800000;
        HostFailover.onHostRecovered(MAIN);
        assertEquals(0, HostFailover.reprobeLevel);
        assertEquals(0, prefs.getInt("reprobe_level", -1));
    }

    @Test
    public void recoveryClearsACooldownOnlyWhenFailuresWereCounted() {
        // After a counted failure, recovery lifts the cooldown. A cooldown put in by hand, with no
        // record in the tracker, survives recovery.
        HostFailover.recordFailure("host-one.example");
        HostFailover.onHostRecovered("host-one.example");
        assertFalse(HostFailover.isCoolingDown("host-one.example"));
        HostFailover.cooldownUntil.put("host-two.example", System.currentTimeMillis() + 60000);
        HostFailover.onHostRecovered("host-two.example");
        assertTrue(HostFailover.isCoolingDown("host-two.example"));
    }

    @Test
    public void loadStateRestoresStoredState() {
        SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("host_failover", 0);
        // Stored values: one alternative, an active host found among the candidates, level 9,
        // which should be clamped to 6, and a future last_probe, which should be replaced by 0.
        prefs.edit().putString("alt", "alt.example").putString("active", "alt.example").putInt("reprobe_level", 9)
                .putLong("returned_at", 123L).putLong("last_probe", System.currentTimeMillis() + 60000).apply();
        HostFailover.prefs = null;
        HostFailover.instance.loadState(RuntimeEnvironment.getApplication());
        assertEquals(Arrays.asList("alt.example"), HostFailover.altHosts);
        assertEquals("alt.example", HostFailover.activeHost);
        assertEquals(6, HostFailover.reprobeLevel);
        assertEquals(123L, HostFailover.returnedAt);
        assertEquals(0L, HostFailover.lastProbe);

        // An active host missing from the candidates falls back to MAIN, while a last_probe in the
        // past (456) is kept as stored.
        prefs.edit().putString("active", "gone.example").putLong("last_probe", 456L).apply();
        HostFailover.prefs = null;
        HostFailover.instance.loadState(RuntimeEnvironment.getApplication());
        assertEquals(MAIN, HostFailover.activeHost);
        assertEquals(456L, HostFailover.lastProbe);
    }
}
