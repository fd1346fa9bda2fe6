/*
 * Runnable posted to the UI thread once a menu image has loaded; it hands the bitmap and the
 * request data kept in ImageLoadCallback to MoreMenuModule.showMenu, which registers the menu
 * click.
 */
package m6;

import android.graphics.Bitmap;

public class BitmapShowTask implements  Runnable{
    public final ImageLoadCallback imageLoadCallback;
    public final Bitmap bitmap;

    public BitmapShowTask(ImageLoadCallback imageLoadCallback, Bitmap bitmap){
        this.imageLoadCallback = imageLoadCallback;
        this.bitmap = bitmap;
    }

    @Override
    public void run() {
        MoreMenuModule.showMenu(imageLoadCallback.owner, imageLoadCallback.activity, imageLoadCallback.finAppInfo, imageLoadCallback.object, bitmap, imageLoadCallback.callback, imageLoadCallback.clickHandler);
    }
}
