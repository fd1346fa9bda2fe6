/*
 * Drives login from the token check to completion. showUiLogin stores the activity and listener
 * used by each later step, then starts LoginUserTokenTask. Its result goes to jumpSubAccountAct,
 * which opens SubAccountDialog with the game sub-accounts. When a sub-account login succeeds,
 * subLoginCallBack saves the user in UserLoginUtils and startLoginSuccessProcess stores popup,
 * close and callback data in SDKAppService before calling LoginSuccess. Depending on its type,
 * LoginSuccess shows the login animation, shows the anti-addiction page, or completes login by
 * starting the heartbeat, marking the user logged in, notifying the listener and updating the
 * floating menu.
 */
package com.game.sdk.business;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.SystemClock;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.Window;

import com.game.sdk.SDKAppService;
import com.game.sdk.bean.GameWelfareEntranceBean;
import com.game.sdk.bean.LoginUserBean;
import com.game.sdk.bean.MiniGameInfo;
import com.game.sdk.bean.UserInfoBean;
import com.game.sdk.dialog.ShowLoginAnimDialog;
import com.game.sdk.dialog.SubAccountDialog;
import com.game.sdk.domain.IBaseCallBack;
import com.game.sdk.domain.LogUtil;
import com.game.sdk.domain.LoginErrorMsg;
import com.game.sdk.domain.LoginSubAccountBean;
import com.game.sdk.domain.LogincallBack;
import com.game.sdk.domain.OnLoginListener;
import com.game.sdk.obvinex.customFloat.FloatManager;
import com.game.sdk.helper.Settings;
import com.game.sdk.manager.FinAppProcessDataManager;
import com.game.sdk.task.GameWelfareEntranceTask;
import com.game.sdk.task.LoginUserTokenTask;
import com.game.sdk.ui.DialogUtil;
import com.game.sdk.ui.FloatWebDialog;
import com.game.sdk.utils.Constants;
import com.game.sdk.utils.MResource;
import com.game.sdk.utils.ThreadPoolManager;
import com.game.sdk.utils.UserLoginUtils;
import com.growingio.android.sdk.autoburry.VdsAgent;

public class SdkLoginLogic {

    private static final String TAG = "----SdkLoginLogic----";
    private static SdkLoginLogic sdkLoginLogic;
    /**
     * Set only by showUiLogin. showLoginAnimDialog uses it directly, so showUiLogin must run
     * before it.
     */
    private Activity mActivity = null;

    /**
     * Set by showUiLogin and called without a null check by both failure callbacks and by
     * LoginSuccess. It must therefore be set before any login result arrives.
     */
    public OnLoginListener mLoginListener;

    private SdkLoginLogic() {

    }

    public static SdkLoginLogic getInstance() {
        if (sdkLoginLogic == null) {
            sdkLoginLogic = new SdkLoginLogic();
        }
        return sdkLoginLogic;
    }


    /**
     * Fetches the welfare entrance list and passes it to FloatManager only when the list is
     * non-empty. Failures are only logged.
     */
    private void setGameWelfareEntranceStatus() {
        new GameWelfareEntranceTask(new IBaseCallBack<GameWelfareEntranceBean>() {
            @Override
            public void onFail(String msg) {
                Log.d(TAG, " GameWelfareEntranceTask  onFail msg:" + msg);
            }

            @Override
            public void onSuccess(GameWelfareEntranceBean params) {
                Log.d(TAG, " GameWelfareEntranceTask  onSuccess params:" + params.toString());
                if (params.getDataList().isEmpty()) {
                    return;
                }

                FloatManager.getInstance().setGameWelfareStatus(params);
            }
        }).execute();
    }




    /**
     * On success, the account goes to jumpSubAccountAct first and is saved to
     * FinAppProcessDataManager afterwards. On failure, a toast shows only when an activity is set,
     * and error code 1 is always reported to the listener.
     */
    private final IBaseCallBack<LoginUserBean> loginCallBack = new IBaseCallBack<LoginUserBean>() {
        @Override
        public void onFail(String msg) {

            if (mActivity != null) {
                DialogUtil.getInstance().toast(mActivity, msg);
            }
            mLoginListener.loginError(new LoginErrorMsg(1, msg));
        }

        @Override
        public void onSuccess(LoginUserBean params) {
            Log.e("lzz_ ", "loginCallBack: gameUserList:" + params.gameUserList + ",size:" + params.gameUserList.size());

            //跳转子账号
            jumpSubAccountAct(mActivity, params, false);

            // 保存登录用户
            FinAppProcessDataManager.INSTANCE.setLoginUser(params);
        }
    };

    private final IBaseCallBack<LoginSubAccountBean> subLoginCallBack = new IBaseCallBack<LoginSubAccountBean>() {
        @Override
        public void onFail(String msg) {
            mLoginListener.loginError(new LoginErrorMsg(1, msg));

            if (mActivity != null) {
                DialogUtil.getInstance().toast(mActivity, msg);
            }
        }

        @Override
        public void onSuccess(LoginSubAccountBean params) {
            //设置SDKToken
            UserInfoBean bean = new UserInfoBean();
            bean.setUsername(params.getUsername());
            bean.setSdkToken(params.getToken());
            bean.setUserId(params.getUserid());
            UserLoginUtils.getInstance().setUserInfoBean(bean);

            //执行登录完成后业务逻辑
            startLoginSuccessProcess(params.getPopupStatus(), params.getCloseStatus(), params.getCpToken(),
                    params.getUsername(), params.getGmUserId());
        }
    };

