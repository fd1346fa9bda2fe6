/*
 * Runs a payment in two steps: it first asks this platform's server for an order, then starts the
 * channel platform's payment with the orderId from that reply. dopay stores the game info, pay
 * info and callback in fields and posts OrderGenerateApi through NetTask; jsonResponse reads the
 * reply and calls Iplatform.pay, whose result comes back to the shared listener. Success hands the
 * stored orderId to paySuccess. Each failure path, whether no login, a request error, a non-zero
 * code or a platform failure, goes through listener.onFail and reaches the game as error code 3
 * when a callback is set.
 */
package com.dralato.release.boxlibrary.sdk.service;

import android.app.Activity;
import android.util.Log;

import com.dralato.release.boxlibrary.coreBox.net.utils.BaseInfoOptUtils;
import com.dralato.release.boxlibrary.sdk.ICallback;
import com.dralato.release.boxlibrary.sdk.api.OrderGenerateApi;
import com.dralato.release.boxlibrary.sdk.model.GameInfo;
import com.dralato.release.boxlibrary.sdk.model.GamePayInfo;
import com.dralato.release.boxlibrary.sdk.model.UserInfoModel;
import com.dralato.release.boxlibrary.sdk.net.JsonResponse;
import com.dralato.release.boxlibrary.sdk.net.NetTask;
import com.dralato.release.boxlibrary.sdk.platform.Iplatform;

import org.json.JSONObject;

/**
 * 支付：先在本平台生成订单，再用订单号调起渠道支付
 */
public class OrderGenerateService {

    private static final String TAG = "OrderGenerateService";
    private Iplatform iplatform;
    private Activity mActivity;
    private int mGameId = 0;
    private ICallback callback;
    private GameInfo gameInfo;
    private GamePayInfo gamePayInfo;
    /**
     * Written from the server reply before the platform payment starts and read again in the
     * listener's onSuccess, so it holds the order id of the latest reply.
     */
    private String orderId;

    public interface OrderGenerateListener {
        void onSuccess(String msg);

        void onFail(String msg);
    }

    public OrderGenerateService(Activity activity, int gameId, Iplatform iplatform) {
        this.mActivity = activity;
        this.iplatform = iplatform;
        this.mGameId = gameId;
    }

    private OrderGenerateListener listener = new OrderGenerateListener() {
        @Override
        public void onSuccess(String msg) {
            if (callback != null) {
                callback.paySuccess(orderId);
            }
        }

        @Override
        public void onFail(String msg) {
            Log.e(TAG, "Pay Failed >> " + msg);
            if (callback != null) {
                callback.onError(3, "Pay Failed,msg=" + msg);
            }
        }
    };

    private JsonResponse jsonResponse = new JsonResponse() {
        @Override
        public void requestError(String msg) {
            listener.onFail("生成订单失败," + msg);
        }

        @Override
        public void requestSuccess(JSONObject jsonObject) {
            Log.e(TAG, "生成订单返回 = " + jsonObject.toString());
            // A reply without a code reads as -1 and counts as a failure; only code 0 goes on to
            // the platform payment.
            int code = jsonObject.optInt("code", -1);
            if (code != 0) {
                listener.onFail(jsonObject.optString("msg"));
                return;
            }
            orderId = jsonObject.optString("orderId");
            UserInfoModel userInfoModel = InitService.mUserInfoModel;
            // If the user logged out between the order request and this reply, the session id is
            // passed as null.
            iplatform.pay(mActivity, gamePayInfo, orderId, gameInfo,
                    userInfoModel == null ? null : userInfoModel.sessionId, listener);
        }
    };

    public void dopay(GameInfo gameInfo, GamePayInfo gamePayInfo, ICallback callback) {
        this.gameInfo = gameInfo;
        this.gamePayInfo = gamePayInfo;
        this.callback = callback;
        UserInfoModel userInfoModel = InitService.mUserInfoModel;
        // Without a logged-in user no order is requested, and the game sees error code 3 with the
        // login message.
        if (userInfoModel == null) {
            listener.onFail("请先登录");
            return;
        }
        OrderGenerateApi api = new OrderGenerateApi();
        api.appId = BaseInfoOptUtils.getInstance().getAppId(mGameId);
        api.platformId = iplatform.getPlatformId();
        api.uid = userInfoModel.id;
        // Role fields pass through GameInfo.ensureValue, while the pay fields below go to the
        // request as the game supplied them.
        api.zoneId = GameInfo.ensureValue(gameInfo.getZoneId());
        api.roleId = GameInfo.ensureValue(gameInfo.getRoleId());
        api.roleName = GameInfo.ensureValue(gameInfo.getRoleName());
        api.cpOrderId = gamePayInfo.getCpOrderId();
        api.extInfo = gamePayInfo.getExtInfo();
        api.amount = gamePayInfo.getMoney();
        api.notifyUrl = gamePayInfo.getNotifyUrl();
        api.sign = gamePayInfo.getSign();
        // The login time is read from LoginService's static field when the request is built.
        api.loginTime = LoginService.loginTime;
        api.deviceId = BaseInfoOptUtils.getInstance().getDeviceId(mGameId);
        api.setResponse(jsonResponse);
        // The reply is handled later by jsonResponse, after NetTask finishes the request off the
        // main thread.
        new NetTask().postExecute(api);
    }
}
