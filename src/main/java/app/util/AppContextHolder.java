/*
 * Holds the process-wide application Context and caches its uid; setContext stores both, and if
 * reading the uid throws, uid keeps its previous value.
 */
package app.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;

public final class AppContextHolder {
    public static int uid;
    public static Context appContext;

    public static Context getAppContext() {
        return appContext;
    }

    public static synchronized void setContext(Context context) {
        try {
            appContext = context;
            ApplicationInfo applicationInfo = context.getApplicationInfo();
            uid = applicationInfo.uid;
        } catch (Exception ignored) {
        }
    }
}
