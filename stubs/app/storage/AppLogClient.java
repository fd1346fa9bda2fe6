// Stand-in for the ByteDance AppLog SDK's app-log instance (vendor AAR only, no registry serves it),
// under the name EngineContext uses: the instance the engine serves, set up with its config.
package app.storage;

import app.config.Config;

public class AppLogClient {
    private Config config;

    public Config getConfig() {
        return config;
    }
}
