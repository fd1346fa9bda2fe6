package com.dralato.release.boxlibrary.sdk.service;

import android.app.Activity;
import android.util.Log;
import android.widget.Toast;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.dralato.release.boxlibrary.sdk.ICallback;
import com.dralato.release.boxlibrary.sdk.model.UserInfoModel;
import com.dralato.release.boxlibrary.sdk.platform.Iplatform;

/**
 * 初始化
 */
public class InitService {

    private static final String TAG = "InitService";

    /**
     * The logged-in user, shared by all services; set by LoginService on login success, null
     * while logged out.
     */
    public static UserInfoModel mUserInfoModel;

    private Iplatform iplatform;
    private Activity mActivity;
    private ICallback callback;

    public interface GameInitListener {
        /**
         * @param isAutoLogin   the platform already has a logged-in user
         * @param userInfoModel that user when isAutoLogin, else null
         */
        void initSuccess(boolean isAutoLogin, UserInfoModel userInfoModel);
    }

    public InitService(Activity activity, int gameId, Iplatform iplatform) {
        this.mActivity = activity;
        this.iplatform = iplatform;
        // The game id picks the box base info of this game for every later platform call.
        iplatform.setGameId(gameId);
    }

    private GameInitListener listener = new GameInitListener() {
        @Override
        public void initSuccess(boolean isAutoLogin, UserInfoModel userInfoModel) {
            Log.e(TAG, "initSuccess isAutoLogin = " + isAutoLogin);
            if (callback == null) {
                Toast toast = Toast.makeText(mActivity, "Callback不能为空！", Toast.LENGTH_SHORT);
                toast.show();
                VdsAgent.showToast(toast);
                return;
            }
            callback.initSuccess();
            if (isAutoLogin && userInfoModel != null) {
                mUserInfoModel = userInfoModel;
                LoginService.isLogin = true;
                callback.loginSuccess(userInfoModel);
            }
        }
    };

    public void init(ICallback callback) {
        this.callback = callback;
        iplatform.init(mActivity, listener, callback);
    }
}
