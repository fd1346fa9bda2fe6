/*
 * Exposes a LinearLayout root for this view binding; getRoot returns the public, non-final field
 * directly.
 */
package com.dalsalor.yiyuan.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class PopCommitRebateTipBinding implements ViewBinding {

    @NonNull
    public LinearLayout root;

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }
}
