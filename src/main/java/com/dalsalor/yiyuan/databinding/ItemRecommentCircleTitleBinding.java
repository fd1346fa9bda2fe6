/*
 * Wraps the item_recomment_circle_title layout, whose root must be a LinearLayout, and exposes
 * only that root with no child view references.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.norteria.kapaiougdt00.R;

public final class ItemRecommentCircleTitleBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    public ItemRecommentCircleTitleBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemRecommentCircleTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false lets parent supply layout params while this method
        // decides on adding; with attachToParent true, a null parent makes addView throw.
        View root = inflater.inflate(R.layout.item_recomment_circle_title, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemRecommentCircleTitleBinding bind(@NonNull View rootView) {
        // A null root throws NullPointerException, and a root that is not a LinearLayout fails the
        // cast with ClassCastException.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new ItemRecommentCircleTitleBinding((LinearLayout) rootView);
    }
}
