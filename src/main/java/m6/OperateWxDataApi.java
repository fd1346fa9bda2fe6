/*
 * Handles the "operateWXData" applet call, and supports only requests whose data.api_name is
 * "webapi_getuserinfo". It asks the user for the "scope.userInfo" permission through an
 * AppletScopeManager and reports the answer back to it. On consent it fetches user info through
 * the host's IPC service, parses the returned JSON string into a map, and lays it over a set of
 * default profile fields. The result goes back under data.userInfo, next to empty signature,
 * encryptedData, rawData and iv strings. Denial, IPC failure, cancellation and malformed input
 * reach the caller's ICallback through authDeny, onFail or onCancel.
 */
package m6;

import android.content.Context;
import android.os.RemoteException;

import androidx.annotation.NonNull;

import com.syvonix.lib.applet.api.ApiListener;
import com.syvonix.lib.applet.api.BaseApi;
import com.syvonix.lib.applet.api.CallbackHandlerKt;
import com.syvonix.lib.applet.interfaces.ICallback;
import com.syvonix.lib.applet.ipc.IpcCallback.IpcCallbackStub;
import com.syvonix.lib.applet.ipc.IpcService;
import com.syvonix.lib.applet.modules.applet_scope.AppletScopeManager;
import com.syvonix.lib.applet.modules.applet_scope.ScopeRequest;
import com.syvonix.lib.applet.modules.log.FLog;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import kotlin.jvm.functions.Function1;

import java.util.HashMap;
import java.util.Map;

import kotlin.Unit;

import org.json.JSONException;
import org.json.JSONObject;

public class OperateWxDataApi extends BaseApi {

    public OperateWxDataApi(Context context, @NonNull ApiListener apiHost) {
        super(context);

        this.apiHost = apiHost;
    }

    /**
     * Host listener that supplies the app context, used for the app id, and the IPC bridge; invoke
     * uses it without a null check.
     */
    public ApiListener apiHost;

    /**
     * Static accessor for another class to read the host listener of a given instance.
     */
    public static ApiListener getApiHost(OperateWxDataApi api) {
        return api.apiHost;
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public String[] apis() {
        // Only "operateWXData" is registered; invoke itself does not compare the event against it
        // and uses the event only for logging and authDeny.
        return new String[]{
                "operateWXData"
        };
    }

    @Override
    public void invoke(final String event, JSONObject param, final ICallback callback) {
        FLog.d("OperateWXData", String.format("invoke event:%s", event));

        try {
            // A missing "data" object or "api_name" throws JSONException and fails the call. Any
            // other api_name fails the call as well.
            if ("webapi_getuserinfo".equals(param.getJSONObject("data").getString("api_name"))) {
                // The scope manager is keyed by the current app id, so the permission decision is
                // tied to this applet.
                final AppletScopeManager scopeManager = new AppletScopeManager(getContext(), apiHost.getAppContext().getAppId());
                ScopeRequest scopeRequest = new ScopeRequest();
                scopeRequest.addScope("scope.userInfo");
                scopeRequest.setAlwaysRequest(true);
                scopeManager.requestScope(scopeRequest, new Function1<Boolean, Unit>() {
                    @Override
                    public Unit invoke(Boolean allow) {
                        // The user's answer is reported back to the scope manager before
                        // branching, whether it was a grant or a denial.
                        scopeManager.authResultCallback("scope.userInfo", allow);

                        if (allow) {
                            // The work runs inside a function that the host calls with an
                            // IpcService; results flow only through the callbacks below.
                            apiHost.callIpcService("getUserInfo", new Function1<IpcService, Object>() {
                                @Override
                                public Object invoke(IpcService service) {
                                    try {
                                        service.getUserInfo(new IpcCallbackStub() {
                                            @Override
                                            public void onFail(int code, String msg) {
                                                // The remote code and message are dropped, so the
                                                // caller sees only a bare failure.
                                                callback.onFail();
                                            }

                                            @Override
                                            public void onCancel() {
                                                callback.onCancel();
                                            }

                                            @Override
                                            public void onSuccess(String ret) {
                                                // 构造 getUserInfo 返回的用户信息
                                                Map<String, Object> userInfo = null;
                                                // A null or empty reply leaves userInfo null, and it
                                                // is replaced by an empty map below, so the caller
                                                // still gets the default fields.
                                                if (ret != null && !ret.isEmpty()) {
                                                    Gson gson = new Gson();
                                                    // For an untyped Map, Gson turns JSON numbers into
                                                    // Double, so a reply of {"gender":1} yields 1.0.
                                                    userInfo = gson.fromJson(ret, new TypeToken<Map<String, Object>>() {
                                                    }.getType());
                                                }
                                                // Gson also returns null when the reply is the JSON
                                                // literal null.
                                                if (userInfo == null) {
                                                    userInfo = new HashMap<>();
                                                }

                                                try {
                                                    JSONObject jsonObject = new JSONObject();

                                                    JSONObject data = new JSONObject();

                                                    JSONObject userInfoJson = new JSONObject();
                                                    // When the map has no nickName or avatarUrl, the
                                                    // value is null; org.json put with a null value
                                                    // leaves the key absent instead of storing null.
                                                    userInfoJson.put("nickName", userInfo.get("nickName"));
                                                    userInfoJson.put("avatarUrl", userInfo.get("avatarUrl"));
                                                    // These defaults are written first so that the loop
                                                    // below can replace any of them.
                                                    userInfoJson.put("gender", "0");
                                                    userInfoJson.put("city", "");
                                                    userInfoJson.put("province", "");
                                                    userInfoJson.put("country", "");
                                                    userInfoJson.put("language", "zh-CN");
                                                    // Every key in the reply is copied, so it overrides
                                                    // a default of the same name and adds fields that
                                                    // are not listed. For example,
                                                    // {"language":"en","city":"X"} replaces "zh-CN" and
                                                    // "". Gson map keys are strings, so the cast holds.
                                                    for (Object key : userInfo.keySet()) {
                                                        userInfoJson.put((String) key, userInfo.get(key));
                                                    }

                                                    data.put("userInfo", userInfoJson);
                                                    data.put("signature", "");
                                                    data.put("encryptedData", "");
                                                    data.put("rawData", "");
                                                    data.put("iv", "");
                                                    jsonObject.put("data", data);
                                                    // The caller receives
                                                    // {"data":{"userInfo":{...},"signature":"","encryptedData":"","rawData":"","iv":""}}.
                                                    callback.onSuccess(jsonObject);
                                                } catch (JSONException e) {
                                                    e.printStackTrace();
                                                    // A JSONException from any put above is reported as
                                                    // a plain failure.
                                                    callback.onFail();
                                                }
                                            }
                                        });
                                    } catch (RemoteException ex) {
                                        // A RemoteException means the cross-process call itself
                                        // failed.
                                        ex.printStackTrace();
                                        callback.onFail();
                                    }
                                    return null;
                                }
                            });
                        } else {
                            // A denied scope is reported through authDeny with the original event
                            // name, not through onFail.
                            CallbackHandlerKt.authDeny(callback, event);
                        }

                        return null;
                    }
                });
            } else {
                // Any api_name other than "webapi_getuserinfo" fails at once, with no permission
                // prompt.
                callback.onFail();
            }
        } catch (JSONException ex) {
            // This covers a missing "data" object or a missing "api_name" string.
            FLog.e("OperateWXData", null, ex);
            callback.onFail();
        }
    }
}
