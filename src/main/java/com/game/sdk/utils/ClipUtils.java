/*
 * Copies a string to the system clipboard as a plain-text clip with no label, without reporting
 * any failure to the caller.
 */
package com.game.sdk.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

/**
 * 复制内容到剪切板
 */
public class ClipUtils {
    /**
     * 复制内容到剪切板
     * @param context
     * @param content
     */
    public static void copyToClipboard(Context context, String content) {
        try {
            // A null clipboard service makes the copy do nothing, and exceptions such as one from
            // a null context are caught and only printed, so the caller gets no signal that the
            // copy failed.
            ClipboardManager cmb = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
            if (cmb != null ) {
                ClipData clip = ClipData.newPlainText(null, content);
                cmb.setPrimaryClip(clip);
                if (cmb.hasPrimaryClip()) {
                    cmb.getPrimaryClip().getItemAt(0).getText();
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
