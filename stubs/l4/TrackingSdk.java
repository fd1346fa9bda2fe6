package l4;

import android.app.Application;

/**
 * Stand-in for the install-tracking SDK, which is not part of this build: it keeps the settings and
 * the user id it is given and reports nothing.
 */
public final class TrackingSdk {
    public static SdkConfig config;
    public static String userId;

    private TrackingSdk() {
    }

    public static void init(Application application, SdkConfig sdkConfig) {
        config = sdkConfig;
    }

    public static void setUserId(String id) {
        userId = id;
    }
}
