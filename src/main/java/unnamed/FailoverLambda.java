/*
 * Supplies values for HostFailover by kind. Kind 24 reports whether any candidate host answers.
 * Every other kind builds a fresh ClientConfig, passes it through HostFailover.install, then
 * returns it.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class FailoverLambda implements Function0 {
    public final int kind;

    public FailoverLambda(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        switch (this.kind) {
            case 24:
                // Failures count only while some host answers, so an offline device moves nothing.
                return HostFailover.firstReachable(HostFailover.candidateHosts()) != null;
            default: {
                // The app's shared HTTP client.
                ClientConfig config = new ClientConfig();
                HostFailover.install(config);
                return config;
            }
        }
    }
}
