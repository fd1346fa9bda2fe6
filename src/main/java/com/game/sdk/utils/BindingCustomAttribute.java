/*
 * Data binding adapter for the view_visibility attribute: true shows the view, false sets it to
 * GONE so it takes no layout space, and each change is also reported to the GrowingIO agent.
 */
package com.game.sdk.utils;

import android.view.View;

import androidx.databinding.BindingAdapter;

import com.growingio.android.sdk.autoburry.VdsAgent;

public class BindingCustomAttribute {

    @BindingAdapter("view_visibility")
    public static void setVisibility(View view, boolean show) {
        if (view != null) {
            int visible = show ? View.VISIBLE : View.GONE;
            view.setVisibility(visible);
            VdsAgent.onSetViewVisibility(view, visible);
        }
    }
}
