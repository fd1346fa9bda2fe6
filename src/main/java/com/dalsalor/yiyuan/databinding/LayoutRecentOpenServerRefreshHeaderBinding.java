/*
 * Holds one public, non-final root view and returns it from getRoot; it stays null until a caller
 * assigns it.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class LayoutRecentOpenServerRefreshHeaderBinding implements ViewBinding {

    @NonNull
    public View rootView;

    @NonNull
    @Override
    public View getRoot() {
        return this.rootView;
    }
}
