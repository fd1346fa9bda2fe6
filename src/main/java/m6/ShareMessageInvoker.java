/*
 * Serves as the function the host runs with an IpcService. It serialises the applet's identity,
 * the caller's share parameters and any login info into a JSON string, then sends that string and
 * the bitmap to the remote shareAppMessage with a ShareInvokeCallback for the outcome.
 */
package m6;

import android.graphics.Bitmap;
import android.os.RemoteException;

import com.syvonix.lib.applet.client.FinAppInfo;
import com.syvonix.lib.applet.interfaces.ICallback;
import com.syvonix.lib.applet.ipc.IpcService;
import com.syvonix.lib.applet.main.FinAppHomeActivity;
import com.syvonix.lib.applet.rest.model.WechatLoginInfo;

import kotlin.jvm.functions.Function1;

import org.json.JSONException;
import org.json.JSONObject;

public class ShareMessageInvoker implements Function1<IpcService, Object> {
    public final ShareAppMessageApi api;
    public final FinAppInfo info;
    public final JSONObject params;
    public final ICallback callback;
    public final Bitmap bitmap;
    public final FinAppHomeActivity activity;

    public ShareMessageInvoker(ShareAppMessageApi api, FinAppInfo info, JSONObject params, ICallback callback, Bitmap bitmap, FinAppHomeActivity activity) {
        this.api = api;
        this.info = info;
        this.params = params;
        this.callback = callback;
        this.bitmap = bitmap;
        this.activity = activity;
    }

    @Override
    public Object invoke(IpcService service) {
        try {
            JSONObject json = new JSONObject();
            try {
                json.put("appTitle", info.getAppTitle());
                json.put("appAvatar", info.getAppAvatar());
                json.put("appId", info.getAppId());
                json.put("appType", info.getAppType());
                json.put("userId", info.getUserId());
                json.put("cryptInfo", info.getCryptInfo());
                // The caller's original parameters are nested unchanged under "params".
                json.put("params", params);
                JSONObject jso = new JSONObject();

                WechatLoginInfo wechatLoginInfo = info.getWechatLoginInfo();
                if (wechatLoginInfo != null) {
                    jso.put("phoneUrl", wechatLoginInfo.getPhoneUrl());
                    jso.put("profileUrl", wechatLoginInfo.getProfileUrl());
                    jso.put("wechatOriginId", wechatLoginInfo.getWechatOriginId());
                }
                // "wechatLoginInfo" is always present; it is an empty object when the app info has
                // none.
                json.put("wechatLoginInfo", jso);
            } catch (JSONException e) {
                e.printStackTrace();
                callback.onFail();
                return null;
            }
            service.shareAppMessage(
                    json.toString(),
                    bitmap,
                    new ShareInvokeCallback(this)
            );
            // The caller's success fires as soon as the request is handed off, before the remote
            // side answers; that later outcome reaches only ShareInvokeCallback.
            callback.onSuccess(null);
        } catch (RemoteException ex) {
            ex.printStackTrace();
            // A RemoteException from the handoff is reported as a failure.
            callback.onFail();
        }
        return null;
    }
}
