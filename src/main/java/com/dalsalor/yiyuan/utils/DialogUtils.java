/*
 * Reports whether a dialog exists and is showing, treating null as not showing.
 */
package com.dalsalor.yiyuan.utils;

import android.app.Dialog;

public class DialogUtils {
    public static boolean isDialogShowing(Dialog mDialog) {
        return mDialog != null && mDialog.isShowing();
    }

}