    private void showLoginAnimDialog() {
        // The thread-pool task only posts back to the UI thread, where the dialog is built and
        // shown.
        ThreadPoolManager.getInstance().addTask(new Runnable() {
            @Override
            public void run() {
                mActivity.runOnUiThread(new Runnable() {
                    public void run() {
                        //动画效果弹窗
                        Dialog dialog = new ShowLoginAnimDialog(mActivity,
                                MResource.getIdentifier(mActivity,
                                        "style", "YXFcustomDialog"), mActivity);
                        Window window = dialog.getWindow();
                        if (window != null) {
                            window.setGravity(Gravity.TOP);
                        }
                        dialog.show();
                        VdsAgent.showDialog(dialog);
                        dialog.setOnKeyListener(new Dialog.OnKeyListener() {
                            @Override
                            public boolean onKey(DialogInterface dialogInterface, int i, KeyEvent keyEvent) {
                                // Returning true swallows a first back press, with repeat count 0,
                                // so back cannot close the animation. Other keys and repeated back
                                // events get the dialog's default handling.
                                if (i == KeyEvent.KEYCODE_BACK && keyEvent.getRepeatCount() == 0) {
                                    return true;
                                } else {
                                    return false;
                                }
                            }
                        });
                    }
                });
            }
        });
    }

    /**
     * 设置SDKAppService中的loginState ，弹出提示框，开始在线接口。
     *
     * @param type
     */
    public void LoginSuccess(Activity activity, int type) {
        // Type 3 only shows the animation and returns. Type 2 with popupStatus 1 opens the
        // anti-addiction page, which closes on an outside touch only when closeStatus is 1, and
        // then returns. Every other case starts the heartbeat. When activity is non-null, it also
        // sets lastLoginTime and isLogin, which CheckEnvironmentLogic's 5-second throttle reads.
        Log.d(TAG, "  LoginSuccess  type " + type);
        if (type == 3) {
            //动画效果弹窗
            showLoginAnimDialog();
            return;
        } else if (type == 2) {

            //防沉迷弹窗
            if (SDKAppService.popupStatus == 1) {
                Settings settings = Settings
                        .create().isCenter("true")
                        .isClip(true).canFinishTouchOutside(SDKAppService.closeStatus == 1).canCancel(false);

                FloatWebDialog.showSDK(activity, Constants.WEBVIEWURL + "/anti/addiction",
                        settings, true);
                return;
            }
        }

        //开一个一直循环的任务。
        OnLineLogic.getInstance().startOnline(activity);

        if (activity != null) {
            LogUtil.getInstance().e(TAG, "登录成功");
            SDKAppService.lastLoginTime = SystemClock.uptimeMillis();
            SDKAppService.isLogin = true;
            mLoginListener.loginSuccess(SDKAppService.logincallBack);

            //设置游戏福利入口显示状态
            setGameWelfareEntranceStatus();

            FloatManager.getInstance().showSubAccount(true);

            FloatManager.getInstance().initShortCutTip();

        }
    }

    public IBaseCallBack<LoginSubAccountBean> getSubLoginCallBack() {
        return subLoginCallBack;
    }

    /**
     * @param context
     * @param bean    登陆返回的数据
     */
    public void jumpSubAccountAct(Context context, LoginUserBean bean, boolean isReturn) {
        // Keeps an existing default id, meaning any value other than -1. Otherwise it takes the
        // first entry of gameUserList, which must then be non-empty or get(0) throws. For example,
        // 1234 stays 1234, while -1 becomes the first user's game id.
        FinAppProcessDataManager manager = FinAppProcessDataManager.INSTANCE;
        MiniGameInfo miniGameInfo = manager.getMiniGameInfo();
        int defaultId = miniGameInfo.getDefaultLoginAccountId();
        if (defaultId != -1) { // 有默认登陆账号
            miniGameInfo.setDefaultLoginAccountId(defaultId);
        } else { // 没有默认登陆账号
            miniGameInfo.setDefaultLoginAccountId(bean.gameUserList.get(0).getGameUserId());
        }

        SubAccountDialog.Companion.jump(context, bean.getUsername(), bean.getToken(), bean.gameUserList, manager.getMiniGameInfo(), isReturn);
    }

    /**
     * Stores the activity and listener before starting the token login, because loginCallBack and
     * later steps read them.
     */
    public void showUiLogin(Activity activity, OnLoginListener loginListener, String gameToken, String token) {
        mActivity = activity;
        mLoginListener = loginListener;
        //免密登录
        new LoginUserTokenTask(loginCallBack, null, null, gameToken, token).postExecute();
    }


    /**
     * Stores the popup and close flags that LoginSuccess reads for type 2, and a callback holding
     * cpToken and userId for the listener. It then always calls LoginSuccess with type 3, which
     * only shows the animation.
     */
    public void startLoginSuccessProcess(int popupStatus, int closeStatus, String cpToken, String username, String userId) {
        SDKAppService.closeStatus = closeStatus;
        SDKAppService.popupStatus = popupStatus;
        LogincallBack logincallBack = new LogincallBack();
        logincallBack.cpToken = cpToken;
        logincallBack.userId = userId;
        SDKAppService.logincallBack = logincallBack;
        LoginSuccess(mActivity, 3);
    }
}
