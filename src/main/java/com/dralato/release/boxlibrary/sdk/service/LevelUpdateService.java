/*
 * Reports a role level-up in two stages. levelUpdate stores the GameInfo and hands it to the
 * platform. When the platform's listener reports success, the stored GameInfo is posted to the
 * server as a LevelUpdateApi request. That request needs a logged-in user in
 * InitService.mUserInfoModel, which supplies the uid. Server replies and platform failures are
 * only logged.
 */
package com.dralato.release.boxlibrary.sdk.service;

import android.app.Activity;
import android.util.Log;
import android.widget.Toast;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.dralato.release.boxlibrary.coreBox.net.utils.BaseInfoOptUtils;
import com.dralato.release.boxlibrary.sdk.api.LevelUpdateApi;
import com.dralato.release.boxlibrary.sdk.model.GameInfo;
import com.dralato.release.boxlibrary.sdk.model.UserInfoModel;
import com.dralato.release.boxlibrary.sdk.net.JsonResponse;
import com.dralato.release.boxlibrary.sdk.net.NetTask;
import com.dralato.release.boxlibrary.sdk.platform.Iplatform;

import org.json.JSONObject;

/**
 * 角色升级
 */
public class LevelUpdateService {

    private final static String TAG = "LevelUpdateService";
    private Iplatform iplatform;
    private Activity mActivity;

    public interface LevelUpdateListener {
        void LevelUpdateSuccess();

        void LevelUpdateFail();
    }
    protected GameInfo gameInfo;
    private int mGameId = 0;
    public LevelUpdateService(Activity activity, int gameId, Iplatform iplatform) {
        this.mActivity = activity;
        this.iplatform = iplatform;
        this.mGameId = gameId;
    }

    private LevelUpdateListener listener = new LevelUpdateListener() {
        @Override
        public void LevelUpdateSuccess() {
            // Uses the gameInfo field as it stands when the platform calls back, so a later
            // levelUpdate call made before this fires would replace what gets sent.
            LevelRoleUpateSDKServer(gameInfo);
        }

        @Override
        public void LevelUpdateFail() {
            Log.d(TAG, "LevelUpdate Failed");
        }
    };

    private JsonResponse jsonResponse = new JsonResponse() {
        @Override
        public void requestError(String msg) {
            super.requestError(msg);
            Log.e(TAG, "角色升级上报失败 = " + msg);
        }

        @Override
        public void requestSuccess(JSONObject jsonObject) {
            Log.e(TAG, "角色升级上报返回成功 = " + jsonObject.toString());
        }
    };

    /**
     * 角色等级升级接口 注意 升级的时候 才可以调用
     */
    private void LevelRoleUpateSDKServer(GameInfo gameInfo) {
        if (gameInfo == null) {
            Toast toast = Toast.makeText(mActivity,"角色信息为空！",Toast.LENGTH_SHORT);
            toast.show();
            VdsAgent.showToast(toast);
            return;
        }
        // This static model is set by LoginService on a successful login; when it is null there is
        // no user, and nothing is sent.
        UserInfoModel userInfoModel = InitService.mUserInfoModel;
        if (userInfoModel == null) {
            Log.e(TAG, "已登出，停止上报");
            return;
        }
        LevelUpdateApi api = new LevelUpdateApi();
        // Copies the role fields from gameInfo; the app, platform, user and device ids are filled
        // in after this.
        api.levelRoleInfo(gameInfo);
        //appid
        api.appId = BaseInfoOptUtils.getInstance().getAppId(mGameId);
        api.platformId = iplatform.getPlatformId();
        //用户id
        api.uid = userInfoModel.id;
        //设备id
        api.deviceId = BaseInfoOptUtils.getInstance().getDeviceId(mGameId);
        api.setResponse(jsonResponse);
        new NetTask().postExecute(api);

    }

    public void levelUpdate(GameInfo gameInfo) {
        // Stored before the platform call, because the success listener may run during
        // iplatform.levelUpdate and reads this field.
        this.gameInfo = gameInfo;
        iplatform.levelUpdate(mActivity, gameInfo, listener);
    }
}
