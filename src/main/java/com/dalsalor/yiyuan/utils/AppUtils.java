/*
 * Keeps app-wide static state and a set of unrelated helpers. init must run first: it stores the
 * Application and registers lifecycle callbacks that add each created activity to a list in
 * creation order, remove it on destroy, and weakly track whichever activity last saw a lifecycle
 * event. Methods that find the top activity, finish stacked screens or report going to the
 * background read that shared state. The other helpers install a downloaded APK, build
 * encyclopedia and community URLs, animate a button and format values for display.
 */
package com.dalsalor.yiyuan.utils;

import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Vibrator;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import cn.jpush.android.api.JPushInterface;

import com.dalsalor.common.db.entity.DownloadEntity;
import com.dalsalor.common.utils.GGSMD;
import com.dalsalor.yiyuan.bean.classifyGame.DiscoverTypeBean;
import com.dalsalor.yiyuan.main.download.DownloadEntityManager;
import com.dalsalor.yiyuan.main.helper.InstallHelper;
import com.dalsalor.yiyuan.main.home.activity.MainActivity;
import com.dalsalor.yiyuan.main.splash.SplashActivity;
import com.dalsalor.yiyuan.manager.NimManager;
import com.dalsalor.yiyuan.provider.YYFileProvider;

import app.util3.MessageUtil;
import app.util3.ZipCommentUtils;
import reporter.DownloadReporter;
import download.DownloadStatus;
import errorlog.ErrorReport;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.LinkedList;
import java.util.List;

/**
 * The lists and references here are static; activities are removed in onActivityDestroyed, and the
 * current activity is only weakly held. (Extends AppPackageUtils so its package helpers can be
 * called as AppUtils.x, as callers do.)
 */
@SuppressLint("StaticFieldLeak")
public class AppUtils extends AppPackageUtils {

    /*****************************以下是本地上次activity信息和生命周期********************************************************/
    public static Context appContext;
    /**
     * Holds live activities in creation order, so index 0 is the oldest; finishOtherActivities
     * depends on that order.
     */
    public static List<Activity> activities = new LinkedList<>();
    public static Application application;


    /**
     * Weak so a finished activity can still be collected. It is null until the first callback
     * after init, and the same reference object is also stored in Utils.sTopActivityWeakRef.
     */
    public static WeakReference<Activity> currentActivity;
    public static AppStateListener listener;

    /**
     * Activities created before this call are never added to the list, so it must run before the
     * first activity starts.
     */
    public static void init(@NonNull final Application app) {
        appContext = app;
        application = app;
        AppSessionHelper.init(app);
        app.registerActivityLifecycleCallbacks(lifecycleCallbacks);
    }

    /**
     * 获取Application，未初始化时抛出异常
     */
    public static Application getApplication() {
        Application app = application;
        if (app == null) {
            throw new NullPointerException("u should init first");
        }
        return app;
    }


    /**
     * 获取当前栈顶的Activity（若有）
     */
    public static Activity getCurrentActivity() {
        // Returns null before any activity was tracked, and also after the referenced activity has
        // been collected.
        return currentActivity == null ? null : currentActivity.get();
    }

    public static void setListener(AppStateListener listener2) {
        listener = listener2;
    }

    public static AppStateListener getListener() {
        return listener;
    }

    public static AppStateListener getListenerInstance() {
        return getListener();
    }


    public interface AppStateListener {
        void onForeground();

        void onBackground();
    }


    /**
     * Walks from the newest entry back toward index 1, finishing each one until it meets a
     * MainActivity. The entry at index 0 is never finished. For [Splash, Main, A] only A is
     * finished; for [Main, A, B], B and then A are finished. finish() does not remove entries at
     * once, since removal happens in onActivityDestroyed, so indices stay stable during the loop.
     */
    public static void finishOtherActivities() {
        if (activities.size() > 1) {
            for (int i = activities.size() - 1; i > 0; i--) {
                if (activities.get(i) instanceof MainActivity) {
                    return;
                } else {
                    activities.get(i).finish();
                }
            }
        }
    }


    /**
     * Does nothing when no activity is tracked; MOVE_TASK_WITH_HOME also brings the home screen in
     * behind the task.
     */
    public static void bringAppToFront() {
        Activity activity = getCurrentActivity();
        if (activity != null) {
            ActivityManager am = (ActivityManager) activity.getSystemService(Context.ACTIVITY_SERVICE);
            am.moveTaskToFront(activity.getTaskId(), ActivityManager.MOVE_TASK_WITH_HOME);
        }
    }

