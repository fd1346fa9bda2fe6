// Stand-in for the Toutiao install-tracking SDK (l4.TrackingSdk, obfuscated name; vendor AAR only,
// no registry serves it): it takes its settings and the user id it is given, and reports nothing.
package l4;

import android.app.Application;

public final class TrackingSdk {

    private TrackingSdk() {
    }

    public static void init(Application application, SdkConfig sdkConfig) {
    }

    public static void setUserId(String id) {
    }
}
