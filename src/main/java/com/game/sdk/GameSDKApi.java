/*
 * Serves as the game-facing entry point, a lazily created singleton that hands login, payment,
 * role reporting, online removal and base-info setup to separate logic singletons. login must run
 * first, because it records the activity and screen size in static fields that isLandscape and
 * showRedPointView read. The login and logout listeners live on the instance. logOut and
 * cleanInstance drop the singleton, so the next getInstance starts without those listeners. The
 * static activity, pay callback and cached orientation survive the drop.
 */
package com.game.sdk;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Looper;
import android.util.DisplayMetrics;

import com.game.sdk.bean.AppLoginInfoBean;
import com.game.sdk.bean.BaseInfoBean;
import com.game.sdk.bean.RoleInfo;
import com.game.sdk.business.CheckEnvironmentLogic;
import com.game.sdk.business.OnLineLogic;
import com.game.sdk.business.PayLogic;
import com.game.sdk.business.RoleInfoLogic;
import com.game.sdk.business.SdkInitLogic;
import com.game.sdk.domain.IBaseCallBack;
import com.game.sdk.domain.LogUtil;
import com.game.sdk.domain.OnLogOutListener;
import com.game.sdk.domain.OnLoginListener;
import com.game.sdk.domain.OnPayStatusChanged;
import com.game.sdk.domain.OnRoleListener;
import com.game.sdk.obvinex.customFloat.FloatManager;
import com.game.sdk.utils.AppLoginInfoUtils;
import com.game.sdk.utils.DimensionUtil;
import com.game.sdk.utils.TaskUtils;
import com.game.sdk.utils.UserLoginUtils;

import java.util.HashMap;

public class GameSDKApi {

    /**
     * Set only by login through initSystemText; it is static, so it outlives the singleton being
     * dropped.
     */
    private static Activity sActivity;
    private static final String TAG = "-----GameSDKApi-----";
    /**
     * volatile so the double-checked locking in getInstance never hands out a half-built object.
     */
    private static volatile GameSDKApi instance = null;
    /**
     * Cached result of isLandscape, returned unchanged when measuring throws.
     */
    private static boolean isLandscape;//是否横屏

    private OnLoginListener sLoginListener;//登录回调操作
    public static OnPayStatusChanged sOnPayStatusChanged;//充值回调
    private OnLogOutListener sOnLogOutListener;

    public static Activity getAcontext() {
        return sActivity;
    }


    public static GameSDKApi getInstance() {
        if (instance == null) {
            synchronized (GameSDKApi.class) {
                if (instance == null) {
                    instance = new GameSDKApi();
                }
            }
        }
        return instance;
    }

    /**
     * 记录当前Activity及屏幕尺寸
     */
    private void initSystemText(Activity context) {
        GameSDKApi.sActivity = context;
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        SDKAppService.screenWidth = displayMetrics.widthPixels;
        SDKAppService.screenHeight = displayMetrics.heightPixels;
        // Copying density into scaledDensity makes sp sizes computed from these metrics match dp
        // sizes; for example, density 3.0 gives 3 px per sp whatever the font scale.
        displayMetrics.scaledDensity = displayMetrics.density;
    }


    /**
     * 【SDK】SDK登录接口获取(登陆SDK)
     */
    private void sdkLogin() {
        // Hands over the stored activity and listener, so both must be assigned before this runs,
        // as login does.
        SdkInitLogic.getInstance().initSDK(sActivity, sLoginListener);
    }

    public static void setOnPayStatusChanged(OnPayStatusChanged onPayStatusChanged) {
        sOnPayStatusChanged = onPayStatusChanged;
    }

    public void cleanInstance() {
        instance = null;
    }

    /**
     * 【SDK】上报角色信息
     */
    @SuppressLint("StaticFieldLeak")
    public void getRoleInfo(Context context, RoleInfo roleInfo, int gub, OnRoleListener listener) {
        RoleInfoLogic.getInstance().setRoleInfo(context, roleInfo, gub, listener);
    }


    /**
     * 【SDK】判断是否横屏
     */
    public boolean isLandscape() {
        try {
            // For example, 2340 by 1080 pixels gives true; a square or portrait screen gives
            // false.
            isLandscape = DimensionUtil.getWidth(getAcontext()) > DimensionUtil.getHeight(getAcontext());
        } catch (Exception e) {
            LogUtil.getInstance().e(TAG, "isLandscap Exception ==" + e.getMessage());
        }
        LogUtil.getInstance().e(TAG, "isLandscape==" + isLandscape);
        return isLandscape;
    }

