/*
 * Runs a post-login check whose outcome goes to the caller's ICallback. The constructor fills an
 * InterceptApi request with the app, platform and user ids plus device identifiers looked up by
 * game id. It posts that request through NetTask with the response handler below. A reply with
 * code 0 passes the supplied UserInfoModel to loginSuccess, while code 1 only shows the server's
 * msg as a toast. Network errors and any other code go to onError with code 2, and if there is no
 * callback a toast is shown instead.
 */
package com.dralato.release.boxlibrary.sdk.service;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Looper;
import android.util.Log;
import android.widget.Toast;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.dralato.release.boxlibrary.coreBox.net.utils.BaseInfoOptUtils;
import com.dralato.release.boxlibrary.sdk.ICallback;
import com.dralato.release.boxlibrary.sdk.api.InterceptApi;
import com.dralato.release.boxlibrary.sdk.model.UserInfoModel;
import com.dralato.release.boxlibrary.sdk.net.JsonResponse;
import com.dralato.release.boxlibrary.sdk.net.NetTask;

import org.json.JSONObject;

public class InterceptService {

    private static final String TAG = "--------InterceptService-------";
    private ICallback mICallback;
    /**
     * Set while the object is being built, so it records whether the constructor was called on the
     * main thread; the callbacks later run inline if so, and otherwise on a new thread.
     */
    private final boolean isRunOnMainThread = Looper.myLooper() == Looper.getMainLooper();
    private UserInfoModel mUserInfoModel;
    private Activity mActivity;

    /**
     * 登录拦截检查，通过后回调登录成功
     */
    public InterceptService(Activity activity, int gameId, String appId, String platformId, String uid, UserInfoModel userInfoModel, ICallback callback) {
        mUserInfoModel = userInfoModel;
        mICallback = callback;
        mActivity = activity;
        InterceptApi api = new InterceptApi();
        api.appId = appId;
        api.platformId = platformId;
        api.uid = uid;
        api.deviceId = BaseInfoOptUtils.getInstance().getDeviceId(gameId);
        //android id
        api.androidId = BaseInfoOptUtils.getInstance().getAndroid_id(gameId);
        //oaid
        api.oaid = BaseInfoOptUtils.getInstance().getOaid(gameId);
        api.guestid = "";
        // Field initializers run before the constructor body, so response is already assigned here
        // even though it is declared below.
        api.setResponse(response);
        new NetTask().postExecute(api);
    }

    private JsonResponse response = new JsonResponse() {
        @Override
        public void requestError(String msg) {
            super.requestError(msg);
            if (mICallback==null)
            {
                Toast toast = Toast.makeText(mActivity,"Callback不能为空！",Toast.LENGTH_SHORT);
                toast.show();
                VdsAgent.showToast(toast);

            }else {
                if (isRunOnMainThread) {
                    mICallback.onError(2, "InterceptService Failed,msg=" + msg);
                } else {
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            mICallback.onError(2, "InterceptService Failed,msg=" + msg);
                        }
                    }).start();
                }
            }

        }

        @SuppressLint("LongLogTag")
        @Override
        public void requestSuccess(final JSONObject jsonObject) {
            Log.e(TAG, jsonObject.toString());
            if (mICallback==null)
            {
                Toast toast = Toast.makeText(mActivity,"Callback不能为空！",Toast.LENGTH_SHORT);
                toast.show();
                VdsAgent.showToast(toast);

            }else {
                int code = jsonObject.optInt("code");
                // Code 1 ends the flow with only the toast, so neither loginSuccess nor onError is
                // called.
                if (code == 1) {
                    String msg = jsonObject.optString("msg");
                    Toast toast = Toast.makeText(mActivity,msg,Toast.LENGTH_LONG);
                    toast.show();
                    VdsAgent.showToast(toast);
                } else if (code == 0) {
                    //登录成功
                    if (isRunOnMainThread) {
                        // The caller receives the model given to the constructor, not one built
                        // from the server reply.
                        mICallback.loginSuccess(mUserInfoModel);
                    } else {
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                mICallback.loginSuccess(mUserInfoModel);
                            }
                        }).start();
                    }
                } else {
                    // Any code other than 0 or 1 is logged and reported to the caller as an error.
                    Log.e(TAG, "返回其他状态码");
                    // Unlike the other callback calls, this one runs directly on whatever thread
                    // delivered the response.
                    mICallback.onError(2, "InterceptService Failed,code=" + code);
                }
            }
        }
    };

}
