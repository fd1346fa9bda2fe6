/*
 * Registers lifecycle callbacks on the Application, at most once per process, that add each
 * created activity to ActivityCollector with its class and remove it when it is destroyed. init
 * must run early, since activities created before it are never added.
 */
package recent;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import app.manager.ActivityCollector;

/**
 * Keeps ActivityCollector in step with the app's activities, so the cloud SDK can find and close
 * its screens when tasks are switched from the recent apps.
 */
public final class RecentSetup {
    /**
     * Guarded by the synchronized init, so first calls made in parallel register only one set of
     * callbacks.
     */
    private static boolean registered;

    private RecentSetup() {
    }

    public static synchronized void init(Context context) {
        // When the application context is not an Application, init returns without setting the
        // flag, so a later call may still register.
        if (registered || !(context.getApplicationContext() instanceof Application)) {
            return;
        }
        registered = true;
        ((Application) context.getApplicationContext()).registerActivityLifecycleCallbacks(
                new Application.ActivityLifecycleCallbacks() {
                    @Override
                    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                        ActivityCollector.addActivity(activity, activity.getClass());
                    }

                    @Override
                    public void onActivityStarted(Activity activity) {
                    }

                    @Override
                    public void onActivityResumed(Activity activity) {
                    }

                    @Override
                    public void onActivityPaused(Activity activity) {
                    }

                    @Override
                    public void onActivityStopped(Activity activity) {
                    }

                    @Override
                    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
                    }

                    @Override
                    public void onActivityDestroyed(Activity activity) {
                        // Only creation and destruction update the collector; the other callbacks
                        // are left empty.
                        ActivityCollector.removeActivity(activity);
                    }
                });
    }
}
