/*
 * Each SDK call made by a running mini game is passed to the GameSDKApi singleton and answered
 * through its ICallback, mostly with a two-field JSON object built by json(): code and msg, or
 * userId and cpToken on login. sdkInit fills the SDK's login and base info from what
 * BaseInfoOptUtils holds for the game id. The three role calls share reportRole and differ only in
 * the report type. sdkPay flattens the pay JSON into a map and listens for its status.
 */
package obvinex.bridge;

import android.app.Activity;

import com.dralato.release.boxlibrary.coreBox.net.utils.BaseInfoOptUtils;
import com.game.sdk.GameSDKApi;
import com.game.sdk.bean.AppLoginInfoBean;
import com.game.sdk.bean.BaseInfoBean;
import com.game.sdk.bean.RoleInfo;
import com.game.sdk.domain.LoginErrorMsg;
import com.game.sdk.domain.LogincallBack;
import com.game.sdk.domain.OnLoginListener;
import com.game.sdk.domain.OnRoleListener;
import com.game.sdk.domain.RolecallBack;
import com.game.sdk.utils.Constants;
import com.game.sdk.utils.GsonUtils;
import com.syvonix.lib.applet.interfaces.ICallback;
import com.game.sdk.obvinex.listener.ObviNexListener;

import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The app's side of the mini game's SDK calls (GameApi): each goes to the in-game SDK (GameSDKApi)
 * for the game id the mini game names, and its outcome goes back to the mini game as JSON.
 */
public class MiniGameSdkListener implements ObviNexListener {

    /**
     * 设置游戏的基础参数：取自盒子启动小游戏时为该 gameId 保存的信息
     */
    @Override
    public void sdkInit(Activity activity, int key, String value, ICallback iCallback) {
        BaseInfoOptUtils info = BaseInfoOptUtils.getInstance();
        AppLoginInfoBean appLoginInfo = new AppLoginInfoBean();
        // Both tokens and every base field are looked up by the same key, which is also set as the
        // game id.
        appLoginInfo.setToken(info.getYYToken(key));
        appLoginInfo.setGameToken(info.getGameToken(key));
        BaseInfoBean baseInfo = new BaseInfoBean();
        baseInfo.setGameId(key);
        baseInfo.setChannelInfo(info.getChannelInfo(key));
        baseInfo.setAgentid(info.getAgentid(key));
        baseInfo.setUserua(info.getUserua(key));
        baseInfo.setDeviceinfo(info.getDeviceinfo(key));
        baseInfo.setDevice(info.getDevice(key));
        baseInfo.setNetType(info.getNetType(key));
        baseInfo.setAndroid_id(info.getAndroid_id(key));
        baseInfo.setOaid(info.getOaid(key));
        baseInfo.setUserip(info.getUserip(key));
        baseInfo.setGuestId(info.getGuestId(key));
        GameSDKApi.getInstance().setSDKBaseInfo(appLoginInfo, baseInfo);
        // Success is reported at once with an empty object; nothing here checks what the SDK did
        // with the info.
        iCallback.onSuccess(new JSONObject());
    }

    @Override
    public void sdkLogin(Activity activity, int key, ICallback iCallback) {
        // The answer comes only from the login listener, so the mini game waits until the SDK
        // reports success or an error.
        GameSDKApi.getInstance().login(activity, new OnLoginListener() {
            @Override
            public void loginSuccess(LogincallBack logincallBack) {
                iCallback.onSuccess(json("userId", logincallBack.userId, "cpToken", logincallBack.cpToken));
            }

            @Override
            public void loginError(LoginErrorMsg loginErrorMsg) {
                iCallback.onFail(json("code", loginErrorMsg.code, "msg", loginErrorMsg.msg));
            }
        });
    }

    @Override
    public void sdkCreateRole(Activity activity, int key, String value, ICallback iCallback) {
        reportRole(activity, value, Constants.TYPE_CREATE_ROLE, iCallback);
    }

    @Override
    public void sdkEnterGame(Activity activity, int key, String value, ICallback iCallback) {
        reportRole(activity, value, Constants.TYPE_ENTER_GAME, iCallback);
    }

    @Override
    public void sdkLevelUpgrade(Activity activity, int key, String value, ICallback iCallback) {
        reportRole(activity, value, Constants.TYPE_LEVEL_UP, iCallback);
    }

    /**
     * payParam 为支付参数的 JSON（roleId、money、serverId、productName、productDesc、attach、sign、uId）
     */
    @Override
    public void sdkPay(Activity activity, int key, String cpOrderId, String payParam, ICallback iCallback) {
        HashMap<String, Object> params = new HashMap<>();
        try {
            JSONObject pay = new JSONObject(payParam);
            for (Iterator<String> keys = pay.keys(); keys.hasNext(); ) {
                String name = keys.next();
                // Every value is copied as text, so a JSON number such as money 6 is passed on as
                // "6".
                params.put(name, pay.optString(name));
            }
        } catch (JSONException e) {
            // Unreadable pay JSON is answered with code 4, and pay() is never called.
            iCallback.onFail(json("code", 4, "msg", e.getMessage()));
            return;
        }
        // 1 支付成功，其余（0 关闭、2 失败、3 取消、5 其他）告知失败及状态码
        GameSDKApi.setOnPayStatusChanged(payResult -> {
            if (payResult.getResultCode() == 1) {
                iCallback.onSuccess(json("code", 1, "msg", payResult.getMsg()));
            } else {
                iCallback.onFail(json("code", payResult.getResultCode(), "msg", payResult.getMsg()));
            }
        });
        GameSDKApi.getInstance().pay(activity, params);
    }

    /**
     * value is read as RoleInfo JSON; type tells the SDK whether it is a created role, a game
     * entry or a level-up, and the listener's code and msg go back unchanged.
     */
    private void reportRole(Activity activity, String value, int type, ICallback iCallback) {
        RoleInfo roleInfo = GsonUtils.Companion.fromJson(value, RoleInfo.class);
        GameSDKApi.getInstance().getRoleInfo(activity, roleInfo, type, new OnRoleListener() {
            @Override
            public void onSuccess(RolecallBack rolecallback) {
                iCallback.onSuccess(json("code", rolecallback.code, "msg", rolecallback.msg));
            }

            @Override
            public void onError(RolecallBack rolecallback) {
                iCallback.onFail(json("code", rolecallback.code, "msg", rolecallback.msg));
            }
        });
    }

    /**
     * put returns the object, so the two puts chain; a null value leaves its name out, and a
     * failing put, such as one with a NaN number, is printed and the object is returned as far as
     * it got.
     */
    private static JSONObject json(String name1, Object value1, String name2, Object value2) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(name1, value1).put(name2, value2);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }
}
