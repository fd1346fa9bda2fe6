package util;

import android.content.Context;

import app.util.AppContextHolder;

/**
 * The application context as the player launcher reaches it; held by AppContextHolder.
 */
public final class AppContextProvider {

    private AppContextProvider() {
    }

    public static Context getAppContext() {
        return AppContextHolder.getAppContext();
    }

    public static void setAppContext(Context context) {
        AppContextHolder.setContext(context);
    }
}
