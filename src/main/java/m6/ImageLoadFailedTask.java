/*
 * Runs on the UI thread after the menu image failed to load: it shows the
 * fin_applet_get_image_info_failed string as a toast, then fails the request's callback with no
 * details.
 */
package m6;

import com.syvonix.lib.applet.R;
import com.syvonix.lib.applet.ext.context.ToastUtils;

public class ImageLoadFailedTask implements  Runnable{
    public final ImageLoadCallback imageLoadCallback;

    public ImageLoadFailedTask(ImageLoadCallback imageLoadCallback){
        this.imageLoadCallback = imageLoadCallback;
    }

    @Override
    public void run() {
        ToastUtils.showToast(imageLoadCallback.activity, imageLoadCallback.activity.getString(R.string.fin_applet_get_image_info_failed));
        imageLoadCallback.callback.onFail();
    }
}
