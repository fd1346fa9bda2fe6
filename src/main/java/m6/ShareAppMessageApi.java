/*
 * Implements the "shareAppMessage" applet call. It checks the parameters, settles on a share
 * image, and hands the app info, parameters and bitmap to the host's IPC service through a
 * ShareMessageInvoker. A network imageUrl is sent with a null bitmap. Any other imageUrl goes
 * through loadShareImage, which decodes a local file or falls back to a screenshot of the current
 * page. recordShareEvent writes a share event with start-scene and share-depth data, and
 * ShareInvokeCallback calls it once the remote side reports success.
 */
package m6;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.webkit.URLUtil;

import androidx.annotation.NonNull;

import com.syvonix.lib.applet.R;
import com.syvonix.lib.applet.api.ApiListener;
import com.syvonix.lib.applet.api.BaseApi;
import com.syvonix.lib.applet.api.CallbackHandlerKt;
import com.syvonix.lib.applet.client.FinAppInfo;
import com.syvonix.lib.applet.ext.context.ToastUtils;
import com.syvonix.lib.applet.util.StringUtilsKt;
import com.syvonix.lib.applet.interfaces.FinCallback;
import com.syvonix.lib.applet.interfaces.ICallback;
import com.syvonix.lib.applet.main.FinAppHomeActivity;
import com.syvonix.lib.applet.modules.callback.FinSimpleCallback;
import com.syvonix.lib.applet.modules.common.CommonKt;
import com.syvonix.lib.applet.modules.imageloader.BitmapCallback;
import com.syvonix.lib.applet.modules.imageloader.ImageLoader;
import com.syvonix.lib.applet.modules.log.FLog;
import com.syvonix.lib.applet.modules.report.model.ExtDataEventInfo;
import com.syvonix.lib.applet.page.PageView;

import org.json.JSONObject;

public class ShareAppMessageApi extends BaseApi {

    public final ApiListener apiHost;
    /**
     * handleShareMessage casts this context to FinAppHomeActivity, so any other Context type makes
     * that call throw ClassCastException.
     */
    public final Context context;

    public ShareAppMessageApi(Context context, @NonNull ApiListener apiHost) {
        super(context);
        this.apiHost = apiHost;
        this.context = context;
    }

    /**
     * Static bridge that lets other classes in this package trigger the IPC share for a given
     * instance.
     */
    public static void delegateShareWithBitmap(ShareAppMessageApi api, FinAppHomeActivity activity, FinAppInfo finAppInfo,
            JSONObject param, Bitmap bitmap, ICallback callback) {
        api.shareWithBitmap(activity, finAppInfo, param, bitmap, callback);
    }

