/*
 * Reports a new role to the channel platform first and, only after that platform calls back
 * success, posts a role-creation record to this platform's server through CreatRoleApi. creatRole
 * stores the game info and callback in fields before calling Iplatform.createRole, because the
 * shared listener reads those fields when the platform answers. A platform failure reaches the
 * game as error code 4, while the server record's outcome is only logged. The record is skipped
 * when InitService holds no logged-in user.
 */
package com.dralato.release.boxlibrary.sdk.service;

import android.app.Activity;
import android.util.Log;

import com.dralato.release.boxlibrary.coreBox.net.utils.BaseInfoOptUtils;
import com.dralato.release.boxlibrary.sdk.ICallback;
import com.dralato.release.boxlibrary.sdk.api.CreatRoleApi;
import com.dralato.release.boxlibrary.sdk.model.GameInfo;
import com.dralato.release.boxlibrary.sdk.model.UserInfoModel;
import com.dralato.release.boxlibrary.sdk.net.JsonResponse;
import com.dralato.release.boxlibrary.sdk.net.NetTask;
import com.dralato.release.boxlibrary.sdk.platform.Iplatform;

import org.json.JSONObject;

/**
 * 角色创建：先报给渠道，渠道成功后再上报本平台
 */
public class CreateRoleService {

    private static final String TAG = "CreateRoleService";
    private Iplatform iplatform;
    private Activity mActivity;
    private int mGameId = 0;
    private GameInfo gameInfo;
    private ICallback callback;

    public interface CreateRoleListener {
        void onSuccess();

        void onFail(String msg);
    }

    public CreateRoleService(Activity activity, int gameId, Iplatform iplatform) {
        this.mActivity = activity;
        this.iplatform = iplatform;
        this.mGameId = gameId;
    }

    /**
     * One listener serves every call, so a second creatRole made before the first platform answer
     * replaces gameInfo and callback, and the earlier answer then reports the later role.
     */
    private CreateRoleListener listener = new CreateRoleListener() {
        @Override
        public void onSuccess() {
            reportCreateRole(gameInfo);
        }

        @Override
        public void onFail(String msg) {
            Log.e(TAG, "CreateRole Failed >> " + msg);
            if (callback != null) {
                callback.onError(4, "CreateRole Failed,msg=" + msg);
            }
        }
    };

    /**
     * Neither branch calls the game callback, so the game never learns whether the server record
     * succeeded.
     */
    private JsonResponse jsonResponse = new JsonResponse() {
        @Override
        public void requestError(String msg) {
            Log.e(TAG, "创角上报失败 = " + msg);
        }

        @Override
        public void requestSuccess(JSONObject jsonObject) {
            Log.e(TAG, "创角上报返回 = " + jsonObject.toString());
        }
    };

    private void reportCreateRole(GameInfo gameInfo) {
        UserInfoModel userInfoModel = InitService.mUserInfoModel;
        // The user may log out between the platform call and its answer; without a user id there
        // is nothing to report.
        if (userInfoModel == null) {
            Log.e(TAG, "已登出，停止上报");
            return;
        }
        CreatRoleApi api = new CreatRoleApi();
        api.setGameInfo(gameInfo);
        // App id and device id both come from the base info of the game id given to the
        // constructor.
        api.appId = BaseInfoOptUtils.getInstance().getAppId(mGameId);
        api.platformId = iplatform.getPlatformId();
        api.uid = userInfoModel.id;
        api.deviceId = BaseInfoOptUtils.getInstance().getDeviceId(mGameId);
        api.setResponse(jsonResponse);
        new NetTask().postExecute(api);
    }

    public void creatRole(GameInfo gameInfo, ICallback callback) {
        this.gameInfo = gameInfo;
        this.callback = callback;
        iplatform.createRole(mActivity, gameInfo, listener);
    }
}
