/*
 * Decides by device manufacturer whether a home-screen shortcut may be added, and drives the tip
 * dialogs and failure reporting around that attempt. checkShortcutPermission stores the activity
 * and shortcut id in the singleton, then either shows the no-permission dialog or asks the
 * listener to create the shortcut. When the state is unknown it also posts shortCutRunnable on the
 * main-thread Handler 500 ms later to check whether the shortcut now exists. The report-once and
 * permission-unknown flags in WebConstants are set here and cleared by the runnables and the
 * dismiss path. Only one tip dialog is shown at a time.
 */
package com.game.sdk.helper.shortcut;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.game.sdk.R;
import com.game.sdk.bean.MiniGameInfo;
import com.game.sdk.bean.ShortCutTipsDialogBean;
import com.game.sdk.dialog.ShortcutTipsDialog;
import com.game.sdk.obvinex.helper.GGSMDHelper;
import com.game.sdk.obvinex.listener.ShortcutListener;
import com.game.sdk.manager.FinAppProcessDataManager;
import com.game.sdk.utils.WebConstants;
import com.growingio.android.sdk.autoburry.VdsAgent;

/**
 * 快捷方式权限管理类
 * 负责检查和处理 Android 设备上添加桌面快捷方式的权限
 * 支持华为 EMUI、小米 MIUI、OPPO、vivo、三星、魅族等主流厂商
 */
public class ShortcutPermission {
    /** 单例实例 */
    private static volatile ShortcutPermission shortcutPermission;
    /** 主线程 Handler */
    private static final Handler mHandler = new Handler(Looper.getMainLooper());
    /** 设备制造商标识（小写） */
    private final String MARK = Build.MANUFACTURER.toLowerCase();
    /** 快捷方式 ID */
    private String mShortCutId = "";
    /** 快捷方式提示弹窗 */
    private volatile ShortcutTipsDialog shortcutTipsDialog;
    /** 权限检查成功 */
    public static final int PERMISSION_GRANTED = 0;
    /** 权限检查失败 */
    public static final int PERMISSION_DENIED = -1;
    /** 需要用户授权 */
    public static final int PERMISSION_ASK = 1;
    /** 权限状态未知 */
    public static final int PERMISSION_UNKNOWN = 2;
    /** 当前 Activity 上下文 */
    private AppCompatActivity mActivity = null;

    /**
     * 权限检查核心方法
     * 根据设备制造商调用相应的权限检查器
     * @param context Android 上下文
     * @return 权限状态码
     */
    private int check(Context context) {
        // MARK is lowercased, so matching ignores case; for example "HUAWEI" becomes "huawei".
        // Samsung and Meizu count as granted without a check, and any other maker yields
        // PERMISSION_UNKNOWN. Branches are tested in order, so a name containing several markers
        // takes the first one that matches.
        if (MARK.contains("huawei")) {
            return ShortcutPermissionChecker.getInstance().checkOnEMUI(context);
        } else if (MARK.contains("xiaomi")) {
            return ShortcutPermissionChecker.getInstance().checkOnMIUI(context);
        } else if (MARK.contains("oppo")) {
            return ShortcutPermissionChecker.getInstance().checkOnOPPO(context);
        } else if (MARK.contains("vivo")) {
            return ShortcutPermissionChecker.getInstance().checkOnVIVO(context);
        } else if (MARK.contains("samsung") || MARK.contains("meizu")) {
            return PERMISSION_GRANTED;
        }
        return PERMISSION_UNKNOWN;
    }

    /**
     * 获取单例实例
     * @return ShortcutPermission 实例
     */
    public static ShortcutPermission getInstance() {
        // Double-checked locking: the volatile field makes the instance built inside the lock
        // visible to threads that skip the lock.
        if (shortcutPermission == null) {
            synchronized (ShortcutPermission.class) {
                if (shortcutPermission == null) {
                    shortcutPermission = new ShortcutPermission();
                }
            }
        }

        return shortcutPermission;
    }

