package app.kefu;

import android.app.Activity;

import com.qiyukf.unicorn.api.ConsultSource;
import com.qiyukf.unicorn.api.RequestCallback;
import com.qiyukf.unicorn.api.Unicorn;

import app.report.CrashReporter;
import app.util3.ToastUtil;

/**
 * Answer of the customer-service SDK to the user info it was given: once it has taken it, the
 * chat screen opens for the consult source; a failure is told to the user.
 */
public class UnicornServiceCallback implements RequestCallback<Void> {
    public final Activity activity;
    public final ConsultSource source;

    public UnicornServiceCallback(Activity activity, ConsultSource source) {
        this.activity = activity;
        this.source = source;
    }

    @Override
    public void onSuccess(Void result) {
        if (activity != null && !activity.isFinishing()) {
            Unicorn.openServiceActivity(activity, source.title, source);
        }
    }

    @Override
    public void onFailed(int code) {
        ToastUtil.showAsync("客服连接失败(" + code + ")，请稍后再试");
    }

    @Override
    public void onException(Throwable exception) {
        CrashReporter.reportThrowable(exception);
        ToastUtil.showAsync("客服连接失败，请稍后再试");
    }
}
