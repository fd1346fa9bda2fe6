/*
 * Drives login: login stores the ICallback and starts the platform login with a listener. On
 * success the listener sets isLogin and stores the user in the static InitService.mUserInfoModel,
 * adding the appId and platform id. It then passes a trimmed copy to InterceptService, which makes
 * the final loginSuccess or onError call. On failure it reports onError with code 2, and a null
 * callback yields a toast instead.
 */
package com.dralato.release.boxlibrary.sdk.service;

import android.app.Activity;
import android.util.Log;
import android.widget.Toast;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.dralato.release.boxlibrary.coreBox.net.utils.BaseInfoOptUtils;
import com.dralato.release.boxlibrary.sdk.ICallback;
import com.dralato.release.boxlibrary.sdk.model.UserInfoModel;
import com.dralato.release.boxlibrary.sdk.platform.Iplatform;
import com.dralato.release.boxlibrary.sdk.platform.Switch;

public class LoginService{
    private ICallback callback;
    private Iplatform iplatform;
    private int mGameId=0;
    private Activity mActivity;
    public static boolean isHeartBeating = false;
    public static boolean isLogin = false;
    public static String loginTime = "";

    public interface GameLoginListener {
        // 登陆失败
        void LoginFail(String msg);
        // 登陆成功
        void LoginSuccess(UserInfoModel userInfo);
    }

    public LoginService(Activity activity, int gameId, Iplatform iplatform) {
        this.mActivity = activity;
        this.iplatform = iplatform;
        this.mGameId = gameId;
    }

    private GameLoginListener listener = new GameLoginListener() {
        @Override
        public void LoginFail(String msg) {
            if (null != callback) {
                Log.e("YYReleaseSDK", "Login Failed >> " + msg);
                callback.onError(2, "Login Failed,msg=" + msg);
            }else{
                Toast toast = Toast.makeText(mActivity,"Callback不能为空！",Toast.LENGTH_SHORT);
                toast.show();
                VdsAgent.showToast(toast);
            }

        }

        @Override
        public void LoginSuccess(UserInfoModel userInfoModel) {
            isLogin = true;
            // The shared static model is the same object the platform passed in, so the appId and
            // pid set next also appear on userInfoModel; LevelUpdateService reads this model for
            // its uid.
            InitService.mUserInfoModel = userInfoModel;
            String appId = BaseInfoOptUtils.getInstance().getAppId(mGameId);
            InitService.mUserInfoModel.appId = appId;
            InitService.mUserInfoModel.pid = iplatform.getPlatformId();
            if (null != callback) {
                //intercept
                UserInfoModel m = new UserInfoModel();
                m.sessionId = userInfoModel.sessionId;
                //appid
                m.appId = appId;

                m.pid = iplatform.getPlatformId();
                //用户id
                m.id = userInfoModel.id;
                m.userName = userInfoModel.userName;
                Log.e("YYReleaseSDK", String.format("LoginService LoginSuccess. Switch.isID() = %s, model = %s",
                        Switch.isID(),
                        userInfoModel.toString()));
                // When Switch.isID() is true, the copy sent on to the caller has its id and
                // userName cleared, while InterceptService still gets the real id as its uid
                // argument.
                if(Switch.isID()) {
                    m.id = "";
                    m.userName = "";
                }
                new InterceptService(mActivity, mGameId, appId, iplatform.getPlatformId(), userInfoModel.id, m, callback);

            } else {
                Toast toast = Toast.makeText(mActivity,"Callback不能为空！",Toast.LENGTH_SHORT);
                toast.show();
                VdsAgent.showToast(toast);
            }
        }
    };

    public void login(ICallback callback) {
        // Set before iplatform.login because the listener reads it when the platform calls back.
        this.callback = callback;
        iplatform.login(mActivity, listener);
    }
}
