/*
 * Runs the SDK init request, then hands off to token login. InitTask's callbacks read the saved
 * app login info and pass its game token and token to SdkLoginLogic.showUiLogin. When the task
 * asks to switch routes, the callbacks use TranRouteLogic instead.
 */
package com.game.sdk.business;

import android.app.Activity;

import com.game.sdk.SDKAppService;
import com.game.sdk.bean.InitBean;
import com.game.sdk.domain.ArouteCallBack;
import com.game.sdk.domain.LogUtil;
import com.game.sdk.domain.OnLoginListener;
import com.game.sdk.task.InitTask;
import com.game.sdk.utils.AppLoginInfoUtils;
import com.game.sdk.utils.ToastUtils;

public class SdkInitLogic {

    private static final String TAG = "----SdkInitLogic----";
    private static SdkInitLogic sdkInitLogic;

    public static SdkInitLogic getInstance() {
        if(sdkInitLogic == null){
            sdkInitLogic = new SdkInitLogic();
        }
        return sdkInitLogic;
    }
    public void initSDK(Activity activity,OnLoginListener loginListener){
        LogUtil.getInstance().e(TAG,"初始化接口");
        // Even when init fails, login is still tried if saved login info exists. Only when that
        // info is absent does the message show as a toast and the flow stop.
        new InitTask(new ArouteCallBack<InitBean>() {
            @Override
            public void onFail(String msg) {
                if(AppLoginInfoUtils.getInstance().getAppLoginInfoBean()==null) {
                    ToastUtils.showToast(activity,msg);
                    return;
                }
                SdkLoginLogic.getInstance().showUiLogin(activity,loginListener,
                        AppLoginInfoUtils.getInstance().getAppLoginInfoBean().getGameToken(),
                        AppLoginInfoUtils.getInstance().getAppLoginInfoBean().getToken());
            }

            @Override
            public void switchRoute() {
                TranRouteLogic.getInstance().switchApiRoute(activity, loginListener);
            }

            @Override
            public void onSuccess(InitBean params) {
                if(AppLoginInfoUtils.getInstance().getAppLoginInfoBean()==null) {
                    ToastUtils.showToast(activity,"loginInfoBean为空");
                    return;
                }
                // Saves the server's heartbeat interval before login so that OnLineLogic later
                // uses it. OnLineLogic raises values under 180 to 300.
                SDKAppService.onlineTime = params.getOnlineTime();
                SdkLoginLogic.getInstance().showUiLogin(activity,loginListener,
                        AppLoginInfoUtils.getInstance().getAppLoginInfoBean().getGameToken(),
                        AppLoginInfoUtils.getInstance().getAppLoginInfoBean().getToken());
            }
        }).postExecute();
    }
    private SdkInitLogic(){

    }
}
