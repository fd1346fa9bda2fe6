/*
 * Static helpers that build a dialog and show it at once.
 */
package com.sq.sdk.cloudgame.ui;

import android.content.Context;

import com.sq.sdk.cloudgame.R;

public final class DialogUtils {
    /**
     * No cancel text is set, so the dialog uses the single OK button labelled with
     * sq_cloudplay_ok, and the listener runs after the dialog is dismissed. The shown dialog is
     * returned so callers can dismiss or update it later.
     */
    public static CloudPlayDialog showMessageDialog(Context context, String message, CloudPlayDialog.DialogClickListener listener) {
        CloudPlayDialog dialog = new CloudPlayDialog.DialogBuilder(context)
                .setMessage(message)
                .setConfirmText(context.getResources().getString(R.string.sq_cloudplay_ok))
                .setConfirmListener(listener)
                .build();
        dialog.show();
        return dialog;
    }

    /**
     * The checked option is set before show(), so it is checked from the moment the dialog
     * appears.
     */
    public static void showSelectionDialog(Context context, int layoutId, int checkedId, SelectionDialog.SelectionListener listener) {
        SelectionDialog dialog = new SelectionDialog(context, layoutId, listener);
        dialog.check(checkedId);
        dialog.show();
    }
}
