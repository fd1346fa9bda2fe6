package helper;

import android.app.Activity;

import java.lang.ref.WeakReference;

/**
 * Holds the screen that shows the splash ad, without keeping it alive after it finishes.
 */
public class AdHelper {

    public final WeakReference<Activity> activity;

    public AdHelper(Activity activity) {
        this.activity = new WeakReference<>(activity);
    }
}
