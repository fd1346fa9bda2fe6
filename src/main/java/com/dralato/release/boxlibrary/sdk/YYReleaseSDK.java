/*
 * Serves as the single entry point through which game code drives init, login, role and payment
 * calls. A lazily built singleton resolves an Iplatform from the class named in fn_name. Every
 * public operation builds a fresh service object around the caller's Activity, request code and
 * that shared Iplatform, then hands it the callback. The Iplatform is fixed at first construction,
 * so fn_name must hold its final value before the first getInstance call.
 */
package com.dralato.release.boxlibrary.sdk;

import android.app.Activity;
import android.util.Log;

import com.dralato.release.boxlibrary.sdk.model.GameInfo;
import com.dralato.release.boxlibrary.sdk.model.GamePayInfo;
import com.dralato.release.boxlibrary.sdk.platform.Iplatform;
import com.dralato.release.boxlibrary.sdk.service.CreateRoleService;
import com.dralato.release.boxlibrary.sdk.service.InitService;
import com.dralato.release.boxlibrary.sdk.service.LevelUpdateService;
import com.dralato.release.boxlibrary.sdk.service.LoginService;
import com.dralato.release.boxlibrary.sdk.service.OrderGenerateService;
import com.dralato.release.boxlibrary.sdk.service.SetGameInfoService;
import com.dralato.release.boxlibrary.sdk.util.SDKUtils;

public class YYReleaseSDK {
    public static final String TAG = "YYReleaseSDK";
    /**
     * Resolved once in the constructor and shared by every service this class creates; the
     * constructor only logs when it is null and carries on.
     */
    private Iplatform iplateform;
    private static YYReleaseSDK instance = null;
    /**
     * Read by the constructor and by OrderGenerateApi.getUrl on each call, so changing it after
     * the singleton exists affects only the latter.
     */
    public static String fn_name = "com.dralato.release.boxlibrary.coreBox.platform.FNN";
    public Activity mActivity;

    private YYReleaseSDK() {
        iplateform = SDKUtils.initInterface(fn_name);
        if (iplateform != null) {
            Log.e(TAG, "Iplatform not null");
        } else {
            Log.e(TAG, "Iplatform is null");
        }
    }

    /**
     * Creates the instance on the first call without any locking; later calls return the same
     * object.
     */
    public static YYReleaseSDK getInstance() {
        if (instance == null) {
            instance = new YYReleaseSDK();
        }
        return instance;

    }

    public String getPlatformId() {
        String platformId = iplateform.getPlatformId();
        return platformId;
    }


    public void sdkInit(Activity activity, final int requestCode, final ICallback callback) {
        realInit(activity, requestCode, callback);

    }

    /**
     * Runs SDKUtils.initAsyncTask with the activity before InitService starts, so that setup comes
     * first on every init.
     */
    public void realInit(Activity activity, final int requestCode, final ICallback callback) {
        SDKUtils.initAsyncTask(activity);
        Log.e(TAG, "sdkInit() called with: activity = [" + activity + "], callback = [" + callback + "]");
        new InitService(activity, requestCode, iplateform).init(callback);
    }

    public void sdkLogin(Activity activity, final int requestCode, final ICallback callback) {
        Log.e(TAG, "sdkLogin() called with: activity = [" + activity + "], callback = [" + callback + "]");
        new LoginService(activity, requestCode, iplateform).login(callback);
    }


    public void createRole(Activity activity, final int requestCode, GameInfo gameInfo, final ICallback callback) {
        Log.e(TAG, "invoke-> createRole " + gameInfo.toString() + "   ");
        new CreateRoleService(activity, requestCode, iplateform).creatRole(gameInfo, callback);
    }

    public void setGameInfo(Activity activity, final int requestCode, GameInfo gameInfo, boolean isFPInit, final ICallback callback) {
        Log.e(TAG, "invoke-> setGameInfo " + gameInfo.toString() + "   " + isFPInit);
        new SetGameInfoService(activity, requestCode, iplateform).setGameInfo(gameInfo, isFPInit, callback);
    }

    /**
     * Unlike the other operations this takes no callback, so the caller gets no result back from
     * LevelUpdateService here.
     */
    public void levelUpdate(Activity activity, final int requestCode, GameInfo gameInfo) {
        Log.e(TAG, "invoke-> levelUpdate " + gameInfo.toString() + "   ");
        new LevelUpdateService(activity, requestCode, iplateform).levelUpdate(gameInfo);
    }

    public void doPay(Activity activity, final int requestCode, GameInfo gameInfo, GamePayInfo gamePayInfo, final ICallback callback) {
        Log.e(TAG, "doPay() called with: activity = [" + activity + "], gameInfo = [" + gameInfo + "], payInfo = [" + gamePayInfo + "], callback = [" + callback + "]");
        new OrderGenerateService(activity, requestCode, iplateform).dopay(gameInfo, gamePayInfo, callback);
    }

    public Activity getActivity() {
        return mActivity;
    }

    /**
     * mActivity is set only through this setter; none of the operations above fill or read it.
     */
    public void setActivity(Activity activity) {
        this.mActivity = activity;
    }
}
