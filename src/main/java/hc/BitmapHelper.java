package hc;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

/**
 * Bitmaps for the floating control button.
 */
public final class BitmapHelper {

    private BitmapHelper() {
    }

    /**
     * The float button icon from a drawable resource; null when no icon is configured (0).
     */
    public static Bitmap decodeIcon(Context context, int resId) {
        if (resId == 0) {
            return null;
        }
        return BitmapFactory.decodeResource(context.getResources(), resId);
    }
}
