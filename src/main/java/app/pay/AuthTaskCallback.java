package app.pay;

import com.alipay.sdk.app.AuthTask;

import z.TaskHelper;

/**
 * Forwards task events to the held task: its loading view (b) is dismissed.
 */
public final class AuthTaskCallback implements TaskHelper.TaskListener {
    public final AuthTask authTask;

    public AuthTaskCallback(AuthTask task) {
        this.authTask = task;
    }

    @Override
    public final void onTaskEvent() {
        if (authTask.b != null) authTask.b.a();
    }
}
