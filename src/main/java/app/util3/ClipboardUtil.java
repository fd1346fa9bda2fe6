/*
 * Copies text to the system clipboard as a plain-text clip with a null label.
 */
package app.util3;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

/**
 * 剪切板的功能
 */
public class ClipboardUtil {
    public static void copyText(Context context, String text) {
        try {
            android.content.ClipboardManager cmp = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
            // getSystemService may return null, and in that case nothing is copied.
            if (cmp != null) {
                ClipData clipData = ClipData.newPlainText(null, text);//该数据只是要设置的值
                cmp.setPrimaryClip(clipData);//添加到内存空间
                if (cmp.hasPrimaryClip()) {
                    ClipData clipData2 = cmp.getPrimaryClip();
                    CharSequence content = clipData2.getItemAt(0).getText();//获取数据
                }
            }
        } catch (Exception e) {
            // Any failure, such as a null context, is printed and swallowed, so the caller gets no
            // signal.
            e.printStackTrace();
        }
    }

}
