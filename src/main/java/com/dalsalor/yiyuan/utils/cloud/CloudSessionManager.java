/*
 * Runs the cloud-game session lifecycle on top of CloudSdkImpl. checkLoginAndRequest leads to
 * requestToken, then handleTokenResult and checkAuthAndStart. CloudGameManager.startCloudGame's
 * callback then calls launchCloud and startSession. startSession keeps each CloudBean by device id
 * and persists a CloudScreenBean. Later, resumeSession relaunches through startSdkWithBundle:
 * restartSession does it from the in-memory bean, restoreSession from stored data. configureSdk
 * sets up the SDK, and clearInstance drops the singleton.
 */
package com.dalsalor.yiyuan.utils.cloud;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import telribex.ResultCallback;

import app.callback4.ExitCallback;

import com.dalsalor.yiyuan.app.BTApp;
import com.dalsalor.yiyuan.base.BasePresenter;
import com.dalsalor.yiyuan.bean.cloud.CloudBean;
import com.dalsalor.yiyuan.bean.cloud.CloudGameBean;
import com.dalsalor.yiyuan.bean.cloud.CloudScreenBean;
import com.dalsalor.yiyuan.bean.login.LoginData;
import com.dalsalor.yiyuan.bean.sdklogin.TokenBean;
import com.dalsalor.yiyuan.bean.userinfo.UserData;
import com.dalsalor.yiyuan.main.user.activity.VerifyIDActivity;
import com.dalsalor.yiyuan.utils.AppSessionHelper;
import com.dalsalor.yiyuan.utils.GsonUtils;
import com.dalsalor.yiyuan.utils.MmkvPrefs;
import com.sq.sdk.cloudgame.CloudGameConfig;
import com.sq.sdk.cloudgame.CloudType;
import com.sq.sdk.cloudgame.ICloudSdkApi;
import com.sq.sdk.cloudgame.SdkConfig;
import com.sq.sdk.cloudgame.CloudSdkImpl;

import screenshot.ScreenshotListener;

import com.dalsalor.yiyuan.utils.AppLogUtil;

import app.util3.MessageUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

public class CloudSessionManager {

    public static volatile CloudSessionManager instance;
    /**
     * Filled by startSession and cleared by clearInstance; restartSession and resumeSession depend
     * on it surviving between calls.
     */
    public final HashMap<String, CloudBean> cloudBeans = new HashMap<>();
    public final HashMap<String, CloudScreenBean> cloudScreenBeans = new HashMap<>();
    public final HashMap<String, CloudMessageListener> messageListeners = new HashMap<>();

    public static CloudSessionManager getInstance() {
        if (instance == null) {
            synchronized (CloudSessionManager.class) {
                if (instance == null) {
                    instance = new CloudSessionManager();
                }
            }
        }
        return instance;
    }

    private void launchCloud(Activity activity, CloudBean cloudBean) {
        startSession(activity, cloudBean);
    }

