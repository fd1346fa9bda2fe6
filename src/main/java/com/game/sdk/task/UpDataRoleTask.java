/*
 * Uploads the player's role information. doInBackground builds JSON from RoleInfo, the tracking id
 * and the stored user and device info, and submits it through GetDataImpl.getUserGameInfo.
 * onPostExecute turns the reply into a RolecallBack for OnRoleListener. It is a plain AsyncTask,
 * not a BaseNetTask, but postExecute follows the same ASYNC_TASK_CONFIG switch.
 */
package com.game.sdk.task;

import android.content.Context;
import android.os.AsyncTask;

import com.game.sdk.SDKAppService;
import com.game.sdk.bean.ResultCode;
import com.game.sdk.bean.RoleInfo;
import com.game.sdk.domain.LogUtil;
import com.game.sdk.domain.OnRoleListener;
import com.game.sdk.domain.RolecallBack;
import com.game.sdk.utils.GetDataImpl;
import com.game.sdk.utils.Tip;
import com.game.sdk.utils.ToastUtils;
import com.game.sdk.utils.UserLoginUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @Description 用更新用户游戏信息
 **/
public class UpDataRoleTask extends AsyncTask<Void, Void,ResultCode> {

    private static final String TAG = "----UpDataRoleTask----";
    private Context mContext;
    private RoleInfo info;
    private int trackingId;
    private OnRoleListener roleListener;

    public UpDataRoleTask(Context context, int trackingId, RoleInfo info, OnRoleListener listener){
        this.mContext = context;
        this.trackingId = trackingId;
        this.info = info;
        this.roleListener = listener;
    }


    /**
     * The same rule as BaseNetTask.postExecute: 1 uses TASK_EXECUTOR, anything else uses
     * execute().
     */
    public void postExecute() {

        //如果使用自己的线程池
        if (BaseNetTask.ASYNC_TASK_CONFIG == 1) {

            executeOnExecutor(BaseNetTask.TASK_EXECUTOR);
        } else {


            execute();
        }

    }
    @Override
    public ResultCode doInBackground(Void... voids) {

        ResultCode resultCode = null;
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("gameid", UserLoginUtils.getInstance().getBaseInfoBean().getGameId());
            jsonObject.put("trackingId", trackingId);
            jsonObject.put("roleid", info.getRoleID());
            jsonObject.put("rolename", info.getRoleName());
            jsonObject.put("serverid", info.getServerID());
            jsonObject.put("servername", info.getServerName());
            jsonObject.put("level", info.getRoleLevel());
            jsonObject.put("vipLevel", info.getRoleVIP());
            jsonObject.put("androidId", UserLoginUtils.getInstance().getBaseInfoBean().getAndroid_id());
            // "params" is always "1.0" and "mac" is always empty.
            jsonObject.put("params", "1.0");
            jsonObject.put("username", UserLoginUtils.getInstance().getUserInfoBean().getUsername());
            // The "imeil" key carries the guest id.
            jsonObject.put("imeil",UserLoginUtils.getInstance().getBaseInfoBean().getGuestId());
            jsonObject.put("mac", "");
            LogUtil.getInstance().e(TAG,"获取用户角色信息-----jsonObject = "+jsonObject.toString());
            //提交角色信息到平台服务器
            resultCode = GetDataImpl.getInstance(mContext).getUserGameInfo(jsonObject.toString());

            if (resultCode!=null){

                LogUtil.getInstance().e(TAG,"获取用户角色信息-----code = "+resultCode.code);
                LogUtil.getInstance().e(TAG,"获取用户角色信息-----msg = "+resultCode.message);
            }


        } catch (JSONException e) {
            e.printStackTrace();
        }

        return resultCode;
    }

    @Override
    public void onPostExecute(ResultCode result) {
        // A null result shows a toast, and the listener is not called.
        if (result == null) {

            // 请求失败
            ToastUtils.showToast(mContext, Tip.NET_WORSE);
        }else {

            // When SDKAppService.flag is true, any code other than 1 is only logged. Otherwise
            // code 0 calls onSuccess and every other code calls onError. Example: with flag true,
            // code 0 is logged only and code 1 calls onError; with flag false, code 0 calls
            // onSuccess.
            if (SDKAppService.flag && result.code != 1){
                LogUtil.getInstance().e(TAG, Tip.NET_WORSE+",提交角色信息失败");
            }else {
                super.onPostExecute(result);

                RolecallBack back = new RolecallBack();
                back.code = result.code;
                back.msg = result.message;
                if (back.code == 0){
                    roleListener.onSuccess(back);
                }else {
                    roleListener.onError(back);
                }
            }

        }
    }
}
