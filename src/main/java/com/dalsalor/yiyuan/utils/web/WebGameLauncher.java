/*
 * A process-wide singleton drives an H5 game launch from request to game activity. launch records
 * the game, the URL, the orientation and a weak activity reference, and sets isLaunching. It then
 * refreshes member info when the user is logged in, and resumeLaunch either finishes the launch or
 * sends an unverified user to VerifyIDActivity. finishLaunch clears the flag, may save the URL to
 * SharedPreferences, opens the game through openGameActivity and reports the start.
 * openGameActivity picks one of three portrait or three landscape activity classes by the selected
 * count and registers the game with WebGameEntranceFloatHelper. resumeIfPending and
 * setPendingLaunch let a launch interrupted by login continue later.
 */
package com.dalsalor.yiyuan.utils.web;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.RemoteException;
import android.text.TextUtils;

import com.dalsalor.common.utils.GGSMD;
import com.dalsalor.yiyuan.app.BTApp;
import com.dalsalor.yiyuan.base.BasePresenter;
import com.dalsalor.yiyuan.base.H5GameInfo;
import com.dalsalor.yiyuan.bean.base.BaseDataModel;
import com.dalsalor.yiyuan.bean.game.PlayingH5GameBean;
import com.dalsalor.yiyuan.bean.login.LoginData;
import com.dalsalor.yiyuan.bean.userinfo.UserData;
import com.dalsalor.yiyuan.main.helper.WebGameEntranceFloatHelper;
import com.dalsalor.yiyuan.main.user.activity.VerifyIDActivity;
import com.dalsalor.yiyuan.manager.UserManager;
import com.dalsalor.yiyuan.utils.AppLogUtil;
import com.dalsalor.yiyuan.utils.AppSessionHelper;
import com.dalsalor.yiyuan.utils.AppUtils;
import com.norteria.webgame.AppCallBackInterface;
import com.norteria.webgame.LandWebGameActivity;
import com.norteria.webgame.WebGameActivity;
import com.norteria.webgame.activity.LandWebGameActivity1;
import com.norteria.webgame.activity.LandWebGameActivity2;
import com.norteria.webgame.activity.WebGameActivity1;
import com.norteria.webgame.activity.WebGameActivity2;
import com.norteria.webgame.util.JumpUtils;

import java.lang.ref.WeakReference;
import java.util.HashMap;

import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * description: 游戏跳转
 */

public class WebGameLauncher {

    public volatile static WebGameLauncher instance =null;
    /**
     * Because the reference is weak, the launcher never keeps a screen alive. getActivity and
     * canLaunch replace it with the current activity when it has been collected or has ended.
     */
    public WeakReference<Activity> activityRef = null;
    public String url = ""; // 游戏H5跳转地址
    public int gameId = 0;
    public String gameName = "";
    public String gameIcon = "";

    public H5GameInfo gameInfo = null;
    public int screenOrientation = 0;
    /**
     * This is true from launch until finishLaunch. It is also set through setPendingLaunch.
     * resumeLaunch and resumeIfPending act only while it is true.
     */
    public boolean isLaunching = false; //正在启动页面

    /**
     * These are the SharedPreferences file and key used by saveUrl and loadSavedUrl to remember
     * the last launched game URL.
     */
    public String prefName = "h5_game_model";
    public String urlPrefKey = "h5_game_url";
    public String logTag = "H5GameJumpUtils_";

    public static WebGameLauncher getInstance() {
        if (instance == null) {
            synchronized (WebGameLauncher.class) {
                if (instance == null) {
                    instance = new WebGameLauncher();
                }
            }
        }
        return instance;
    }


