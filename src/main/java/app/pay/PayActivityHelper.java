package app.pay;

import android.app.Activity;

/**
 * State of one pay page: its activity, and whether the user chose to go on past its certificate
 * warning.
 */
public final class PayActivityHelper {
    private final Activity activity;
    private boolean proceeded;

    public PayActivityHelper(Activity activity) {
        this.activity = activity;
    }

    /**
     * Records the user's answer to the certificate warning: true to go on, false to cancel.
     */
    public static void markResult(PayActivityHelper helper, boolean proceed) {
        helper.proceeded = proceed;
    }

    public static Activity activityOf(PayActivityHelper helper) {
        return helper.activity;
    }

    /**
     * Ends the page and hands back its result; a page the user did not go on with, and that has no
     * result yet, answers cancelled.
     */
    public static void dispatch(PayActivityHelper helper) {
        if (!helper.proceeded && PayResultFormatter.lastResult == null) {
            PayResultFormatter.lastResult = PayResultFormatter.cancelledResult();
        }
        helper.activity.finish();
    }
}
