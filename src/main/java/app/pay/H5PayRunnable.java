/*
 * Starts an H5 payment for a URL on the held PayTask when run, tagging the SDK call with
 * payInterceptorWithUrl.
 */
package app.pay;

import com.alipay.sdk.app.PayTask;

public final class H5PayRunnable implements Runnable {
    public final PayTask payTask;
    public final String url;
    /**
     * Passed unchanged as the last argument of h5Pay.
     */
    public final boolean showLoading;

    public H5PayRunnable(PayTask task, String url, boolean showLoading, AsyncCallback callback) {
        this.payTask = task;
        this.url = url;
        this.showLoading = showLoading;
    }

    @Override
    public final void run() {
        payTask.h5Pay(new com.alipay.sdk.m.s.a(payTask.a, url, "payInterceptorWithUrl"), url, showLoading);
    }
}
