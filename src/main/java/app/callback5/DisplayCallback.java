/*
 * Callback through which a bitmap or a text string is handed over for display.
 */
package app.callback5;

import android.graphics.Bitmap;

public interface DisplayCallback {
    void showBitmap(Bitmap bitmap);
    void showText(String text);
}
