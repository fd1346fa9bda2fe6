/*
 * Keeps one public, non-final root view for ViewBinding.getRoot; it is null until a caller assigns
 * rootView.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class LayoutRefreshHeaderBinding implements ViewBinding {

    @NonNull
    public View rootView;

    @NonNull
    @Override
    public View getRoot() {
        return this.rootView;
    }
}