    /**
     * 判断一个字符串是否为空
     */
    public static boolean isBlank(String string) {
        // Null, empty and whitespace-only strings all count as blank.
        if (string == null) {
            return true;
        }
        if (TextUtils.isEmpty(string.trim())) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 判断指定点的坐标是否在某个view里面
     */
    public static boolean isPointInView(View view, int x, int y) {
        // The bounds come from the view's on-screen position plus its measured size, with every
        // edge inclusive. A view at (10,20) measuring 100x50 matches x 10..110 and y 20..70.
        if (view == null) return false;
        int[] position = new int[2];
        view.getLocationOnScreen(position);
        int left = position[0];
        int top = position[1];
        int right = left + view.getMeasuredWidth();
        int bottom = top + view.getMeasuredHeight();
        return y >= top && y <= bottom && x >= left && x <= right;
    }

    public static List<Activity> getActivities() {
        return activities;
    }



    /**
     * Created, started and resumed all refresh the current activity, so it follows whichever
     * activity most recently came forward.
     */
    public static Application.ActivityLifecycleCallbacks lifecycleCallbacks = new Application.ActivityLifecycleCallbacks() {
        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            activities.add(activity);
            updateCurrentActivity(activity);
        }

        @Override
        public void onActivityStarted(Activity activity) {
            updateCurrentActivity(activity);
        }

        @Override
        public void onActivityResumed(Activity activity) {
            updateCurrentActivity(activity);
            // SplashActivity is skipped in both resume and pause, which keeps the push SDK's
            // resume and pause calls paired.
            if (activity instanceof SplashActivity) {
                return;
            }
            JPushInterface.onResume(activity);
        }

        @Override
        public void onActivityPaused(Activity activity) {
            if (activity instanceof SplashActivity) {
                return;
            }
            JPushInterface.onPause(activity);
        }

        @Override
        public void onActivityStopped(Activity activity) {
            // Reports background only if the stopped activity is still the current one. When
            // moving from one screen to another, Android starts and resumes the new activity
            // before stopping the old one, so currentActivity has already changed and no
            // background event fires.
            if (currentActivity.get() == activity) {
                if (getListenerInstance() != null) {
                    getListenerInstance().onBackground();
                }
            }
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            activities.remove(activity);
        }
    };

    public static void updateCurrentActivity(Activity activity) {
        setCurrentActivity(activity);
    }

    public static void setCurrentActivity(Activity activity) {
        // Builds a new reference only when the activity differs, so repeated callbacks for the
        // same activity keep the existing reference object.
        if (currentActivity == null || !activity.equals(currentActivity.get())) {
            currentActivity = new WeakReference<>(activity);
            Utils.sTopActivityWeakRef = currentActivity;
        }
    }

    /**
     * Compares the exact class. If that class is already on top, the task is brought forward
     * instead of starting a duplicate; with no tracked activity nothing happens.
     */
    public static void startActivityIfNotTop(Class mClass) {
        Activity activity = getCurrentActivity();
        if (activity == null) {
            return;
        }
        if (mClass == activity.getClass()) {
            bringAppToFront();
        } else {
            Intent intent = new Intent(activity, mClass);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            activity.startActivity(intent);
        }
    }