    /**
     * This runs on the main thread when an event tagged change_realname is delivered. It refetches
     * member info and, on success, tells the game "auth" and opens the game activity directly,
     * without checking isLaunching.
     */
    @Subscriber(tag = "change_realname", mode = ThreadMode.MAIN)
    @SuppressLint("CheckResult")
    private void authResult(String type) {
        BTApp.getInstances().getHttpServer().getMemberInfo(BasePresenter.buildPostBody(new HashMap<>()))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::handleUserModel, WebGameLauncher::ignoreRefreshError);
    }


    private void handleUserModel(BaseDataModel model) throws Exception {
        if (model != null && model.getData() != null) {
            UserManager.Companion.getInstance().saveUserData((UserData) model.getData());
            callGameFunction("auth");
            openGameActivity();
        }
    }

    public void launch(Activity activity, String url, H5GameInfo gameInfo, int screenOrientation) {
        // When WebGameEntranceFloatHelper refuses the game, the call returns before any state is
        // changed. The previous game's fields and flag stay as they were.
        if(!WebGameEntranceFloatHelper.getInstance().tryAddGame(gameInfo.getGameId())) {
            return;
        }

        this.activityRef = new WeakReference<>(activity);

        this.url = url;
        this.screenOrientation = screenOrientation;
        this.isLaunching = true;

        this.gameInfo = gameInfo;
        gameId = gameInfo.getGameId();
        gameName = gameInfo.getGameName();
        gameIcon = gameInfo.getGameIcon();

        //清除自动登录自动启动H5游戏标志
        WebGameBridge.getInstance().setAutoLaunch(false);
        // A logged-out user is sent to login by checkLoginOrJump. isLaunching stays true, so the
        // launch can resume later.
        if (AppSessionHelper.checkLoginOrJump(activity)) {
            fetchUserInfo();
        }
    }

    public static void ignoreRefreshError(Throwable t) throws Exception {
    }

    private void updateUserData(BaseDataModel model) throws Exception {
        if (model != null && model.getData() != null) {
            UserManager.Companion.getInstance().saveUserData((UserData) model.getData());
            // true means autoLaunch is left unchanged. It stays false, because launch has just
            // cleared it.
            resumeLaunch(true);
        }
    }

    public static void ignoreLoginError(Throwable t) throws Exception {
    }

    public void resumeIfPending() {
        if (this.isLaunching && canLaunch()) {
            finishLaunch();
        }
    }

    /**
     * A class already known to the float helper for this game model is reused. Otherwise
     * orientation 1 picks a landscape class and any other value picks a portrait class, indexed by
     * selectedCount. For example, count 1 with orientation 1 gives LandWebGameActivity1.
     */
    public final void openGameActivity() {
        int selectedCount = WebGameEntranceFloatHelper.getInstance().getSelectedCount();
        PlayingH5GameBean gameModel = PlayingH5GameBean.createH5GameBean(gameInfo, url, screenOrientation);

        Class<?> gameClass = WebGameEntranceFloatHelper.getInstance().getGameClass(gameModel);
        if (gameClass == null) {
            if (this.screenOrientation == 1) {
                gameClass = getLandActivityClass(selectedCount);
            } else {
                gameClass = getWebActivityClass(selectedCount);
            }
        }

        jumpToWebGame(url, screenOrientation, gameId, gameName, gameIcon, gameClass);

        WebGameEntranceFloatHelper.getInstance().addGame(gameModel, gameClass);
    }

    public final void finishLaunch() {
        isLaunching = false;

        // The URL is written only when autoLaunch is set or it differs from the saved one. For
        // example, saved "a" and url "b" saves "b", while a repeat of "a" without autoLaunch skips
        // the write.
        boolean firstlyReportFlag = WebGameBridge.getInstance().isAutoLaunch() || !url.equals(loadSavedUrl(getActivity()));
        if (firstlyReportFlag) {
            saveUrl(getActivity(), url);
        }
        openGameActivity();

        if (gameInfo != null) {
            GGSMD.trackH5StartGameView(gameInfo.getGameId(), gameInfo.getGameName(), screenOrientation);
        }
    }

    /**
     * There are three outcomes. A live, unfinished stored activity with a non-empty url gives
     * true. A missing or finishing stored activity falls back to the current activity, rebinds it
     * and gives true without checking url. A live activity with an empty url gives false.
     */
    public final boolean canLaunch() {
        Activity activity = getActivity();
        if (activity != null && !activity.isFinishing() && !TextUtils.isEmpty(url)) {
            return true;
        }

        if (activity == null || activity.isFinishing()) {
            Activity current = AppUtils.getCurrentActivity();
            if (current == null || current.isFinishing()) {
                return false;
            }
            this.activityRef = new WeakReference<>(current);

            return true;
        }


        return false;
    }

    public final Activity getActivity() {
        // A collected or destroyed activity is replaced with the current one. The reference is
        // rebound only when that replacement is not destroyed, but the replacement is returned
        // either way.
        Activity activity = this.activityRef.get();
        if (activity == null || activity.isDestroyed()) {
            activity = AppUtils.getCurrentActivity();
            if (activity != null && !activity.isDestroyed()) {
                this.activityRef = new WeakReference<>(activity);
            }
        }

        return activity;
    }

    public final String loadSavedUrl(Activity activity) {
        SharedPreferences sp = activity.getSharedPreferences(prefName, Context.MODE_PRIVATE);
        return sp.getString(urlPrefKey, "");
    }

    /**
     * The token is empty when no login data is stored. It is passed to the game activity in
     * jumpToWebGame.
     */
    public final String getLoginToken() {
        String token = "";
        LoginData loginData = UserManager.Companion.getInstance().getLoginData();
        if (loginData != null) {
            token = loginData.getToken();
        }

        return token;
    }

    public void setPendingLaunch(boolean isLaunching) {
        this.isLaunching = isLaunching;
    }

    /**
     * This calls the named action on the game library's callback, for example "auth" or
     * "moveTaskToBack". It does nothing when no callback is registered. A RemoteException is only
     * printed.
     */
    public void callGameFunction(String action) {
        AppCallBackInterface appCallBack = JumpUtils.getInstance().getCallBack();
        if (appCallBack != null) {
            try {
                appCallBack.excuteFun(action);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * false marks the launch as automatic, so finishLaunch will resave the URL. When no user data
     * is present, nothing happens and the launch stays pending.
     */
    public void resumeLaunch(boolean isBrowserFirstly) {
        if (!isBrowserFirstly) {
            WebGameBridge.getInstance().setAutoLaunch(true);
        }
        if (this.isLaunching && canLaunch()) {
            UserData userData = AppSessionHelper.getUserData();
            if (userData == null) {
                return;
            }
            if (userData.isAuth()) {
                finishLaunch();
            } else {
                VerifyIDActivity.jump(getActivity(), 1);
            }
        }
    }

    /**
     * 获取用户状态和信息 刷新用户信息
     */
    @SuppressLint("CheckResult")
    public final void fetchUserInfo() {
        // Errors are ignored, so a failed request leaves isLaunching true and no activity opens.
        BTApp.getInstances().getHttpServer().getMemberInfo(BasePresenter.buildPostBody(new HashMap<>()))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::updateUserData, WebGameLauncher::ignoreLoginError);
    }
    public final void saveUrl(Activity activity, String url) {
        SharedPreferences.Editor editor = activity.getSharedPreferences(prefName, Context.MODE_PRIVATE).edit();
        editor.putString(urlPrefKey, url);
        // commit writes synchronously, so a later loadSavedUrl in the same flow sees the new URL.
        editor.commit();
    }

    /**
     * Counts 0, 1 and 2 pick WebGameActivity, WebGameActivity1 and WebGameActivity2. Any other
     * count falls back to WebGameActivity.
     */
    public final Class<?> getWebActivityClass(int activityCount) {
        Class<?> activityClazz = WebGameActivity.class;
        switch (activityCount) {
            case 0:
                activityClazz = WebGameActivity.class;
                break;
            case 1:
                activityClazz = WebGameActivity1.class;
                break;
            case 2:
                activityClazz = WebGameActivity2.class;
                break;

            default: break;
        }

        return activityClazz;
    }

    public void jumpToWebGame(String gameUrl, int browserWidth, int gameId,
                                  String gameName, String gameIcon, Class<?> activityClazz) {
        AppLogUtil.logDebug(logTag, " jumpToWebGameActivity activityClazz:" + activityClazz.getSimpleName());

        // The orientation value arrives as browserWidth and is passed on unchanged.
        // WebGameBridge's listener is attached so the game can call back into the app.
        JumpUtils.getInstance().jumpToWebGameActivity(getActivity(),
                gameUrl,
                browserWidth,
                getLoginToken(),
                gameId,
                gameName,
                gameIcon, activityClazz,
                WebGameBridge.getInstance().getServiceListener());
    }

    /**
     * The landscape classes follow the same 0, 1 and 2 mapping. Other counts give
     * LandWebGameActivity.
     */
    public final Class<?> getLandActivityClass(int activityCount) {
        Class<?> activityClazz = LandWebGameActivity.class;
        switch (activityCount) {
            case 0:
                activityClazz = LandWebGameActivity.class;
                break;
            case 1:
                activityClazz = LandWebGameActivity1.class;
                break;
            case 2:
                activityClazz = LandWebGameActivity2.class;
                break;

            default:break;
        }

        return activityClazz;
    }
}
