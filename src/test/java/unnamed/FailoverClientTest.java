/*
 * Sends whole requests through the client held by HostFailover.lazyValue to local ApiServer hosts.
 * Each test then checks which host answered, cooldowns, failure counts and stored preferences.
 * setUp stamps lastFailure and lastProbe with the current time, and a test zeroes either one to
 * switch that path on. tearDown calls HostFailoverTest.reset because HostFailover's state is
 * static and shared by every test class in the process.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.IOException;
import java.util.Arrays;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/* Real HTTPS requests through the app's client to ApiServer hosts. */
@RunWith(RobolectricTestRunner.class)
public class FailoverClientTest {
    static final String MAIN = "main-host.example";
    static final String ONE = "host-one.example";

    @Before
    public void setUp() {
        // No re-check and no re-probe unless a test asks for one.
        HostFailover.lastFailure = System.currentTimeMillis();
        HostFailover.lastProbe = System.currentTimeMillis();
    }

    @After
    public void tearDown() {
        HostFailoverTest.reset();
    }

    static Call call(String method) {
        // The URL always names MAIN, and the asserts show each ApiServer answering with its own
        // host name, so the body tells which host served the call.
        RequestBuilder builder = new RequestBuilder("https://" + MAIN + "/");
        builder.method = method;
        // getValue runs its initializer only once, so every test shares one client instance.
        return ((ClientConfig) HostFailover.lazyValue.getValue()).newCall(builder.build());
    }

    static String get() throws IOException {
        return call("GET").execute().body;
    }

    @Test
    public void primaryAnswers() throws Exception {
        // Zeroing lastFailure switches the re-check on, yet MAIN still serves because it answers.
        HostFailover.lastFailure = 0L;
        try (ApiServer main = new ApiServer(MAIN)) {
            assertEquals(MAIN, get());
            assertEquals(MAIN, HostFailover.activeHost);
        }
    }

    @Test
    public void unreachablePrimaryFailsOverToAFallback() throws Exception {
        // Only ONE is running, so MAIN cannot be reached. A single unreachable outcome is expected
        // to put MAIN into cooldown, unlike the dropped exchanges below.
        try (ApiServer one = new ApiServer(ONE)) {
            assertEquals(ONE, get());
            assertEquals(ONE, HostFailover.activeHost);
            assertTrue(HostFailover.isCoolingDown(MAIN));
        }
    }

    @Test
    public void failedExchangeRetriesGetOnNextHost() throws Exception {
        try (ApiServer main = new ApiServer(MAIN); ApiServer one = new ApiServer(ONE)) {
            // With drop set, MAIN takes the request and then fails the exchange. A GET is expected
            // to be retried on ONE, and that one failure does not yet cool MAIN down.
            main.drop = true;
            assertEquals(ONE, get());
            assertEquals(ONE, HostFailover.activeHost);
            assertFalse(HostFailover.isCoolingDown(MAIN));
        }
    }

    @Test
    public void failedPostStopsAndTwoFailuresMoveTheActiveHost() throws Exception {
        try (ApiServer main = new ApiServer(MAIN); ApiServer one = new ApiServer(ONE)) {
            main.drop = true;
            // A POST is not retried elsewhere, so each attempt surfaces the EOF. After the first
            // failure MAIN is still free. After the second it is cooling, ONE is active, and ONE
            // never received a request.
            for (int attempt = 1; attempt <= 2; attempt++) {
                try {
                    call("POST").execute();
                    fail("POST " + attempt + " answered");
                } catch (IOException expected) {
                    assertEquals("EOF", ErrorClassifier.classify(expected));
                }
                assertEquals(attempt == 2, HostFailover.isCoolingDown(MAIN));
            }
            assertEquals(0, one.requests.get());
            assertEquals(ONE, HostFailover.activeHost);
        }
    }

    @Test
    public void altHostsHeaderReplacesAndStoresAlternatives() throws Exception {
        try (ApiServer main = new ApiServer(MAIN)) {
            // The header is expected to be trimmed and lower-cased, to replace altHosts, and to be
            // stored comma-joined without spaces under "alt".
            main.altHosts = "Alt-One.example, alt-two.example";
            get();
            assertEquals(Arrays.asList("alt-one.example", "alt-two.example"), HostFailover.altHosts);
            assertEquals("alt-one.example,alt-two.example",
                    RuntimeEnvironment.getApplication().getSharedPreferences("host_failover", 0).getString("alt", null));
        }
    }

    @Test
    public void recheckMovesActiveHostBeforeTheRequestIsSent() throws Exception {
        // With the re-check on and MAIN down, the client should switch to ONE before sending. ONE
        // then sees exactly one request and MAIN gets one counted failure.
        HostFailover.lastFailure = 0L;
        try (ApiServer one = new ApiServer(ONE)) {
            assertEquals(ONE, get());
            assertEquals(1, HostFailover.failureCounts.get(MAIN));
            assertEquals(1, one.requests.get());
        }
    }

    @Test
    public void reprobeReturnsTrafficToTheMainHost() throws Exception {
        // Starting on ONE with lastProbe zeroed lets this GET start a background reprobe. The loop
        // then waits up to about ten seconds (100 × 100 ms) while probeInFlight stays set.
        HostFailover.activeHost = ONE;
        HostFailover.lastProbe = 0L;
        try (ApiServer main = new ApiServer(MAIN); ApiServer one = new ApiServer(ONE)) {
            assertEquals(ONE, get());
            for (int i = 0; i < 100 && HostFailover.probeInFlight.get(); i++) {
                Thread.sleep(100);
            }
            // The reprobe found MAIN answering and switched back to it, so the next GET is served
            // by MAIN.
            assertEquals(MAIN, HostFailover.activeHost);
            assertEquals(MAIN, get());
        }
    }

    @Test
    public void canceledCallTriesNoFurtherHost() throws Exception {
        try (ApiServer main = new ApiServer(MAIN); ApiServer one = new ApiServer(ONE)) {
            Call call = call("POST");
            main.drop = true;
            // The call is canceled from inside MAIN's request handler before the dropped exchange
            // fails. A canceled call must try no other host and count no failure in either map.
            main.onRequest = call::cancel;
            try {
                call.execute();
                fail("answered");
            } catch (IOException expected) {
                assertEquals(0, one.requests.get());
                assertTrue(HostFailover.failureCounts.isEmpty());
                assertTrue(HostFailover.failureTracker.records.isEmpty());
            }
        }
    }
}
