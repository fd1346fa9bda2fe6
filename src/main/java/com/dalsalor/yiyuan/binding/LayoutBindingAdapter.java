package com.dalsalor.yiyuan.binding;

import android.view.View;

/**
 * The padding adapter of MarginBindingAdapter, under the name the bindings use.
 */
public class LayoutBindingAdapter {

    public static void bindHorizontalPadding(View view, float paddingHorizontal) {
        MarginBindingAdapter.bindPaddingHorizontal(view, paddingHorizontal);
    }
}