    /**
     * 安装已下载的apk文件
     */
    public static void installDownloadedApk(String path, Context context,boolean alreadyReported, DownloadEntity taskDownloadInfo) {

        // When a download record matches the path, it is marked as shown-installed with status 2
        // and saved before the archive is parsed. An already-installed package opens the uninstall
        // flow and stops. A parsed, uninstalled package is reported once, unless alreadyReported
        // is set. An unparseable archive shows a message, sends two error reports and stops. After
        // that, the file must exist and be larger than 10 KiB before installing.
        try {
            AppLogUtil.logDebug("", "install==path==" + path);
            File file = new File(path);
            DownloadEntity downloadEntity = DownloadEntityManager.getInstance(context).findByPath(path);
            if (downloadEntity != null) {
                AppLogUtil.logDebug("", "install==url==" + downloadEntity.getUrl());
                downloadEntity.setShowInstalled(true);
                downloadEntity.setStatus(2);
                DownloadEntityManager.getInstance(context).saveTask(downloadEntity);
                // The archive is parsed from the record's own path, which findByPath matched
                // against the argument.
                PackageInfo packageInfo = getApplication()
                        .getPackageManager()
                        .getPackageArchiveInfo(downloadEntity.getPath(),
                                PackageManager.GET_ACTIVITIES);
                if (packageInfo != null) {
                    if (AppInfoUtils.isAppInstalled(getApplication().getApplicationContext(),
                            packageInfo.packageName)) {
                        AppInfoUtils.uninstallApp(getApplication().getApplicationContext(),
                                packageInfo.packageName);
                        return;
                    }else {
                        // alreadyReported lets callers that already sent the install report avoid
                        // sending it twice.
                        if (!alreadyReported) {
                            DownloadStatus status = new DownloadStatus(downloadEntity.getUrl(), DownloadStatus.TYPE_INSTALL);
                            DownloadReporter.getInstance(context).report(downloadEntity, status);
                        }
                    }
                }else {
                    MessageUtil.showMessageWithContext(context.getApplicationContext(), "文件有误,请重新下载-5");
                    ErrorReport.reportError(downloadEntity.getGameId(),
                            downloadEntity.getGameName(),
                            "文件有误,请重新下载-5,包解析异常" + AppInfoUtils.getDeviceInfo(),
                            downloadEntity.getUrl());
                    GGSMD.reportGameLoadError(downloadEntity.getGameId(),
                            downloadEntity.getGameName(),
                            "点击触发安装-包解析异常-文件大小：" + file.length() + ",文件路径：" + downloadEntity.getPath() + ",下载链接：" + downloadEntity.getUrl());
                    return;
                }
            }
            // This point is also reached when no download record matches the path, and then the
            // checks use only the file.
            boolean exist = file.exists();
            // 10 * 1024 = 10240 bytes; anything at or below that size is treated as a broken
            // download.
            boolean fileOk = FileSystemUtils.getFileSize(file) > 10 * 1024;

            if (exist && fileOk) {
                // When StringUtils.isValid accepts the archive's zip comment, installation goes
                // through InstallHelper; otherwise the system installer is launched directly.
                if (StringUtils.isValid(ZipCommentUtils.getZipComment(file.getAbsolutePath()))) {

                    InstallHelper.getInstance().installFile(file);
                } else {
                    launchApkInstaller(file);
                }
            } else {
                MessageUtil.showMessageWithContext(context.getApplicationContext(), "文件有误,请重新下载-6");
                ErrorReport.reportError(downloadEntity.getGameId(),
                        downloadEntity.getGameName(),
                        "文件有误,请重新下载-6,包解析异常 " + exist + AppInfoUtils.getDeviceInfo() + "  " + fileOk,
                        downloadEntity.getUrl());
            }
        } catch (Exception e) {
            // Any failure in the steps above is only logged, so callers get no signal that
            // installation did not start.
            AppLogUtil.logDebug("", "install22==" + e.getMessage());
            e.printStackTrace();
        }
    }


    /**
     * @description  根据卡片类型返回标题文案
     */
    public static String getCartTypeTitle(DiscoverTypeBean mData) {
        // Maps card type codes 0 through 8 to display labels; any other code gives an empty
        // string.
        switch (mData.getCartType()) {
            case 0:
                return "648礼包-专题卡片";
            case 1:
                return "自定义多游专题卡片";
            case 2:
                return "开服开测 - 专题";
            case 3:
                return "猜你喜欢 - 专题";
            case 4:
                return "新游榜 - 专题";
            case 5:
                return "分类页引导卡片";
            case 6:
                return "648 代金券 -专题卡片";
            case 7:
                return "预约卡片";
            case 8:
                return "专题页卡片";

            default:
                return "";
        }
    }

