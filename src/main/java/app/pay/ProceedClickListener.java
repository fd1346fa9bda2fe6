/*
 * Handles the proceed button of a payment dialog: it records a positive result on the activity,
 * lets the dialog proceed, then dismisses it.
 */
package app.pay;

import android.content.DialogInterface;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

public final class ProceedClickListener implements DialogInterface.OnClickListener {
    public final PayDialogHolder holder;

    public ProceedClickListener(PayDialogHolder dialogHolder) {
        holder = dialogHolder;
    }

    @Override
    @Instrumented
    public final void onClick(DialogInterface dialogInterface, int which) {
        // Reports the click to GrowingIO before the click is handled.
        VdsAgent.onClick(this, dialogInterface, which);
        PayActivityHelper.markResult(holder.activity, true);
        holder.dialog.proceed();
        // Dismisses through the interface that was clicked, not through holder.dialog.
        dialogInterface.dismiss();
    }
}
