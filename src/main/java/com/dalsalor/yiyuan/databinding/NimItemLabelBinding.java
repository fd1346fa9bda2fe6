/*
 * Exposes one ImageView as a ViewBinding root; getRoot returns whatever rootView currently holds.
 */
package com.dalsalor.yiyuan.databinding;

import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class NimItemLabelBinding implements ViewBinding {

    @NonNull
    public ImageView rootView;

    @NonNull
    @Override
    public ImageView getRoot() {
        return rootView;
    }
}
