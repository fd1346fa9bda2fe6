package app.pay;

import android.webkit.SslErrorHandler;

/**
 * What the pay page's certificate-warning dialog acts on: the page's helper and the handler of the
 * failed SSL check, which the dialog's buttons cancel or let proceed.
 */
public final class PayDialogHolder {
    public final PayActivityHelper activity;
    public final SslErrorHandler dialog;

    public PayDialogHolder(PayActivityHelper activity, SslErrorHandler dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }
}
