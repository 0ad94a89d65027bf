/*
 * Drives one start-up path end to end and prints what it sees. With only host-one served, a GET to
 * activeBaseUrl must be answered by host-one. Each gate body is then composed with flags 0 and its
 * node list printed. tearDown resets the shared failover state for the other test classes.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/* The app's start here: the main host is down, host-one is up; one GET through the app's client,
 * then the gate screens' bodies composed on the app's Context. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @After
    public void tearDown() {
        HostFailoverTest.reset();
    }

    @Test
    public void start() throws Exception {
        try (ApiServer one = new ApiServer("host-one.example")) {
            Request request = new RequestBuilder(HostFailover.activeBaseUrl() + "/").build();
            Response response = ((ClientConfig) HostFailover.lazyValue.getValue()).newCall(request).execute();
            System.out.println("answer: " + response.code + " " + response.body);
            System.out.println("active host: " + HostFailover.activeHost);
            assertEquals("host-one.example", response.body);
        }
        for (ComposableLambda content : new ComposableLambda[] {GateComposables.voiceGateCtaContent, GateComposables.gateOrPlusContent,
                GateComposables.voiceGateCloseContent, GateComposables.greenIconContent, GateComposables.instrGateTitleContent}) {
            // Flags 0 make every body compose, as in GateComposablesTest.
            System.out.println(GateComposablesTest.compose(content, 0));
        }
    }
}
