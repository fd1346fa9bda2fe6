/*
 * Returns subAttentionRoot as the binding root; nothing in the class assigns it, so getRoot yields
 * whatever a caller stored there.
 */
package com.dalsalor.yiyuan.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class NewGameSubAttentionBinding implements ViewBinding {
    @NonNull
    public LinearLayout subAttentionRoot;

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return subAttentionRoot;
    }

}
