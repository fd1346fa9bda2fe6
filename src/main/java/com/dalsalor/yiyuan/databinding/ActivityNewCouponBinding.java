/*
 * Minimal ViewBinding whose getRoot returns the public rootView field; nothing here assigns that
 * field, so callers must set it first.
 */
package com.dalsalor.yiyuan.databinding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ActivityNewCouponBinding implements ViewBinding {
    @NonNull
    public FrameLayout rootView;

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }
}
