/*
 * Gives typed access to a small indicator layout: a `LinearLayout` root holding two plain views,
 * `indicator_right` and `view_play_indicator`. `bind` checks them in that order and throws, naming
 * the first one absent. Only the three-argument `inflate` exists here, so callers always state a
 * parent and whether to attach.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norteria.kapaiougdt00.R;

public final class AdapterPlayGameIndicatorBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootLayout;

    /**
     * Typed as plain `View`, so any view class under these ids passes `bind`; code using the field
     * reaches only `View` methods unless it casts.
     */
    @NonNull
    public final View indicatorRight;

    @NonNull
    public final View viewPlayIndicator;

    public AdapterPlayGameIndicatorBinding(@NonNull LinearLayout rootLayout,
            @NonNull View indicatorRight, @NonNull View viewPlayIndicator) {
        this.rootLayout = rootLayout;
        this.indicatorRight = indicatorRight;
        this.viewPlayIndicator = viewPlayIndicator;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }

    /**
     * With `attachToParent` true, the parent must be non-null. The parent is used by the inflater
     * only for layout params, and `addView` attaches the root.
     */
    @NonNull
    public static AdapterPlayGameIndicatorBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.adapter_play_game_indicator, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AdapterPlayGameIndicatorBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is missing.
        int id;
        missingId: {
            id = R.id.indicator_right;
            View indicatorRight = ViewBindings.findChildViewById(rootView, id);
            if (indicatorRight == null) {
                break missingId;
            }

            id = R.id.view_play_indicator;
            View viewPlayIndicator = ViewBindings.findChildViewById(rootView, id);
            if (viewPlayIndicator == null) {
                break missingId;
            }

            // Reached only when both ids were found; a root of another type fails the
            // `LinearLayout` cast.
            return new AdapterPlayGameIndicatorBinding((LinearLayout) rootView, indicatorRight,
                viewPlayIndicator);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