    /**
     * 启动安装器安装apk
     */
    public static void launchApkInstaller(File apkFile) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.setDataAndType(YYFileProvider.getUriForFile(appContext.getApplicationContext(), apkFile), "application/vnd.android.package-archive");
        } else {
            intent.setDataAndType(Uri.fromFile(apkFile), "application/vnd.android.package-archive");
        }
        // Starting from an application context needs FLAG_ACTIVITY_NEW_TASK, which was set above.
        appContext.startActivity(intent);
    }

    public static int encyclopediaId;//游戏百科id
    public static void setEncyclopediaId(String code) {
        // Null, non-numeric or out-of-range codes leave the id at 0.
        try {
            encyclopediaId = Integer.parseInt(code);
        } catch (Exception e) {
            encyclopediaId = 0;
        }
    }

    public static String getDefaultEncyclopediaUrl() {
        // Id 0 adds a tid parameter taken from NimManager's team id, while a non-zero id gives a
        // bare path. For example, 12 gives ".../encyclopedia/12" and 0 gives
        // ".../encyclopedia/0?tid=" plus the team id.
        return (encyclopediaId  == 0 ? "https://share.gamebox.example/game/encyclopedia/"+encyclopediaId+"?tid="
                + NimManager.getInstance().getTeamId() : "https://share.gamebox.example/game/encyclopedia/"+encyclopediaId).trim();
    }
    public static String getEncyclopediaUrl(int id) {
        return (id  == 0 ? "https://share.gamebox.example/game/encyclopedia/"+id+"?tid="
                + NimManager.getInstance().getTeamId() : "https://share.gamebox.example/game/encyclopedia/"+id).trim();
    }

    public static String appendCommunityParams(String url, String communityId, String objId, String circleId, String circleTid) {
        if (isBlank(url)) {
            return "";
        }
        if (!url.contains("circleId=") && !isBlank(circleId)) {
            if (url.contains("?")) {
                url += "&circleId=" + circleId;
            } else {
                url += "?circleId=" + circleId;
            }
        }
        if (!url.contains("circleTid=") && !isBlank(circleTid)) {
            if (url.contains("?")) {
                url += "&circleTid=" + circleTid;
            } else {
                url += "?circleTid=" + circleTid;
            }
        }

        // The text check skips parsing when "communityId" appears nowhere. When the text does
        // appear, the parsed parameters decide, so a match elsewhere in the URL still gets the
        // pair appended.
        if (!url.contains("communityId") || !StringUtils.getUrlParams(url).containsKey("communityId")) {
            if (url.contains("?")) {
                url = url + "&communityId=" + communityId + "&objId=" + objId;
            } else {
                url = url + "?communityId=" + communityId + "&objId=" + objId;
            }
        }
        return url;
    }

    public static String appendOpenId(String pageUrl, String openid) {
        String url;

        if (isBlank(pageUrl)) {
            return "";
        } else {
            url = pageUrl;
        }

        // Same rule as for communityId: the URL is parsed only when "openid" appears in its text,
        // and the parameter is added unless it is an actual key.
        if (!url.contains("openid") || !StringUtils.getUrlParams(url).containsKey("openid")) {
            if (url.contains("?")) {
                url = url + "&openid=" + openid;
            } else {
                url = url + "?openid=" + openid;
            }
        }

        return url;

    }

    public static void vibrate2(Context context,long milliseconds) {
        Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        vibrator.vibrate(milliseconds);
    }
    /**
     * @description 旋转调整按钮动画，从0度旋转到45度
     */
    public static void rotateUp(ImageView view) {
        // The tag records the rotated state (true here, false in rotateDown), so callers can pick
        // the opposite animation next time; each turn takes 200 ms.
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, "rotation", 0f, 45f);
        animator.setDuration(200);
        animator.start();
        view.setTag(true);
    }
    /**
     * @description 旋转调整按钮动画，从45度旋转到0度
     */
    public static void rotateDown(ImageView view) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, "rotation", 45f, 0f);
        animator.setDuration(200);
        animator.start();
        view.setTag(false);
    }

    /**
     * canPlay takes priority and gives 2. Otherwise install status 2 maps to 4, 1 maps to 1, and
     * any other value maps to 3.
     */
    public static int resolveStatus(boolean canPlay, int installStatus) {
        if (canPlay) {
            return 2;
        }
        if (installStatus == 2) {
            return 4;
        }
        if (installStatus == 1) {
            return 1;
        }
        return 3;
    }

    /**
     * The result is minutes and seconds joined by a dot, not decimal minutes. 125000 ms gives
     * "2.05min" and 90000 ms gives "1.30min". Values under 100 ms give "", and 100 to 999 ms give
     * "0.00min".
     */
    public static String formatDuration(long duration) {
        if (duration < 100) {
            return "";
        }
        long mins = duration / 1000 / 60;
        long sec = (duration / 1000) % 60;
        //格式化小数
        String minsNum = mins + ".";
        String secNum;
        if (sec < 10) {
            secNum = minsNum + "0" + sec;
        } else {
            secNum = minsNum + sec;
        }
        return secNum + "min";
    }
}
