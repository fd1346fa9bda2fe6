/*
 * Runnable that, when run, calls the static AuthActivity.qsech on the activity captured at
 * construction.
 */
package o;

import com.alipay.sdk.auth.AuthActivity;

public final class AuthActivityRunnable implements Runnable {
    public final AuthActivity activity;

    public AuthActivityRunnable(AuthActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        AuthActivity.qsech(this.activity);
    }
}
