/*
 * Performs the menu item click once the IPC service is available. invoke builds an extData JSON
 * string from the app's info and the menu data. It then either calls a locally registered click
 * handler or forwards the click through IpcService with a MenuTaskCallback, reporting success or
 * failure to the request callback. The host activity is brought to the front right after a local
 * handler runs, or by MenuTaskCallback when the IPC call answers.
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
import functions.MenuClickHandler;

import kotlin.Unit;

import org.json.JSONException;
import org.json.JSONObject;

public class MenuTask implements Function1<IpcService, Object> {
    public final FinAppInfo finAppInfo;
    public final JSONObject menuData;
    public final ICallback callback;
    public final MenuClickHandler<String, String, String, String, Bitmap, Unit> clickHandler;
    public final Bitmap bitmap;
    /**
     * Kept so MenuTaskCallback can move this task to the front after the IPC reply.
     */
    public final FinAppHomeActivity activity;


    public MenuTask(MoreMenuModule moreMenuModule, FinAppInfo finAppInfo, JSONObject menuData, ICallback cb,
                    MenuClickHandler<String, String, String, String, Bitmap, Unit> clickHandler,
                    Bitmap bitmap, FinAppHomeActivity activity) {
        this.finAppInfo = finAppInfo;
        this.menuData = menuData;
        this.callback = cb;
        this.clickHandler = clickHandler;
        this.bitmap = bitmap;
        this.activity = activity;
    }

    @Override
    public Object invoke(IpcService ipcApi) {
        try {
            String appId = finAppInfo.getAppId();
            // A missing menuId or path key gives an empty string.
            String menuId = menuData.optString("menuId");
            String path = menuData.optString("path");
            JSONObject extData = new JSONObject();
            try {
                extData.put("appTitle", finAppInfo.getAppTitle());
                extData.put("appAvatar", finAppInfo.getAppAvatar());
                extData.put("appId", appId);
                extData.put("appType", finAppInfo.getAppType());
                extData.put("userId", finAppInfo.getUserId());
                extData.put("cryptInfo", finAppInfo.getCryptInfo());
                // The full menu data is nested under "params", so menuId and path appear there as
                // well as in the call arguments.
                extData.put("params", menuData);
                // wechatLoginInfo is always present in extData, as an empty object when the app
                // has none.
                JSONObject wechatLoginInfoJson = new JSONObject();
                WechatLoginInfo wechatLoginInfo = finAppInfo.getWechatLoginInfo();
                if (wechatLoginInfo != null) {
                    wechatLoginInfoJson.put("phoneUrl", wechatLoginInfo.getPhoneUrl());
                    wechatLoginInfoJson.put("profileUrl", wechatLoginInfo.getProfileUrl());
                    wechatLoginInfoJson.put("wechatOriginId", wechatLoginInfo.getWechatOriginId());
                }
                extData.put("wechatLoginInfo", wechatLoginInfoJson);
            } catch (JSONException e) {
                // A JSON error stops here, before any click is dispatched.
                e.printStackTrace();
                callback.onFail();
                return null;
            }
            // A locally registered handler takes the click; otherwise it is forwarded over IPC.
            if (clickHandler != null) {
                // In this branch success is reported before the handler runs; in the IPC branch it
                // is reported after the call is sent.
                callback.onSuccess(null);
                clickHandler.invoke(appId, path, menuId, extData.toString(), bitmap);
                activity.moveTaskToFront();
            } else {
                ipcApi.onRegisteredMoreMenuItemClicked(appId, path, menuId, extData.toString(), bitmap, new MenuTaskCallback(MenuTask.this));
                callback.onSuccess(null);
            }
        } catch (RemoteException e) {
            // A RemoteException from the IPC call fails the callback, and success was not yet
            // reported in that branch.
            e.printStackTrace();
            callback.onFail();
        }
        return null;
    }
}