    /**
     * Null beans are ignored. The JSON written holds only this bean's device id, so each save
     * replaces any earlier saved session.
     */
    public final void saveScreenInfo(CloudScreenBean cloudScreenBean) {
        if (cloudScreenBean == null) {
            return;
        }
        try {
            JSONObject jObject = new JSONObject();
            String data = GsonUtils.Companion.toJson(cloudScreenBean);
            jObject.put(cloudScreenBean.getDeviceId(), data);
            MmkvPrefs.putStringWithContext(BTApp.getContext(), "saveCloudStartInfo", jObject.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void releaseSdk() {
        CloudSdkImpl.getInstance().release();
    }

    public void sendSdkMessage(String message) {
        CloudSdkImpl.getInstance().sendMessage(message);
    }

    /**
     * Does nothing for an unknown device id. It reuses the bean's listener after refreshing its
     * ids, error codes and screenshot listener, or builds a new one if the bean has none.
     */
    public void restartSession(String cloudDeviceId) {
        CloudBean cloudBean = cloudBeans.get(cloudDeviceId);
        if (cloudBean != null) {
            CloudMessageListener cloudMessageListener = cloudBean.getListener();
            if (cloudMessageListener == null) {
                cloudMessageListener = new CloudMessageListener(cloudBean.getUserPhoneId(), cloudBean.getDeviceId(), cloudBean.getGameId(), cloudBean.getErrorCodeList(), cloudBean.getCloudScreenShortListener());
            } else {
                cloudMessageListener.setUserPhoneId(cloudBean.getUserPhoneId());
                cloudMessageListener.setDeviceId(cloudBean.getDeviceId());
                cloudMessageListener.setGameId(cloudBean.getGameId());
                cloudMessageListener.setCloudErrorCodesList(cloudBean.getErrorCodeList());
                cloudMessageListener.setScreenshotListener(cloudBean.getCloudScreenShortListener());
            }
            startSdkWithBundle(cloudBean.getUToken(), cloudBean.getUserId(), cloudBean.getUserPhoneId(), cloudMessageListener);
        }
    }

    /**
     * The bean is stored before the SDK starts, so a later restart finds it by device id. Each
     * bean field is passed to the config builder in a fixed mapping.
     */
    public final void startSession(Context context, CloudBean cloudBean) {
        cloudBeans.put(cloudBean.getDeviceId(), cloudBean);
        CloudGameConfig config = new CloudGameConfig.Builder(cloudBean.getUToken(), cloudBean.getUKey(),
                cloudBean.getPkgName()).withLandscape(false)
                .withBitrate(cloudBean.getOrientation())
                .withToken(cloudBean.getUserId())
                .withServerUrl(cloudBean.getUserPhoneId())
                .withTags(cloudBean.getDeviceNameList())
                .withPriority(cloudBean.getDeviceSize())
                .withRetryCount(cloudBean.getDevicePosition())
                .withCloseButtonShown(cloudBean.getDoubleClickOpenFloatMenu())
                .withAccountId(cloudBean.getScreenShotUrl())
                .withCloudInfo(cloudBean.getListener())
                .withFloatConfig(cloudBean.getFloatUIConfig())
                .withListener(cloudBean.getLoadingUIConfig())
                .withSoundEnabled(cloudBean.getSwitchTelriBex())
                .withMaxWidth(cloudBean.getMIdleTime())
                .withFps(cloudBean.getScreenshotInterval())
                .withShowLogo(cloudBean.getEnableOpenSysBarDefault())
                .withCacheEnabled(cloudBean.getEnableFloatButtonRTTMs())
                .withGameInfo(cloudBean.getCloudLifecycleListener())
                .withTheme(cloudBean.getJsonConfig())
                .build();
        CloudSdkImpl.getInstance().startCloud(context, config);
        // Tags are replaced with a one-element list holding the user phone id.
        ArrayList<String> tags = new ArrayList<>();
        tags.add(cloudBean.getUserPhoneId());
        CloudSdkImpl.getInstance().setTags(tags);

        // Persisted last, so restoreSession can relaunch this device after the in-memory map is
        // lost.
        saveScreenInfo(new CloudScreenBean(cloudBean.getDeviceId(),
                cloudBean.getUToken(), cloudBean.getUserId(),
                cloudBean.getUserPhoneId(), cloudBean.getGameId(),
                cloudBean.getErrorCodeList()));
    }

    /**
     * Shared relaunch path for restartSession and restoreSession; the listener receives the SDK's
     * launch results.
     */
    public final void startSdkWithBundle(String accessToken, String userId, String userPhoneId, ResultCallback listener) {
        Bundle configParams = new Bundle();
        configParams.putString("accessToken", accessToken);
        configParams.putString("secretKey", "");
        configParams.putString("userId", userId);
        configParams.putString("userPhoneId", userPhoneId);
        // 设置截屏频率
        configParams.putInt("screenshotInterval", 60);
        // 设置截屏接口通道
        configParams.putInt("screenshotChannel", ICloudSdkApi.ScreenshotChannel.SDK.ordinal());
        // 发送图片时不压缩质量
        configParams.putBoolean("compress", false);
        CloudSdkImpl.getInstance().launch(configParams, listener);
    }

    /**
     * Prefers the in-memory bean. The given screenshot listener is used only when falling back to
     * restoreSession.
     */
    public void resumeSession(String cloudDeviceId, ScreenshotListener listener) {
        CloudBean cloudBean = cloudBeans.get(cloudDeviceId);
        if (cloudBean != null) {
            restartSession(cloudDeviceId);
        } else {
            restoreSession(cloudDeviceId, listener);
        }
    }

    public void setCloudCallback(String cloudDeviceId, ExitCallback callback) {
        CloudGameManager.getInstance().setCloudCallback(cloudDeviceId, callback);
    }

    /**
     * Ignores the throwable and shows the fixed launch-failed message. It declares Exception so it
     * fits an RxJava error consumer.
     */
    public static void showLaunchError(Activity activity, Throwable throwable) throws Exception {
        MessageUtil.showMessageWithContext(activity, "启动失败，请重新启动~");
    }

    @SuppressLint("CheckResult")
    public final void requestToken(Activity activity, CloudGameBean cloudGameBean, int screenOrientation) {
        LoginData loginData = AppSessionHelper.loadLoginData();
        if (loginData != null) {
            String yyToken = loginData.getYyToken();
            Map<String, Object> params = new HashMap<>();
            params.put("gameid", cloudGameBean.getGameId());
            params.put("appToken", loginData.getToken());
            params.put("yyToken", yyToken);
            BTApp.getInstances().getHttpServer()
                    .getSdkLoginToken(BasePresenter.buildGetParams(BasePresenter.createParams()), BasePresenter.buildPostBody(params))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(tokenBean -> handleTokenResult(activity, yyToken, screenOrientation, cloudGameBean, tokenBean), throwable -> showLaunchError(activity, throwable));
        }
    }

    /**
     * Proceeds only when a token bean arrives with code 0; anything else shows the launch-failed
     * message.
     */
    private void handleTokenResult(Activity activity, String yyToken, int screenOrientation, CloudGameBean cloudGameBean, TokenBean tokenBean) throws Exception {
        if (tokenBean != null && tokenBean.getCode() == 0) {
            checkAuthAndStart(activity, tokenBean.getData().getToken(), yyToken, screenOrientation, cloudGameBean);
        } else {
            MessageUtil.showMessageWithContext(activity, "启动失败，请重新启动~");
        }
    }

    /**
     * Requests a token only if the login check passes.
     */
    public void checkLoginAndRequest(Activity activity, CloudGameBean cloudGameBean, int screenOrientation) {
        if (AppSessionHelper.checkLoginOrJump(activity)) {
            requestToken(activity, cloudGameBean, screenOrientation);
        }
    }

    /**
     * Returns silently when no user data is cached. Unverified users are sent to ID verification
     * instead of starting the game.
     */
    public final void checkAuthAndStart(Activity activity1, String gameToken, String yyToken, int screenOrientation, CloudGameBean gameBean) {
        UserData userData = AppSessionHelper.getUserData();
        if (userData == null) {
            return;
        }
        if (userData.isAuth()) {
            CloudGameManager.getInstance().startCloudGame(gameToken, yyToken, gameBean, screenOrientation, cloudBean -> {
                launchCloud(activity1, cloudBean);
            });
        } else {
            VerifyIDActivity.jump(activity1, 1);
        }
    }

    /**
     * Prefers a cached CloudScreenBean, otherwise parses the stored JSON. Because only the latest
     * started session is saved, other device ids are not found there. A parse failure or missing
     * key throws JSONException, which is printed, and nothing is launched.
     */
    public void restoreSession(String cloudDeviceId, ScreenshotListener listener) {
        try {
            CloudScreenBean cloudScreenBean = cloudScreenBeans.get(cloudDeviceId);
            if (cloudScreenBean == null) {
                String startInfo = MmkvPrefs.getStringWithDefault("saveCloudStartInfo", "");
                JSONObject jsonObject = new JSONObject(startInfo);
                String item = jsonObject.getString(cloudDeviceId);
                cloudScreenBean = GsonUtils.Companion.fromJson(item, CloudScreenBean.class);
            }
            // Reuses a listener kept for this device after refreshing its fields, or creates one
            // bound to the given screenshot listener.
            CloudMessageListener cloudMessageListener = messageListeners.get(cloudDeviceId);
            if (cloudMessageListener == null) {
                cloudMessageListener = new CloudMessageListener(cloudScreenBean.getUserPhoneId(), cloudScreenBean.getDeviceId(), cloudScreenBean.getGameId(), cloudScreenBean.getErrorCodeList(), listener);
            } else {
                cloudMessageListener.setUserPhoneId(cloudScreenBean.getUserPhoneId());
                cloudMessageListener.setDeviceId(cloudScreenBean.getDeviceId());
                cloudMessageListener.setGameId(cloudScreenBean.getGameId());
                cloudMessageListener.setCloudErrorCodesList(cloudScreenBean.getErrorCodeList());
                cloudMessageListener.setScreenshotListener(listener);
            }
            startSdkWithBundle(cloudScreenBean.getUToken(), cloudScreenBean.getUserId(), cloudScreenBean.getUserPhoneId(), cloudMessageListener);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * A null context returns without configuring.
     */
    public void configureSdk(Context context) {
        if (context == null) {
            return;
        }
        try {
            // App-type cloud session; the SDK's results are ignored (no retry or logging here).
            // The four switches follow the SDK's builder call (three on, one off); which one was off
            // is not recoverable from it, portrait (landscape off) fits the app type.
            SdkConfig sdkConfig = new SdkConfig.Builder(SdkConfig.CloudEnv.SQC)
                    .setFullscreen(true)
                    .setKeepAlive(true)
                    .setStretchEnabled(true)
                    .setLandscape(false)
                    .setCloudType(CloudType.CLOUD_TYPE_APP)
                    .setCallback(new ResultCallback() {
                        @Override
                        public boolean onSuccess(int status, String message) {
                            return false;
                        }

                        @Override
                        public void onFailure(int errorCode, String message) {
                        }
                    })
                    .build();
            CloudSdkImpl.getInstance().configure(context, sdkConfig);
        } catch (Exception e) {
            // Any configuration exception is logged with an empty tag and printed; it is not
            // rethrown.
            AppLogUtil.log("", e.getMessage());
            e.printStackTrace();
        }
    }

    /**
     * Empties the bean map and drops the singleton so the next getInstance starts fresh; the SDK
     * itself is not released here.
     */
    public void clearInstance() {
        cloudBeans.clear();
        instance = null;
    }

    /**
     * Asks the SDK to exit the game; in-memory session state is left unchanged.
     */
    public void destroySdk(Context context) {
        CloudSdkImpl.getInstance().exitGame(context);
    }
}
