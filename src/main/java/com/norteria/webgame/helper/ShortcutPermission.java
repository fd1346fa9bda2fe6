/*
 * Decides from the device manufacturer whether a home-screen shortcut may be added, then either
 * asks a listener to create it or shows a tips dialog. A single lazily created instance keeps the
 * last activity, shortcut id and gift status from checkShortcutPermission, which the delayed
 * runnables and createShortSuccessTips read later. When the result is unknown, creation is
 * attempted and a check is posted on a main-looper handler 500 ms later, showing and reporting the
 * failure dialog if the shortcut is not found. A shared constants object carries the unknown-state
 * and report-once flags, and only one tips dialog is shown at a time.
 */
package com.norteria.webgame.helper;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.norteria.webgame.R;
import com.norteria.webgame.bean.ShortCutTipsDialogBean;
import com.norteria.webgame.dialog.ShortcutTipsDialog;
import com.norteria.webgame.domin.ShortcutListener;
import com.norteria.webgame.util.GIOUtils;
import com.norteria.webgame.util.WebConstants;

public class ShortcutPermission {

    public static final int PERMISSION_ASK = 1;          // 权限未判定
    public static final int PERMISSION_DENIED = -1;      // 权限未打开
    public static final int PERMISSION_GRANTED = 0;      // 权限打开
    public static final int PERMISSION_UNKNOWN = 2;      // 拉起其他权限

    /**
     * Lowercased once per instance so the substring tests in check ignore case.
     */
    private final String MARK = Build.MANUFACTURER.toLowerCase();
    private String mShortCutId = "";
    private AppCompatActivity mActivity = null;

    private volatile ShortcutTipsDialog shortcutTipsDialog = null;

    /**
     * Only the value 1 adds the gift line to the success message.
     */
    private int giftStatus = 0;//1、表示有礼包

    private static volatile ShortcutPermission shortcutPermission;

    /**
     * Static and bound to the main looper, so posted runnables run on the UI thread;
     * removeCallbacks matches by identity, which is why the runnables are held in fields.
     */
    private static final Handler mHandler = new Handler(Looper.getMainLooper());

