package com.zallevan.client.player;

import android.os.Build;
import android.view.WindowManager;

/**
 * Sets how a window uses the display cutout; a no-op before Android 9, which has no cutout
 * setting.
 */
public final class DisplayCutoutCompat {

    private DisplayCutoutCompat() {
    }

    public static void setCutoutMode(WindowManager.LayoutParams attrs, int mode) {
        if (attrs != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            attrs.layoutInDisplayCutoutMode = mode;
        }
    }
}
