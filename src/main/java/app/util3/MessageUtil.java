/*
 * Shows toast messages from any thread. On the main thread it calls ToastUtil directly; elsewhere
 * it posts the call with TaskUtils.post2, because ToastUtil.showToast returns without showing
 * anything off the main thread.
 */
package app.util3;

import android.content.Context;
import android.os.Looper;

import com.dalsalor.yiyuan.app.BTApp;
import com.dalsalor.yiyuan.utils.TaskUtils;

/**
 * 提示信息工具类
 */

public class MessageUtil {

    public static void showMessageRes(int msg) {
        // Resolves the string resource ID with the app context.
        MessageUtil.showMessageWithContext(BTApp.getContext(), BTApp.getContext().getString(msg));
    }

    /**
     * Makes no thread check, so a call from a background thread shows nothing.
     */
    public static void showMessageDirect(Context context, String showMsg) {
        ToastUtil.show(context, showMsg);
    }

    public static void showMessage(String showMsg) {
        MessageUtil.showMessageWithContext(BTApp.getContext(), showMsg);
    }

    public static void showMessageWithContext(Context context, String showMsg) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            ToastUtil.show(context, showMsg);
        } else {
            TaskUtils.INSTANCE.post2(() -> showMessageDirect(context, showMsg));
        }
    }
}
