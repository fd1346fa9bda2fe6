package common;

import app.util3.AppConfig;

/**
 * The storage keys of {@link AppConfig}, under the names its callers here use.
 */
public class PrefKeys extends AppConfig {

    public static String userDataKey = userInfoKey;

    public static String spreadChannelKey = chanInfoKey;
}
