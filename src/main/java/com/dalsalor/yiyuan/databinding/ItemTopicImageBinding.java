/*
 * View binding for the item_topic_image layout: a ConstraintLayout root, a top ImageView and a
 * bottom background view. inflate creates the tree detached, adds it to the parent only on
 * request, and passes it to bind. bind looks up the two children by id and either builds the
 * binding or throws a NullPointerException naming the first id it could not find.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norteria.kapaiougdt00.R;

public final class ItemTopicImageBinding implements ViewBinding {


    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final ImageView ivTop;

    @NonNull
    public final View viewBottomBg;

    public ItemTopicImageBinding(  @NonNull ConstraintLayout rootLayout
      , @NonNull ImageView ivTop
      , @NonNull View viewBottomBg) {
        this.rootLayout = rootLayout;
        this.ivTop = ivTop;
        this.viewBottomBg = viewBottomBg;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }


    @NonNull
    public static ItemTopicImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_topic_image, parent, false);
        // parent must be non-null here, or addView throws.
        if(attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }


    @NonNull
    public static ItemTopicImageBinding bind(@NonNull View rootView) {
        // when a required view is missing, id holds the resource that was not found
        int id;
        // Lookups run in order, so when both views are missing the message names iv_top.
        missingId: {
            id = R.id.iv_top;
            ImageView ivTop = ViewBindings.findChildViewById(rootView, id);
            if (ivTop == null) {
                break missingId;
            }

            id = R.id.view_bottom_bg;
            View viewBottomBg = ViewBindings.findChildViewById(rootView, id);
            if (viewBottomBg == null) {
                break missingId;
            }

            // The root is cast without a check. A root of any other type fails here with
            // ClassCastException.
            return new ItemTopicImageBinding((ConstraintLayout) rootView, ivTop, viewBottomBg);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
