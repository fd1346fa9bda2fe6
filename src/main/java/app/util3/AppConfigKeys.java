package app.util3;

/**
 * The storage keys of {@link AppConfig}, under the names its callers here use.
 */
public class AppConfigKeys extends AppConfig {

    public static String FIRST_INIT_FLOAT_TIME = firstInitFloatTimeKey;

    public static String FIRST_LAUNCH_GAME_DIALOG = firstLaunchGameDialogKey;

    public static String IS_FIRST_OPEN_APP = isFirstOpenAppKey;

    public static String SINGLE_GAME_ACT_URL = singleGameActUrlKey;
}
