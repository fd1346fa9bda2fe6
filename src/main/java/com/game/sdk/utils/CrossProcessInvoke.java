/*
 * Bridges calls between the host app's main process and the applet process of the FinApp client
 * library. The invoke methods send a named call with string parameters to the other side, and
 * their two-argument overloads pass a callback that ignores every result. The two setters register
 * the receiving handlers: the main-process handler only logs incoming applet calls, while the
 * applet-process handler resumes the pay dialog, delivers sub-account switch results to the login
 * callback and then forwards each method name to the shortcut lifecycle helper.
 */
package com.game.sdk.utils;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.syvonix.lib.applet.client.FinAppClient;
import com.syvonix.lib.applet.client.FinAppProcessClient;
import com.syvonix.lib.applet.interfaces.FinCallback;
import com.syvonix.lib.applet.sdk.api.IAppletApiManager;
import com.syvonix.lib.applet.sdk.api.IAppletProcessApiManager;
import com.game.sdk.business.PayLogic;
import com.game.sdk.business.SdkLoginLogic;
import com.game.sdk.domain.LogUtil;
import com.game.sdk.domain.LoginSubAccountBean;

public class CrossProcessInvoke {

    public static final String TAG = "CrossProcessInvoke";
    /**
     * Method name under which the main process passes a sub-account login result, as JSON, into
     * the applet process.
     */
    public final static String SWITCH_SUB_ACCOUNT = "switch_sub_account";
    /**
     * 调用小程序内部的方法
     *
     * @param method   方法名
     * @param params   调用参数
     * @param finCallback 回调
     */
    public static void invokeAppletFun(String method, String params, FinCallback<String> finCallback) {
        // When no applet is currently open, the call is dropped and the callback is never invoked,
        // so callers must not wait on it.
        String appletId = FinAppClient.INSTANCE.getAppletApiManager().getCurrentAppletId();
        if (appletId != null) {
            FinAppClient.INSTANCE.getAppletApiManager().callInAppletProcess(appletId, method, params, finCallback);
        }
    }

    /**
     * 调用小程序内部的方法
     *
     * @param method 方法名
     * @param params 调用参数
     */
    public static void invokeAppletFun(String method, String params) {
        // Fire-and-forget form: success, progress and error reports are all discarded.
        invokeAppletFun(method, params, new FinCallback<String>() {
            @Override
            public void onSuccess(String s) {
            }

            @Override
            public void onProgress(int i, String s) {

            }

            @Override
            public void onError(int i, String s) {
            }
        });
    }

    /**
     * 调用主进程方法
     *
     * @param method 方法名
     * @param params 调用参数
     * @param finCallback 回调
     */
    public static void invokeMainProcessFun(String method, String params, FinCallback<String> finCallback) {
        // Unlike the applet direction, there is no target check here; the call is handed straight
        // to the process client.
        FinAppProcessClient.INSTANCE.getAppletProcessApiManager().callInMainProcess(method, params, finCallback);
    }

    /**
     * 调用主进程方法
     *
     * @param method 方法名
     * @param params 调用参数
     */
    public static void invokeMainProcessFun(String method, String params) {
        invokeMainProcessFun(method, params, new FinCallback<String>() {
            @Override
            public void onSuccess(String s) {
            }

            @Override
            public void onProgress(int i, String s) {

            }

            @Override
            public void onError(int i, String s) {
            }
        });
    }

    /**
     * 处理小程序进程发来的调用
     *
     * @param context 上下文
     */
    public static void setAppletProcessCallHandler(Context context) {

        // Incoming calls from the applet process are only logged, and their callback is never
        // answered.
        FinAppClient.INSTANCE.getAppletApiManager().setAppletProcessCallHandler(new IAppletApiManager.AppletProcessCallHandler() {
            @Override
            public void onAppletProcessCall(@NonNull String method, @Nullable String s1, @Nullable FinCallback<String> finCallback) {
                LogUtil.getInstance().e(TAG, "处理小程序进程的方法调用：" + method);
            }
        });
    }

    /**
     * 处理主进程发来的调用（仅在小程序进程中注册）
     *
     * @param context 上下文
     */
    public static void setMainProcessCallHandler(final Context context) {
        // Registers only inside the applet process; in the main process this method does nothing.
        if (FinAppClient.INSTANCE.isFinAppProcess(context)) {
            FinAppProcessClient.INSTANCE.getAppletProcessApiManager().setMainProcessCallHandler(new IAppletProcessApiManager.MainProcessCallHandler() {

                @Override
                public void onMainProcessCall(@NonNull String method, @Nullable String params, @Nullable FinCallback<String> finCallback) {
                    LogUtil.getInstance().e(TAG, "处理主进程的方法调用：" + method+", params:"+params);

                    // Resumes the pay dialog if one is held; if none is held, this method name has
                    // no effect.
                    if ("payDialogResume".equals(method)) {
                        if (PayLogic.getInstance().getPayDialog() != null) {
                            PayLogic.getInstance().getPayDialog().resume();
                        }
                    } else if (SWITCH_SUB_ACCOUNT.equals(method)) {
                        // Null or empty params skip the switch entirely, so the login callback is
                        // never told anything.
                        if (!TextUtils.isEmpty(params)) {
                            LoginSubAccountBean loginSubAccountBean = GsonUtils.Companion.fromJson(params, LoginSubAccountBean.class);
                            // Code 0 is routed to onFail with the server message, and any other
                            // code goes to onSuccess with the whole bean; for example, a payload
                            // with code 1 reaches onSuccess.
                            if (loginSubAccountBean.code == 0) {
                                SdkLoginLogic.getInstance().getSubLoginCallBack().onFail(loginSubAccountBean.message);
                            } else {
                                SdkLoginLogic.getInstance().getSubLoginCallBack().onSuccess(loginSubAccountBean);
                            }
                        }
                    }
                    // Runs for every incoming method, including the two handled above, so the
                    // shortcut helper sees each name after any specific handling.
                    LifecycleShortCutUtils.INSTANCE.callBack(method);
                }
            });
        }
    }
}
