/*
 * Static holder for the Application and a global Context, filled by the two inject methods; each
 * getter returns null until its inject method has run.
 */
package com.game.sdk.utils;

import android.app.Application;
import android.content.Context;

public class ContextManager {
    private static Context applicationContext;
    private static Application application;

    public static void injectApplication(Application app) {
        application = app;
    }

    public static Application getApplication() {
        return application;
    }

    public static void injectGlobalContext(Context context) {
        // Stores the application context rather than the argument, so passing an Activity does not
        // keep that Activity alive here.
        applicationContext = context.getApplicationContext();
    }

    public static Context getGlobalContext() {
        return applicationContext;
    }
}
