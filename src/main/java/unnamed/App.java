/*
 * Restores HostFailover's stored state once the application process is created.
 */
package unnamed;

import android.app.Application;

public final class App extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        HostFailover.instance.loadState(this);
    }
}
