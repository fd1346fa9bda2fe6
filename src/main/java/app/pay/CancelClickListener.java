/*
 * Handles the cancel button of a payment dialog: it cancels the dialog, marks the activity's
 * result as negative, stores the SDK's canceled-status string as the last result and then finishes
 * the activity.
 */
package app.pay;

import android.content.DialogInterface;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

public final class CancelClickListener implements DialogInterface.OnClickListener {

    public final PayDialogHolder holder;

    public CancelClickListener(PayDialogHolder holder) {
        this.holder = holder;
    }

    @Override
    @Instrumented
    public final void onClick(DialogInterface dialogInterface, int which) {
        VdsAgent.onClick(this, dialogInterface, which);
        PayDialogHolder holder = this.holder;
        holder.dialog.cancel();
        PayActivityHelper.markResult(holder.activity, false);
        // Overwrites any earlier result string, so readers of lastResult see the cancellation.
        PayResultFormatter.lastResult = PayResultFormatter.cancelledResult();
        PayActivityHelper.activityOf(holder.activity).finish();
    }
}
