/*
 * Receives the outcome of MoreMenuModule.loadBitmap and carries everything needed to finish the
 * menu request afterwards. Success and error each post a task to the activity's UI thread.
 * BitmapShowTask registers the menu with the bitmap, while ImageLoadFailedTask shows a toast and
 * fails the callback.
 */
package m6;

import android.graphics.Bitmap;

import com.syvonix.lib.applet.client.FinAppInfo;
import com.syvonix.lib.applet.interfaces.FinCallback;
import com.syvonix.lib.applet.interfaces.ICallback;
import com.syvonix.lib.applet.main.FinAppHomeActivity;

import functions.MenuClickHandler;

import kotlin.Unit;

import org.json.JSONObject;

public class ImageLoadCallback implements FinCallback<Bitmap> {
    public final MoreMenuModule owner;

    public final FinAppHomeActivity activity;

    public final FinAppInfo finAppInfo;

    public final JSONObject object;

    public final ICallback callback;


    /**
     * Null when no handler was registered under the request's callback id; MenuTask then forwards
     * the click over IPC.
     */
    public final MenuClickHandler<String, String, String, String, Bitmap, Unit> clickHandler;



    public ImageLoadCallback(MoreMenuModule owner, FinAppHomeActivity activity, FinAppInfo finAppInfo,
                             JSONObject object, ICallback callback,
                             MenuClickHandler<String, String, String, String, Bitmap, Unit> clickHandler) {
        this.owner = owner;
        this.activity = activity;
        this.finAppInfo = finAppInfo;
        this.object = object;
        this.callback = callback;
        this.clickHandler = clickHandler;
    }

    /**
     * Progress updates are ignored.
     */
    @Override
    public void onProgress(int current, String total) {
    }

    @Override
    public void onError(int code, String message) {
        activity.runOnUiThread(new ImageLoadFailedTask(ImageLoadCallback.this));
    }

    @Override
    public void onSuccess(Bitmap bitmap) {
        activity.runOnUiThread(new BitmapShowTask(ImageLoadCallback.this, bitmap));
    }
}
