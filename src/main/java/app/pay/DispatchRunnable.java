/*
 * Wraps PayActivityHelper.dispatch for one helper so that the call can be run later as a Runnable.
 */
package app.pay;

public final class DispatchRunnable implements Runnable {

    public final PayActivityHelper helper;

    public DispatchRunnable(PayActivityHelper helper) {
        this.helper = helper;
    }

    @Override
    public final void run() {
        PayActivityHelper.dispatch(this.helper);
    }
}