    public static ShortcutPermission getInstance() {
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
     * Four manufacturer names route to the checker's vendor-specific checks, two more are treated
     * as granted without a check, and any other manufacturer yields PERMISSION_UNKNOWN.
     */
    private int check(Context context) {
        if (MARK.contains("huawei")) {
            return ShortcutPermissionChecker.getInstance().checkOnEMUI(context);
        } else if (MARK.contains("xiaomi")) {
            return ShortcutPermissionChecker.getInstance().checkOnMIUI(context);
        } else if (MARK.contains("oppo")) {
            return ShortcutPermissionChecker.getInstance().checkOnOPPO(context);
        } else if (MARK.contains("vivo")) {
            return ShortcutPermissionChecker.getInstance().checkOnVIVO(context);
        } else {
            if (MARK.contains("samsung") || MARK.contains("meizu")) {
                return ShortcutPermission.PERMISSION_GRANTED;
            }
            return ShortcutPermission.PERMISSION_UNKNOWN;
        }
    }

    //    1、检查桌面创建shortcut的权限
    public void checkShortcutPermission(AppCompatActivity activity, String shortCutId, int giftStatus, ShortcutListener shortcutListener) {
        // Stored before checking because the delayed runnable and the success tips read them
        // later; each call overwrites the previous activity and id.
        this.giftStatus = giftStatus;
        this.mActivity = activity;
        this.mShortCutId = shortCutId;
        int permission = check(activity);
        // Arms the report-once flag so the first failure report of this flow is sent.
        WebConstants.INSTANCE.setReportShortCutClickResult(true);
        if (permission == PERMISSION_DENIED) {
            // Denied: shows the status 1 dialog with the caller's listener and reports a failure,
            // which goes out because the flag was just armed.
            openTipsDialog(activity, shortcutListener, 1);
            reportDesktopAddResult(false);
        } else if (permission == PERMISSION_UNKNOWN) {
//            拉起其他
            WebConstants.INSTANCE.setShortCutPermissionUnknown(true);
            //拉起添加快捷
            shortcutListener.createShortcut();
            // Creation is tried without a known permission and checked 500 ms later by
            // shortCutRunnable, which also clears the unknown flag; cancelTipsShortCut withdraws
            // the check.
            ShortcutPermission.getInstance().pollTipsShortCut(500);
        } else {
            // PERMISSION_ASK and PERMISSION_GRANTED both go straight to creation.
            shortcutListener.createShortcut();
        }
    }

    private final Runnable shortCutRunnable = () -> {
        WebConstants.INSTANCE.setShortCutPermissionUnknown(false);
        //尝试判断桌面是否固定了快捷方式
        if (TextUtils.isEmpty(mShortCutId) || mActivity == null) {
            return;
        }
        // A false result shows the status 2 failure dialog with a no-op listener and reports with
        // showDialog true, so the report is sent whatever the flag holds.
        boolean result = ShortcutCore.Companion.getINSTANCE().fetchExitShortcut(mActivity, mShortCutId);
        if (!result) {
            openTipsDialog(mActivity, () -> {
            }, 2);
            reportDesktopAddResult(true);
        }
    };

    /**
     * Only clears the unknown flag; transShowQuickDialogStatus posts it after 500 ms and
     * cancelTransShowQuickStatus withdraws it.
     */
    private final Runnable shortCutStatusRunnable = () -> {
        WebConstants.INSTANCE.setShortCutPermissionUnknown(false);
    };

    public void cancelTipsShortCut() {
        mHandler.removeCallbacks(shortCutRunnable);
    }

    public void pollTipsShortCut(long delay) {
        mHandler.postDelayed(shortCutRunnable, delay);
    }

    public void transShowQuickDialogStatus() {
        mHandler.postDelayed(shortCutStatusRunnable, 500);
    }

    public void cancelTransShowQuickStatus() {
        mHandler.removeCallbacks(shortCutStatusRunnable);
    }


    public void createShortSuccessTips() {
        // Depends on mActivity set by an earlier checkShortcutPermission, and is skipped while
        // that activity is finishing.
        if (mActivity != null && !mActivity.isFinishing()) {
            openTipsDialog(mActivity, () -> {
            }, 3);
        }
    }

    public void dismissTipsDialog() {
        WebConstants.INSTANCE.setShortCutPermissionUnknown(false);
        if (shortcutTipsDialog != null && shortcutTipsDialog.getDialog() != null) {
            shortcutTipsDialog.dismiss();
        }
    }

    private void openTipsDialog(AppCompatActivity activity, ShortcutListener listener, int status) {
        // If a tips dialog is already showing, the new request is ignored rather than queued.
        if (shortcutTipsDialog != null) {
            if (shortcutTipsDialog.getDialog() != null && shortcutTipsDialog.getDialog().isShowing()) {
                return;
            }
        }
        ShortCutTipsDialogBean tipsDialogBean = getTipsBean(activity, status);
        shortcutTipsDialog = new ShortcutTipsDialog(tipsDialogBean, listener, status);
        DialogFragment dialogFragment = shortcutTipsDialog;
        FragmentManager fragmentManager = activity.getSupportFragmentManager();
        dialogFragment.show(fragmentManager, "shortcutDialog");
        // The same fragment, manager and tag are passed on after the fragment is shown.
        VdsAgent.showDialogFragment(dialogFragment, fragmentManager, "shortcutDialog");
    }

    /**
     * Status 2 selects the failure strings, status 3 keeps the failure title but builds a success
     * message, and 1 or any other value keeps the no-permission strings.
     */
    private ShortCutTipsDialogBean getTipsBean(AppCompatActivity activity, int status) {
        String title = activity.getString(R.string.web_short_cut_no_permission_title);
        String content = activity.getString(R.string.web_short_cut_no_permission_content);
        String cancel = activity.getString(R.string.web_short_cut_no_permission_cancel);
        String success = activity.getString(R.string.web_short_cut_no_permission_goto);
        if (status == 2) {
            title = activity.getString(R.string.web_short_cut_create_fail_title);
            content = activity.getString(R.string.web_short_cut_create_fail_content);
            cancel = activity.getString(R.string.web_short_cut_create_fail_cancel);
            success = activity.getString(R.string.web_short_cut_create_fail_goto);
        } else if (status == 3) {
            title = activity.getString(R.string.web_short_cut_create_fail_title);
            String gameName = WebConstants.INSTANCE.getGameName();
            // A 12-character name becomes its first 9 characters plus "...", 12 characters in all;
            // names of 9 or fewer stay unchanged.
            if (!TextUtils.isEmpty(gameName) && gameName.length() > 9) {
                gameName = gameName.substring(0, 9) + "...";
            }
            String strContent = activity.getString(R.string.web_short_cut_create_success_content);
            if (giftStatus == 1) {
                content = String.format(strContent, gameName) + "\\n在桌面首次打开游戏领取奖励礼包";
            } else {
                content = String.format(strContent, gameName);
            }
            success = activity.getString(R.string.web_short_cut_create_success_cancel);
            // Status 3 passes an empty cancel label and uses the success string as the confirm
            // label.
            cancel = "";
        }
        return new ShortCutTipsDialogBean(title, content, cancel, success);
    }

    private void reportDesktopAddResult(boolean showDialog) {
        // Sends when the flag is armed or showDialog is true, then disarms it, so the denied path
        // reports once per check while the delayed check reports each time it shows the failure
        // dialog.
        if (WebConstants.INSTANCE.getReportShortCutClickResult() || showDialog) {
            WebConstants.INSTANCE.setReportShortCutClickResult(false);
            GIOUtils.getInstance().h5game_desktop_results_click("失败", WebConstants.INSTANCE.getGameId(), WebConstants.INSTANCE.getGameName());
        }
    }

}
