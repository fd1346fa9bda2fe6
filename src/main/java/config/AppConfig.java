package config;

/**
 * The app configuration of {@link app.util3.AppConfig}, under the name its callers here use; the
 * game-status checks are the same ones under the names these callers use.
 */
public class AppConfig extends app.util3.AppConfig {

    public static String launchGameFlagKey = launchGameDialogDismissKey;

    public static boolean isOffShelf(int status) {
        return isZero(status);
    }

    public static boolean isPreDownload(int status, int reserveStatus) {
        return isStatusTwoPair(status, reserveStatus);
    }

    public static boolean isReservable(int status, int reserveStatus) {
        return isStatusTwoOne(status, reserveStatus);
    }
}
