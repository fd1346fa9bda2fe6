/*
 * Acts as the process-wide Application. It publishes itself and its context through static fields
 * and reads the package version. Its onCreate then sets up key-value storage, activity tracking,
 * network monitoring, the channel SDK, the download folder and the mini-program SDK, in that
 * order. The two network service objects are built on first request and then reused. Foreground
 * state lives in a LiveData that combines a count of resumed activities, kept by the lifecycle
 * callbacks, with the screen state from a receiver that exists only once registerScreenReceiver is
 * called; crash reporting and analytics likewise start only when their init methods are called.
 */
package com.dalsalor.yiyuan.app;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.MutableLiveData;

import com.dalsalor.common.utils.GGSMD;
import com.dalsalor.common.utils.NetworkListener.NetWorkMonitorManager;
import com.dalsalor.yiyuan.manager.ActivityLifecycleManager;
import com.dalsalor.yiyuan.manager.GuestIdManager;
import com.dalsalor.yiyuan.utils.AppInfoUtils;
import com.dalsalor.yiyuan.utils.AppUtils;
import com.dalsalor.yiyuan.utils.DimensionUtils;
import com.dalsalor.yiyuan.utils.UserAgentUtil;
import com.game.sdk.GameSDKApplication;
import com.game.sdk.bean.ObviNexBean;
import com.syvonix.lib.applet.client.FinAppClient;
import com.tencent.bugly.crashreport.CrashReport;
import com.tencent.mmkv.MMKV;

import java.io.File;

import app.sdk.ChannelSdk;
import app.util3.AppConfig;
import http.HttpClientFactory;
import http.HttpServer;
import http.HttpServerKt;
import obvinex.bridge.MiniGameProcessHandler;
import obvinex.bridge.MiniGameSdkListener;

/**
 * 盒子 Application：全局 Context、版本信息、网络服务和前后台状态。
 * SDK 初始化（Bugly、GrowingIO、锁屏广播）在用户同意协议后由闪屏页调用。
 */
public class BTApp extends GameSDKApplication {

    /**
     * Assigned as the first statements of onCreate, so both are null during attachBaseContext,
     * including inside ChannelSdk.attach. Both refer to the same Application object.
     */
    public static BTApp instances;
    public static Context context;

    /**
     * version and versionCode keep these defaults if readVersion fails. version is later passed to
     * crash reporting.
     */
    public static String version = "";
    public static int versionCode = 0;

    /**
     * user/init 是否成功，由闪屏页写入，首页据此决定是否重新初始化
     */
    public static boolean isInitSucc = false;

    /**
     * 当前是否有网络，由首页的网络监听写入
     */
    public static boolean isConnect = true;

    /**
     * 头条归因上报类型，只在调试面板显示
     */
    public static String reportType = "";

    private HttpServer httpServer;
    private HttpServerKt httpServerKt;

    /**
     * 应用是否在前台（有 Activity 处于 resumed 且屏幕未熄灭）
     */
    private final MutableLiveData<Boolean> resumeStatus = new MutableLiveData<>(false);
    /**
     * Counts the activities between resume and pause. When one activity opens another, the first
     * pauses before the second resumes. The count drops to 0 for a moment, so resumeStatus can
     * post false and then true.
     */
    private int resumedCount = 0;
    /**
     * Starts true, so until a screen broadcast arrives, which needs registerScreenReceiver,
     * foreground depends on resumedCount alone.
     */
    private boolean screenOn = true;
    private boolean screenReceiverRegistered = false;

    /**
     * initGrowIo reads this, so setStartBySdk must run before it for the value to reach analytics.
     */
    private boolean startBySdk = false;
    private boolean initDownCacheResult = false;

    public static BTApp getInstances() {
        return instances;
    }

    public static Context getContext() {
        return context;
    }

    public static boolean isIsInitSucc() {
        return isInitSucc;
    }

    public static String getUa() {
        return UserAgentUtil.getUserAgent();
    }

    public static int getStatusBarHeight(Context context) {
        return DimensionUtils.getStatusBarHeight(context);
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        ChannelSdk.getInstance().attach(this);
    }

    @Override
    public void onCreate() {
        // Set before super.onCreate so that code the base class runs during its own onCreate can
        // already use the statics.
        instances = this;
        context = this;
        super.onCreate();
        readVersion();
        // MMKV must be initialized before any store is opened, so it comes ahead of the managers
        // and SDKs set up below.
        MMKV.initialize(this);
        AppUtils.init(this);
        ActivityLifecycleManager.getInstance().init(this);
        registerActivityLifecycleCallbacks(resumeCallbacks);
        NetWorkMonitorManager.getInstance().init(this);
        ChannelSdk.getInstance().init(this);
        // Kept for getInitDownCacheResult. False means no download folder could be made and
        // AppConfig.downloadPath was left unchanged.
        initDownCacheResult = initDownCache();
        initObviNex();
    }

