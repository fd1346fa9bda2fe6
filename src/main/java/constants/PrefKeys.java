package constants;

import app.util3.AppConfig;

/**
 * The storage keys of {@link AppConfig}, under the names its callers here use.
 */
public class PrefKeys extends AppConfig {

    public static String KEY_CACHE_ANDROID_ID = cacheAndroidIdKey;
}
