/*
 * Checks whether an SDK entry call may go ahead. passCheck tests the network, login timing,
 * calling thread, test mode and two setup flags in SDKAppService, in that order, and returns false
 * at the first check that blocks. Most blocking failures show a toast, while the re-login throttle
 * only logs.
 */
package com.game.sdk.business;

import android.content.Context;
import android.os.Looper;
import android.os.SystemClock;
import android.widget.Toast;

import com.game.sdk.SDKAppService;
import com.game.sdk.domain.LogUtil;
import com.game.sdk.utils.Constants;
import com.game.sdk.utils.NetworkImpl;
import com.game.sdk.utils.Tip;
import com.game.sdk.utils.ToastUtils;
import com.growingio.android.sdk.autoburry.VdsAgent;

public class CheckEnvironmentLogic {

    private static final String TAG = "----CheckEnvironmentLogic----";
    private static CheckEnvironmentLogic environmentLogic;

    public static CheckEnvironmentLogic getInstance() {
        if(environmentLogic == null){
            environmentLogic = new CheckEnvironmentLogic();
        }
        return environmentLogic;
    }



    /**
     * Returns true only when the network is connected, no login happened in the last 5000 ms, and
     * both applicationCheck and baseInfoSave are set. The main-thread and test-mode checks never
     * change the result.
     */
    public boolean passCheck(Context context){
        LogUtil.getInstance().e(TAG,"接入检查...");
        //网络较差时
        if (!NetworkImpl.isNetWorkConneted(context)) {
            ToastUtils.showToast(context, Tip.NET_WORSE);
            return false;
        }

        boolean islogin = SDKAppService.isLogin;
        if (islogin) {
            // Uses uptime, the same clock LoginSuccess stores, so changes to the wall clock do not
            // matter. For example, lastLoginTime 10000 and now 13000 gives 3000, which is under
            // 5000 and blocks the call.
            long l = SystemClock.uptimeMillis() - SDKAppService.lastLoginTime;
            if (l < 5000) {
                LogUtil.getInstance().e(TAG,"5秒内无法重新调用登录框");
                return false;
            }
        }

        if(Looper.myLooper() != Looper.getMainLooper()){
            LogUtil.getInstance().e(TAG,"实例化失败,未在主线程调用");
        }

        if(Constants.isTest){
            Toast toast = Toast.makeText(context,"当前处于测试环境,请注意",Toast.LENGTH_LONG);
            toast.show();
            VdsAgent.showToast(toast);
        }

        if(!SDKAppService.applicationCheck){
            ToastUtils.showToast(context,"Application未接入");
            return false;
        }

        if(!SDKAppService.baseInfoSave){
            ToastUtils.showToast(context,"没有设置基础参数");
            return false;
        }

        return true;
    }


    private CheckEnvironmentLogic(){





    }


}
