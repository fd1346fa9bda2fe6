/*
 * Reports entering the game in two steps: the channel platform receives the role info first, and
 * only when it answers success is an enter-game record posted to this platform's server through
 * LoginApi. setGameInfo stores the game info and callback in fields before calling
 * Iplatform.setGameInfo, because the shared listener reads them when the platform answers. A
 * platform failure reaches the game as error code 5, while the server record's result is only
 * logged. The record is skipped when InitService holds no logged-in user.
 */
package com.dralato.release.boxlibrary.sdk.service;

import android.app.Activity;
import android.util.Log;

import com.dralato.release.boxlibrary.coreBox.net.utils.BaseInfoOptUtils;
import com.dralato.release.boxlibrary.sdk.ICallback;
import com.dralato.release.boxlibrary.sdk.api.LoginApi;
import com.dralato.release.boxlibrary.sdk.model.GameInfo;
import com.dralato.release.boxlibrary.sdk.model.UserInfoModel;
import com.dralato.release.boxlibrary.sdk.net.JsonResponse;
import com.dralato.release.boxlibrary.sdk.net.NetTask;
import com.dralato.release.boxlibrary.sdk.platform.Iplatform;

import org.json.JSONObject;

/**
 * 进入游戏：角色信息先报给渠道，渠道成功后上报本平台的进入游戏记录
 */
public class SetGameInfoService {

    private static final String TAG = "SetGameInfoService";
    private Iplatform iplatform;
    private Activity mActivity;
    private int mGameId = 0;
    private GameInfo gameInfo;
    private ICallback callback;

    public interface SetGameInfoListener {
        void onSuccess();

        void onFail(String msg);
    }

    public SetGameInfoService(Activity activity, int gameId, Iplatform iplatform) {
        this.mActivity = activity;
        this.iplatform = iplatform;
        this.mGameId = gameId;
    }

    private SetGameInfoListener listener = new SetGameInfoListener() {
        @Override
        public void onSuccess() {
            // Reads the gameInfo field, so a setGameInfo call made before this answer arrives
            // changes which role is reported.
            reportEnterGame(gameInfo);
        }

        @Override
        public void onFail(String msg) {
            Log.e(TAG, "SetGameInfo Failed >> " + msg);
            if (callback != null) {
                callback.onError(5, "SetGameInfo Failed,msg=" + msg);
            }
        }
    };

    /**
     * Neither branch calls the game callback, so the game is not told how the enter-game record
     * went.
     */
    private JsonResponse jsonResponse = new JsonResponse() {
        @Override
        public void requestError(String msg) {
            Log.e(TAG, "进入游戏上报失败 = " + msg);
        }

        @Override
        public void requestSuccess(JSONObject jsonObject) {
            Log.e(TAG, "进入游戏上报返回 = " + jsonObject.toString());
        }
    };

    private void reportEnterGame(GameInfo gameInfo) {
        UserInfoModel userInfoModel = InitService.mUserInfoModel;
        // A user who logged out while the platform was answering has no id to report.
        if (userInfoModel == null) {
            Log.e(TAG, "已登出，停止上报");
            return;
        }
        LoginApi api = new LoginApi();
        api.setGameInfo(gameInfo);
        // App id and device id are looked up from the base info of the constructor's game id.
        api.appId = BaseInfoOptUtils.getInstance().getAppId(mGameId);
        api.platformId = iplatform.getPlatformId();
        api.uid = userInfoModel.id;
        api.deviceId = BaseInfoOptUtils.getInstance().getDeviceId(mGameId);
        api.setResponse(jsonResponse);
        new NetTask().postExecute(api);
    }

    /**
     * @param isFPInit true when the game sets its info right after init, before any role change
     */
    public void setGameInfo(GameInfo gameInfo, boolean isFPInit, ICallback callback) {
        // isFPInit is only logged; the platform call below is the same for both values.
        Log.e(TAG, "setGameInfo isFPInit = " + isFPInit);
        this.gameInfo = gameInfo;
        this.callback = callback;
        iplatform.setGameInfo(mActivity, gameInfo, listener);
    }
}