    /**
     * 取消快捷方式提示轮询任务
     */
    public void cancelTipsShortCut() {
        // Removes every queued shortCutRunnable that has not yet run, for example one posted by
        // pollTipsShortCut; does nothing if none is queued.
        mHandler.removeCallbacks(shortCutRunnable);
    }

    /**
     * 取消快捷方式状态监测任务
     */
    public void cancelTransShowQuickStatus() {
        mHandler.removeCallbacks(shortCutStatusRunnable);
    }

    /**
     * 检查快捷方式权限
     * @param activity Activity 上下文
     * @param id 快捷方式 ID
     * @param listener 快捷方式监听器
     */
    public void checkShortcutPermission(AppCompatActivity activity, String id, ShortcutListener listener) {
        // Kept for later use by shortCutRunnable and createShortSuccessTips, so each call replaces
        // the previous activity and id.
        mActivity = activity;
        mShortCutId = id;

        int result = check(activity);

        // Arms the one-shot failure report, which reportDesktopAddResult later disarms.
        WebConstants.INSTANCE.setReportShortCutClickResult(true);

        // Denied: show the type 1 dialog and report failure right away, while the flag just armed
        // is still set.
        if (result == PERMISSION_DENIED) {
            openTipsDialog(activity, listener, 1);
            reportDesktopAddResult(false);
        } else if (result == PERMISSION_UNKNOWN) {
            // Unknown: flag the state, attempt creation anyway, and check 500 ms later whether the
            // shortcut really exists.
            WebConstants.INSTANCE.setShortCutPermissionUnknown(true);
            listener.createShortcut();
            ShortcutPermission.getInstance().pollTipsShortCut(500);
        } else {
            // Any other result, including PERMISSION_ASK, creates the shortcut directly.
            listener.createShortcut();
        }
    }

    /**
     * 上报桌面添加失败结果
     * @param bl 是否直接上报
     */
    private void reportDesktopAddResult(boolean bl) {
        // Reports when the armed flag is set or bl is true, then disarms the flag, so an unforced
        // call reports at most once per armed click.
        if (!WebConstants.INSTANCE.getReportShortCutClickResult() && !bl) return;
        WebConstants.INSTANCE.setReportShortCutClickResult(false);
        String status = "失败";
        GGSMDHelper.INSTANCE.reportWithGame("gio_desktop_results_click", status);
    }

    /**
     * 创建快捷方式成功提示弹窗
     */
    public void createShortSuccessTips() {
        // Skips when no activity is stored or it is finishing, since the dialog needs a live
        // fragment manager; opens type 3 with a no-op listener.
        if (mActivity != null && !mActivity.isFinishing()) {
            openTipsDialog(mActivity, () -> {
            }, 3);
        }
    }

    /**
     * 轮询快捷方式状态任务
     * 检查用户是否允许创建快捷方式
     */
    private final Runnable shortCutRunnable = () -> {
        // The unknown flag is cleared first, so it resets even when the id or activity is missing.
        // If no shortcut with the stored id is found, the type 2 dialog opens and a forced failure
        // report is sent.
        WebConstants.INSTANCE.setShortCutPermissionUnknown(false);
        // 判断用户点击的结果
        if (!TextUtils.isEmpty(mShortCutId) && mActivity != null) {
            boolean exitShortcut = ShortcutCore.Companion.getINSTANCE().fetchExitShortcut(mActivity, mShortCutId);
            if (!exitShortcut) {
                openTipsDialog(mActivity, () -> {

                }, 2);

                reportDesktopAddResult(true);
            }
        }
    };

    /**
     * 轮询快捷方式状态
     * @param delay 延迟时间（毫秒）
     */
    public void pollTipsShortCut(long delay) {
        // Each call queues another run; earlier runs stay queued unless cancelTipsShortCut removes
        // them.
        mHandler.postDelayed(shortCutRunnable, delay);
    }

    /**
     * 重置快捷方式权限未知状态
     */
    private final Runnable shortCutStatusRunnable = () -> WebConstants.INSTANCE.setShortCutPermissionUnknown(false);