    /**
     * 小程序 SDK：小程序商店的 key、secret、API 服务器取自设置 app.applet.key、app.applet.secret、
     * app.applet.api（默认为 app.api.base 的服务器）；key 为空时 SDK 不初始化。
     * 小游戏的 SDK 调用交给 MiniGameSdkListener，小游戏对主进程的调用由 MiniGameProcessHandler 应答。
     */
    private void initObviNex() {
        ObviNexBean store = new ObviNexBean();
        store.setAppKey(System.getProperty("app.applet.key", ""));
        store.setAppSecret(System.getProperty("app.applet.secret", ""));
        Uri api = Uri.parse(System.getProperty("app.api.base", "https://api.example/appapi/"));
        // Only the scheme and authority of the base are kept, so a path such as /appapi/ is
        // dropped. A port survives because the encoded authority includes it.
        store.setApiUrl(System.getProperty("app.applet.api", api.getScheme() + "://" + api.getEncodedAuthority()));
        store.setApiPrefix("/api/v1/mop/");
        setObviNexInitData(store, new MiniGameSdkListener(), null);
        FinAppClient.INSTANCE.getAppletApiManager().setAppletProcessCallHandler(new MiniGameProcessHandler(this));
    }

    private void readVersion() {
        try {
            PackageInfo info = getPackageManager().getPackageInfo(getPackageName(), 0);
            // versionName may be null, and version then becomes an empty string.
            version = info.versionName == null ? "" : info.versionName;
            versionCode = info.versionCode;
        } catch (Exception e) {
            // On failure the version fields keep their defaults and startup goes on.
            e.printStackTrace();
        }
    }

    /**
     * 应用专属目录无需存储权限；建不出来时才必须申请存储权限
     */
    private boolean initDownCache() {
        // getExternalFilesDir returns null when shared storage is unavailable, and the internal
        // files folder is then used instead.
        File dir = getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        if (dir == null) {
            dir = new File(getFilesDir(), "download");
        }
        // An existing folder counts as ready without calling mkdirs. mkdirs also creates missing
        // parents and returns false on failure.
        boolean ready = dir.exists() || dir.mkdirs();
        if (ready) {
            AppConfig.downloadPath = dir.getAbsolutePath();
        }
        return ready;
    }

    public boolean getInitDownCacheResult() {
        return initDownCacheResult;
    }

    /**
     * Synchronized on the Application, the same lock getHttpServerKt uses, so concurrent first
     * calls build one instance instead of two.
     */
    public synchronized HttpServer getHttpServer() {
        if (httpServer == null) {
            httpServer = HttpClientFactory.INSTANCE.createHttpService();
        }
        return httpServer;
    }

    public synchronized HttpServerKt getHttpServerKt() {
        if (httpServerKt == null) {
            httpServerKt = HttpClientFactory.INSTANCE.createSuspendHttpService();
        }
        return httpServerKt;
    }

    public MutableLiveData<Boolean> getResumeStatus() {
        return resumeStatus;
    }

    public boolean isStartBySdk() {
        return startBySdk;
    }

    public void setStartBySdk(boolean startBySdk) {
        this.startBySdk = startBySdk;
    }

    /**
     * Bugly 崩溃上报；App ID 取自清单的 BUGLY_APPID
     */
    public void initBugConfig() {
        CrashReport.UserStrategy strategy = new CrashReport.UserStrategy(this);
        strategy.setAppChannel(AppInfoUtils.getChannel());
        strategy.setAppVersion(version);
        strategy.setAppPackageName(getPackageName());
        CrashReport.initCrashReport(this, strategy);
        // Crash reports are tagged with the same guest id that initGrowIo sends to analytics.
        CrashReport.setUserId(GuestIdManager.getInstance().getGuestId());
    }

    /**
     * GrowingIO 访问用户变量（游客ID、渠道、是否由 SDK 拉起）
     */
    public void initGrowIo() {
        String guestId = GuestIdManager.getInstance().getGuestId();
        GGSMD.setVisitorInfo(this, guestId, guestId, startBySdk);
    }

    /**
     * 锁屏广播：熄屏时视为退到后台，亮屏解锁后按当前页面恢复
     */
    public void registerScreenReceiver() {
        // The flag makes repeat calls return early, so the receiver is registered at most once.
        if (screenReceiverRegistered) {
            return;
        }
        screenReceiverRegistered = true;
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_SCREEN_OFF);
        filter.addAction(Intent.ACTION_SCREEN_ON);
        filter.addAction(Intent.ACTION_USER_PRESENT);
        registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // Only SCREEN_OFF clears screenOn, while SCREEN_ON and USER_PRESENT both set it.
                // Foreground still needs a resumed activity as well.
                screenOn = !Intent.ACTION_SCREEN_OFF.equals(intent.getAction());
                updateResumeStatus();
            }
        }, filter);
    }

    private void updateResumeStatus() {
        // Example: one resumed activity with the screen off gives false, and the screen turning on
        // with the same count gives true.
        boolean resumed = screenOn && resumedCount > 0;
        // setValue runs only on a change, so observers see no repeated values. The callers run on
        // the main thread, which setValue requires.
        if (resumeStatus.getValue() == null || resumeStatus.getValue() != resumed) {
            resumeStatus.setValue(resumed);
        }
    }

    private final ActivityLifecycleCallbacks resumeCallbacks = new ActivityLifecycleCallbacks() {
        @Override
        public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
        }

        @Override
        public void onActivityStarted(@NonNull Activity activity) {
        }

        @Override
        public void onActivityResumed(@NonNull Activity activity) {
            resumedCount++;
            updateResumeStatus();
        }

        @Override
        public void onActivityPaused(@NonNull Activity activity) {
            resumedCount--;
            updateResumeStatus();
        }

        @Override
        public void onActivityStopped(@NonNull Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(@NonNull Activity activity) {
        }
    };
}
