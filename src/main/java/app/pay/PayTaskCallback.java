package app.pay;

import com.alipay.sdk.app.PayTask;

import z.TaskHelper;

/**
 * Forwards task events to the held task's dismissLoading.
 */
public final class PayTaskCallback implements TaskHelper.TaskListener {
    public final PayTask payTask;

    public PayTaskCallback(PayTask task) {
        payTask = task;
    }

    @Override
    public final void onTaskEvent() {
        payTask.dismissLoading();
    }
}