    /**
     * 启动快捷方式状态监测
     */
    public void transShowQuickDialogStatus() {
        // Clears the unknown flag 500 ms later unless cancelTransShowQuickStatus removes the task
        // first.
        mHandler.postDelayed(shortCutStatusRunnable, 500);
    }

    /**
     * 关闭提示弹窗
     */
    public void dismissTipsDialog() {
        // The flag is cleared even when no dialog exists; dismiss runs only while the fragment
        // still holds a dialog.
        WebConstants.INSTANCE.setShortCutPermissionUnknown(false);
        if (shortcutTipsDialog != null && shortcutTipsDialog.getDialog() != null) {
            shortcutTipsDialog.dismiss();
        }
    }

    /**
     * 获取提示弹窗数据
     * @param activity Activity 上下文
     * @param type 提示类型：1-权限不足 2-创建失败 3-创建成功
     * @return ShortCutTipsDialogBean 对象
     */
    private ShortCutTipsDialogBean getTipsBean(AppCompatActivity activity, int type) {
        // The type 1 strings are the defaults, so any type other than 2 or 3 also gets them.
        String title, content, cancel, confirm;
        title = activity.getString(R.string.web_short_cut_no_permission_title);
        content = activity.getString(R.string.web_short_cut_no_permission_content);
        cancel = activity.getString(R.string.web_short_cut_no_permission_cancel);
        confirm = activity.getString(R.string.web_short_cut_no_permission_goto);

        if (type == 2) {
            title = activity.getString(R.string.web_short_cut_create_fail_title);
            content = activity.getString(R.string.web_short_cut_create_fail_content);
            cancel = activity.getString(R.string.web_short_cut_create_fail_cancel);
            confirm = activity.getString(R.string.web_short_cut_create_fail_goto);
        } else if (type == 3) {
            // The success dialog reuses the create-failure title string.
            title = activity.getString(R.string.web_short_cut_create_fail_title);
            MiniGameInfo gameInfo = FinAppProcessDataManager.INSTANCE.getMiniGameInfo();
            String gameName = "";
            boolean hasGift = false;
            if (gameInfo != null) {
                gameName = gameInfo.getGameName();
                hasGift = gameInfo.getHasGift();
            }
            // Names longer than 9 characters are cut; a 12-character name keeps its first 9
            // characters plus "...". Missing game info leaves the name empty.
            if (!TextUtils.isEmpty(gameName) && gameName.length() > 9) {
                gameName = gameName.substring(0, 9) + "...";
            }

            if (hasGift)
                content = activity.getString(R.string.web_short_cut_create_success_content_gift);
            else
                content = activity.getString(R.string.web_short_cut_create_success_content);
            // content serves as a format string with gameName as its only argument.
            content = String.format(content, gameName);
            cancel = "";

            confirm = activity.getString(R.string.web_short_cut_create_success_cancel);
        }

        return new ShortCutTipsDialogBean(title, content, cancel, confirm);
    }

    /**
     * 打开快捷方式提示对话框
     * @param activity Activity 上下文
     * @param listener 快捷方式监听器
     * @param type 对话框类型：1-权限不足 2-创建失败 3-创建成功
     */
    private void openTipsDialog(AppCompatActivity activity, ShortcutListener listener, int type) {
        // Returns early while a tip dialog is showing, so a second request of any type is dropped
        // instead of stacking.
        if (shortcutTipsDialog != null && shortcutTipsDialog.getDialog() != null && shortcutTipsDialog.getDialog().isShowing())
            return;
        ShortCutTipsDialogBean tipsBean = getTipsBean(activity, type);
        // The new fragment replaces the field, so dismissTipsDialog acts on the most recent
        // dialog.
        shortcutTipsDialog = new ShortcutTipsDialog(tipsBean, listener, type);
        DialogFragment dialog = shortcutTipsDialog;
        FragmentManager fragmentManager = activity.getSupportFragmentManager();
        dialog.show(fragmentManager, "shortcutDialog");
        // Passes the same fragment manager and tag to the VdsAgent hook after show().
        VdsAgent.showDialogFragment(dialog, fragmentManager, "shortcutDialog");
    }
}
