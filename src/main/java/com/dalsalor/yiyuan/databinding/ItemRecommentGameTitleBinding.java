/*
 * Wraps the item_recomment_game_title layout, exposing only its LinearLayout root and no child
 * views.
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

public final class ItemRecommentGameTitleBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    public ItemRecommentGameTitleBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemRecommentGameTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the inflater from attaching, so the view is added once below;
        // attachToParent true with a null parent makes addView throw.
        View root = inflater.inflate(R.layout.item_recomment_game_title, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemRecommentGameTitleBinding bind(@NonNull View rootView) {
        // Throws on a null root; a root of any type other than LinearLayout fails the cast
        // instead.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new ItemRecommentGameTitleBinding((LinearLayout) rootView);
    }
}
