/*
 * Fetches a relay route through RouteTask, turns its routeUrl into the SDK's main request address
 * in Constants.requestNetWorkMain, and then starts SDK initialization with that address.
 * getInstance hands out one shared instance. A failed request or a failed decode reaches the
 * caller's OnLoginListener as a LoginErrorMsg with code 1, and a toast is shown as well.
 */
package com.game.sdk.business;

import android.app.Activity;

import com.game.sdk.domain.IBaseCallBack;
import com.game.sdk.domain.LogUtil;
import com.game.sdk.domain.LoginErrorMsg;
import com.game.sdk.domain.OnLoginListener;
import com.game.sdk.domain.RouteBean;
import com.game.sdk.networkRoute.Base64Util;
import com.game.sdk.task.RouteTask;
import com.game.sdk.utils.Constants;
import com.game.sdk.utils.ContextManager;
import com.game.sdk.utils.ToastUtils;
import com.game.sdk.utils.Utils;

public class TranRouteLogic{

    private static final String TAG = "----TranRouteLogic----";

    private static TranRouteLogic mTranRouteLogic;

    /**
     * Creates the instance on the first call and returns that same object afterwards; the
     * constructor is private, so this is the only way to get one.
     */
    public static TranRouteLogic getInstance(){
        if(mTranRouteLogic == null){
            mTranRouteLogic = new TranRouteLogic();
        }
        return mTranRouteLogic;
    }

    /**
     * 切换中转路由api
     */
    public void switchApiRoute(Activity sdkActivity, OnLoginListener onLoginListener) {
        //请求网络获取实时URL,去掉首尾字符并Base64解码后赋值给requestNetWorkMain
        new RouteTask(0, new IBaseCallBack<RouteBean>() {
            @Override
            public void onSuccess(RouteBean t) {
                // When Utils.isEmpty reports the routeUrl as empty, the callback ends quietly:
                // neither initSDK nor any listener error runs.
                if(!Utils.isEmpty(t.getRouteUrl())){
                    try {
                        String routeUrl = t.getRouteUrl();
                        // Drops one character at each end: a 10-character routeUrl gives
                        // substring(1, 9), which is 8 characters. A 1-character value makes
                        // substring(1, 0) throw, and that lands in the catch below.
                        String realUrl = routeUrl.substring(1, routeUrl.length() - 1);
                        String decodeRealUrl = Base64Util.decode(realUrl);
                        // The address is stored before initSDK is called, so anything initSDK
                        // reads from Constants.requestNetWorkMain already sees the switched value.
                        Constants.requestNetWorkMain = decodeRealUrl;
                        LogUtil.getInstance().e(TAG, "切换的域名="+decodeRealUrl);
                        //初始化SDK
                        SdkInitLogic.getInstance().initSDK(sdkActivity, onLoginListener);
                    }catch (Exception e){
                        // Any exception from slicing, decoding or initSDK itself ends up here. If
                        // the listener is null, only the toast is shown.
                        if(onLoginListener != null){
                            onLoginListener.loginError(new LoginErrorMsg(1, "域名切割失败,登陆失败"));
                        }
                        ToastUtils.showToast(ContextManager.getGlobalContext(), "域名切换失败,请联系客服~");
                    }
                }
            }
            @Override
            public void onFail(String msg) {
                // A failed request passes the task's own message straight through to the listener.
                if(onLoginListener != null){
                    onLoginListener.loginError(new LoginErrorMsg(1, msg));
                }
                ToastUtils.showToast(ContextManager.getGlobalContext(), "域名切换失败,请联系客服~");
            }
        }).execute();
    }

    private TranRouteLogic(){}
}
