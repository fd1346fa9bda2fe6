/*
 * Plain view binding for a title row whose layout root is itself a TextView, so a single view
 * serves as both the root and the title.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.norteria.kapaiougdt00.R;

public final class NimItemGroupTitleBinding implements ViewBinding {

    @NonNull
    public final TextView rootView;

    @NonNull
    public final TextView titleView;

    public NimItemGroupTitleBinding(@NonNull TextView rootView, @NonNull TextView titleView) {
        this.rootView = rootView;
        this.titleView = titleView;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static NimItemGroupTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching so the view can be bound first. When attachToParent is true,
        // parent must be non-null, or the addView call below throws NullPointerException.
        View root = inflater.inflate(R.layout.nim_item_group_title, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NimItemGroupTitleBinding bind(@NonNull View rootView) {
        // Rejects a null root with a named NullPointerException instead of storing null in both
        // fields.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // the root view is the title view itself
        TextView titleView = (TextView) rootView;


        // A root that is not a TextView fails the cast above with ClassCastException before this
        // line is reached.
        return new NimItemGroupTitleBinding(titleView, titleView);
    }
}
