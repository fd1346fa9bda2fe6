package window;

import android.app.Activity;
import android.os.Build;

/**
 * Window changes for the swipe-back gesture of applet pages.
 */
public final class WindowHelper {

    private WindowHelper() {
    }

    /**
     * Makes the activity's window translucent, so that what lies below it shows while the page is
     * dragged away (only possible from Android 11 on; earlier windows stay opaque).
     */
    public static void prepareForSwipe(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            activity.setTranslucent(true);
        }
    }
}
