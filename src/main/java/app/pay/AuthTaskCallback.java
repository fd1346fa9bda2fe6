package app.pay;

import com.alipay.sdk.app.AuthTask;

import z.TaskHelper;

/**
 * Forwards task events to the static AuthTask.ixdevia for the held task.
 */
public final class AuthTaskCallback implements TaskHelper.TaskListener {
    public final AuthTask authTask;

    public AuthTaskCallback(AuthTask task) {
        this.authTask = task;
    }

    @Override
    public final void onTaskEvent() {
        AuthTask.ixdevia(authTask);
    }
}
