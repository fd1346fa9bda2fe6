/*
 * Shows a centered custom toast built from an inflated layout, and rewrites some network error
 * texts into Chinese hints. Every entry point ends in showToast, which returns silently on a null
 * context or off the main thread. showAsync posts the work with TaskUtils.post2.
 */
package app.util3;

import android.content.Context;
import android.os.Looper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.dalsalor.yiyuan.app.BTApp;
import com.dalsalor.yiyuan.utils.TaskUtils;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.norteria.kapaiougdt00.R;

/**
 * 吐司工具类
 */

public class ToastUtil {

    public static void show(Context context, String message) {
        showToast(context, message, Toast.LENGTH_SHORT);
    }

    public static void showAsync(String message) {
        TaskUtils.INSTANCE.post2(() -> showInternal(message));
    }

    public static void showInternal(String message) {
        showMessageOnApp(message);
    }

    public static void showMessageOnApp(String showMessage) {
        // Uses the application instance as the context, not an activity.
        ToastUtil.show(BTApp.getInstances(), showMessage);
    }

    public static void showToast(Context context, String message, int ori) {
        // The context is checked only here; the view and the toast are built from BTApp.
        if (context == null) {
            return;
        }
        // Calls made off the main thread are dropped, not posted.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            return;
        }

        String showMessage = message;
        // For example, "No address associated with hostname" becomes 请检查网络状态.
        if (message.contains("No address associated with hostnam")) {
            showMessage = "请检查网络状态";
        }

        // This check runs on the text after the DNS rewrite. For example, "HttpException: HTTP
        // 489" becomes 操作太快了，缓一缓, and any other HttpException becomes 网络异常.
        if (showMessage.contains("HttpException")) {
            if (showMessage.contains("489")) {
                showMessage = "操作太快了，缓一缓";
            } else {
                showMessage = "网络异常";
            }
        }


        View toastView = LayoutInflater.from(BTApp.getInstances()).inflate(R.layout.toast_text_layout, null);
        TextView toastTextView = toastView.findViewById(androidx.media.R.id.text);
        toastTextView.setText(showMessage);
        Toast toast = new Toast(BTApp.getInstances());
        toast.setGravity(Gravity.CENTER, 0, 0);
        // The ori argument is the toast duration; show passes Toast.LENGTH_SHORT.
        toast.setDuration(ori);
        toast.setView(toastView);
        toast.show();
        // Reports the toast to GrowingIO after it is shown.
        VdsAgent.showToast(toast);
    }

}
