/*
 * Uploads the game's role information through UpDataRoleTask. It does so only while UserLoginUtils
 * holds a user with a non-empty user id. Otherwise it logs and returns without calling the
 * listener.
 */
package com.game.sdk.business;

import android.content.Context;

import com.game.sdk.bean.RoleInfo;
import com.game.sdk.domain.LogUtil;
import com.game.sdk.domain.OnRoleListener;
import com.game.sdk.task.UpDataRoleTask;
import com.game.sdk.utils.UserLoginUtils;

public class RoleInfoLogic {
    private static final String TAG = "----RoleInfoLogic-----";
    private static RoleInfoLogic mRoleInfoLogic;

    private RoleInfoLogic() {

    }

    public static RoleInfoLogic getInstance() {
        if (mRoleInfoLogic == null) {
            mRoleInfoLogic = new RoleInfoLogic();
        }
        return mRoleInfoLogic;
    }

    /**
     * info must not be null, because its toString is logged before the task is built. tracking_id
     * and listener are passed to the task unchanged.
     */
    public void setRoleInfo(Context context, RoleInfo info, int tracking_id, OnRoleListener listener) {//角色相关

        if(UserLoginUtils.getInstance().getUserInfoBean()==null
        ||UserLoginUtils.getInstance().getUserInfoBean().getUserId().isEmpty()){
            LogUtil.getInstance().e(TAG,"角色信息上传失败，Sdk已注销");
            return;
        }

        LogUtil.getInstance().e(TAG,"获取用户角色信息");
        LogUtil.getInstance().e(TAG,"info = " +  info.toString());
        LogUtil.getInstance().e(TAG,"tracking_id = " +  tracking_id);
        new UpDataRoleTask(context,tracking_id, info, listener).postExecute();
    }
}