    /**
     * Static bridge called by ShareInvokeCallback when the remote share succeeds.
     */
    public static void delegateRecordShareEvent(ShareAppMessageApi api, FinAppHomeActivity activity, FinAppInfo finAppInfo) {
        api.recordShareEvent(activity, finAppInfo);
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public String[] apis() {
        return new String[]{
                "shareAppMessage"
        };
    }

    @Override
    public void invoke(String event, JSONObject param, ICallback callback) {
        // Any other event returns without touching the callback.
        if ("shareAppMessage".equals(event)) {
            handleShareMessage(event, param, callback);
        }
    }

    /**
     * 记录分享事件
     */
    public final void recordShareEvent(FinAppHomeActivity activity, FinAppInfo finAppInfo) {
        // Without start params, the event is recorded with share depth 0 and an empty scene.
        int shareDepth = 0;
        String scene = "";
        FinAppInfo.StartParams startParams = finAppInfo.getStartParams();
        if (startParams != null) {
            scene = StringUtilsKt.nullToEmpty(startParams.scene);
            shareDepth = startParams.shareDepth;
        }

        ExtDataEventInfo extInfo = ExtDataEventInfo.Companion.createExtShareInfo(
                activity,
                scene,
                shareDepth
        );

        // Null strings from the app info become empty strings, and the timestamp is in epoch
        // milliseconds taken at the moment of recording.
        CommonKt.getEventRecorder().insertShareEvent(
                StringUtilsKt.nullToEmpty(finAppInfo.getAppId()),
                StringUtilsKt.nullToEmpty(finAppInfo.getAppVersion()),
                finAppInfo.getSequence(),
                finAppInfo.isDalnoDex(),
                StringUtilsKt.nullToEmpty(finAppInfo.getFrameworkVersion()),
                StringUtilsKt.nullToEmpty(finAppInfo.getGroupId()),
                activity.finAppletContainer.storeConfig.getApiServer(),
                System.currentTimeMillis(),
                extInfo
        );
    }

    public final void handleShareMessage(String event, JSONObject param, ICallback callback) {
        FLog.d("ShareAppMessageModule", String.format("invoke event:%s", event));

        // A null or empty parameter object fails before any image work or IPC call.
        if (param == null || param.length() == 0) {
            callback.onFail();
            return;
        }

        // When isCheck is true, the call ends through cancelAsFail and nothing is shared.
        if(param.optBoolean("isCheck")){
            CallbackHandlerKt.cancelAsFail(callback);
            return;
        }

        FinAppInfo finAppInfo = ((FinAppHomeActivity) context).getMFinAppInfo();
        FinAppHomeActivity activity = (FinAppHomeActivity) context;
        String imageUrl = param.optString("imageUrl");
        // A network URL is not downloaded here; the share goes out with a null bitmap, and
        // imageUrl stays inside param.
        if (URLUtil.isNetworkUrl(imageUrl)) {
            shareWithBitmap(activity, finAppInfo, param, null, callback);
        } else {
            loadShareImage(activity, imageUrl, new FinSimpleCallback<Bitmap>() {
                @Override
                public void onSuccess(Bitmap bitmap) {
                    shareWithBitmap(activity, finAppInfo, param, bitmap, callback);
                }

                @Override
                public void onError(int code, String msg) {
                    // The toast has to be shown on the UI thread, so the toast and the failure
                    // report are posted there together.
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            ToastUtils.showToast(activity, activity.getString(R.string.fin_applet_get_image_info_failed));
                            callback.onFail();
                        }
                    });
                }
            });
        }
    }

    public final void shareWithBitmap(
            FinAppHomeActivity activity,
            FinAppInfo finAppInfo,
            JSONObject param,
            Bitmap bitmap,
            ICallback callback) {
        // The IPC method name is "shareAppMessage"; ShareMessageInvoker builds the payload and
        // makes the remote call.
        apiHost.callIpcService("shareAppMessage",
                new ShareMessageInvoker(this, finAppInfo, param, callback, bitmap, activity));
    }

    public final Bitmap getPageBitmap(PageView pageView) {
        if (pageView == null) return null;
        // The screenshot is taken with the argument false; a null page gives a null bitmap.
        return pageView.captureScreenshot(false);
    }

    @SuppressLint("CheckResult")
    public final void loadShareImage(
            FinAppHomeActivity activity,
            String imgSrc,
            FinCallback<Bitmap> callback
    ) {
        // The current page is captured up front as the fallback for every branch, even when a file
        // later decodes.
        Bitmap bitmap = getPageBitmap(activity.getCurrentPage());
        // With no image source, the result is the screenshot; if that is null, onError(-1, "") is
        // called.
        if (TextUtils.isEmpty(imgSrc)) {
            if (bitmap == null) {
                callback.onError(-1, "");
            } else {
                callback.onSuccess(bitmap);
            }
        } else if (URLUtil.isNetworkUrl(imgSrc)) {
            final Bitmap pageBitmap = bitmap;
            // On a network load failure, the screenshot captured earlier is delivered instead, or
            // an error if there is none.
            ImageLoader.Companion.get(activity).load(imgSrc, new BitmapCallback() {
                @Override
                public void onLoadSuccess(Bitmap bitmap) {
                    callback.onSuccess(bitmap);
                }

                @Override
                public void onLoadFailure() {
                    if (pageBitmap == null) {
                        callback.onError(-1, "");
                    } else {
                        callback.onSuccess(pageBitmap);
                    }
                }
            });
        } else {
            if (imgSrc.startsWith("finfile://")) {
                Bitmap bm = BitmapFactory.decodeFile(apiHost.getAppConfig().getFinFileAbsolutePath(activity, imgSrc));
                if (bm != null) bitmap = bm;
                if (bitmap == null) {
                    callback.onError(-1, "");
                } else {
                    callback.onSuccess(bitmap);
                }
            } else {
                String uri = imgSrc;
                // A leading slash is stripped so that "/img/s.png" becomes "img/s.png" before it
                // is appended to the applet's source path.
                if (uri.startsWith("/")) {
                    uri = uri.substring(1);
                }
                Bitmap bm = BitmapFactory.decodeFile(apiHost.getAppConfig().getMiniAppSourcePath(activity) + uri);
                if (bm != null) bitmap = bm;
                if (bitmap == null) {
                    callback.onError(-1, "");
                } else {
                    callback.onSuccess(bitmap);
                }
            }
        }
    }
}
