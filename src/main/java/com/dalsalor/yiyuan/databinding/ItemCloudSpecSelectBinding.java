/*
 * Minimal view binding that exposes a LinearLayout as its root; rootLayout has no initializer here
 * and must be assigned before getRoot is used.
 */
package com.dalsalor.yiyuan.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ItemCloudSpecSelectBinding implements ViewBinding {
    @NonNull
    public LinearLayout rootLayout;

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootLayout;
    }
}