    /**
     * 【SDK】注销登录
     */
    public void logOut(boolean isReLogin) {
        LogUtil.getInstance().e(TAG, "移除Service");
        //移除上线
        OnLineLogic.getInstance().removeOnline();

        // The singleton is dropped before notifying, so a listener that calls getInstance gets a
        // new object; the listener itself is still read from this old instance.
        instance = null;

        // Nothing is reported here if setLogOutListener was never called; the
        // isReLogin argument is never read.
        if (sOnLogOutListener != null) {
            sOnLogOutListener.onSuccess();
        }

    }

    /**
     * 【SDK】SDK登录页面调用
     *
     * @param activity       游戏界面
     * @param sLoginListener 登录监听接口用于返回相应结果
     */
    public void login(Activity activity, OnLoginListener sLoginListener) {
        // Runs before the environment check, so the activity and screen size are recorded even
        // when login stops at the check.
        initSystemText(activity);
        LogUtil.getInstance().e(TAG, "===========================");
        LogUtil.getInstance().e(TAG, "唤起登录");
        if (!CheckEnvironmentLogic.getInstance().passCheck(activity)) {
            //检查没通过 返回
            return;
        }

        // Stored only after the check passes; on failure any previously stored listener stays in
        // place.
        this.sLoginListener = sLoginListener;
        sdkLogin();

    }


    /**
     * 【SDK】支付页面跳转
     *
     * @param activity 调用的页面句柄
     * @param map      支付参数
     */
    public void pay(Context activity, HashMap<String, Object> map) {
        PayLogic.getInstance().startPay(activity, map);
    }

    /**
     * 【SDK】设置注销监听
     */
    public void setLogOutListener(OnLogOutListener sOnLogOutListener) {
        this.sOnLogOutListener = sOnLogOutListener;
    }

    /**
     * 移除上线接口
     */
    public void reMoveOnline() {
        OnLineLogic.getInstance().removeOnline();
    }

    /**
     * 【SDK】设置SDKBASEINFO
     * @param appLoginInfoBean 应用登录信息
     * @param baseInfoBean     基础信息
     */
    public void setSDKBaseInfo(AppLoginInfoBean appLoginInfoBean, BaseInfoBean baseInfoBean) {
        AppLoginInfoUtils.getInstance().setAppLoginInfo(appLoginInfoBean);
        UserLoginUtils.getInstance().setBaseInfoBean(baseInfoBean);
        // Both values are handed to their holders before the flag is set.
        SDKAppService.baseInfoSave = true;
    }

    /**
     * 【SDK】显示红点方法
     */
    public void showRedPointView() {
        LogUtil.getInstance().e(TAG, "------红点启动------");
        LogUtil.getInstance().e(TAG, "红点启动-----isLogin = " + SDKAppService.isLogin);
        // Reads sActivity unguarded, so login must have run first.
        LogUtil.getInstance().e(TAG, "acontext.isFinishing = " + sActivity.isFinishing());
        // The thread check only logs; the method still goes on.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            LogUtil.getInstance().e(TAG, "显示红点失败,未在主线程调用");
        }
        if (!SDKAppService.isLogin)
            return;
        if (!sActivity.isFinishing()) {
            // Posted one second later, and only when a user is logged in and the activity is not
            // finishing at call time.
            TaskUtils.INSTANCE.postDelay(() -> FloatManager.getInstance().showRedPointView(), 1000);
        }
    }

    /**
     * 防沉迷实名认证回调（空实现）
     */
    public static IBaseCallBack<String> antiAddictionCallBack = new IBaseCallBack<String>() {
        // Both handlers only log; the field is public and not final, so a caller may replace it.
        @Override
        public void onFail(String Msg) {
            LogUtil.getInstance().e(TAG, "空实现 onFail");
        }

        @Override
        public void onSuccess(String Msg) {
            LogUtil.getInstance().e(TAG, "空实现 onSuccess");
        }
    };

    /**
     * Private, so getInstance is the only way to get an object.
     */
    private GameSDKApi() {
    }
}
