/*
 * Binds the item_focus_community layout to typed fields, with no data-binding expressions. inflate
 * builds the view tree detached, optionally adds it to the parent, and passes the root to bind.
 * bind looks up the avatar image under R.id.siv and the name text under R.id.tv, then wraps both
 * with the root. If either child is absent, bind throws a NullPointerException naming the resource
 * of the id that failed.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.norteria.kapaiougdt00.R;

public final class ItemFocusCommunityBinding implements ViewBinding {

    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final ShapeableImageView avatarImage;
    @NonNull
    public final TextView nameText;

    public ItemFocusCommunityBinding(
            @NonNull LinearLayout rootLayout,
            @NonNull ShapeableImageView avatarImage, 
            @NonNull TextView nameText) {
        this.rootLayout = rootLayout;
        this.avatarImage = avatarImage;
        this.nameText = nameText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ItemFocusCommunityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach set to false returns the layout's own root rather than the parent,
        // which is what bind must receive; attaching is then done by hand below.
        View root = inflater.inflate(R.layout.item_focus_community, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemFocusCommunityBinding bind(@NonNull View rootView) {
        // viewId always holds the id last searched, so the exception below names the child that
        // was not found, e.g. R.id.tv when the avatar exists but the text does not.
        int viewId = R.id.siv;
        ShapeableImageView avatarImage = ViewBindings.findChildViewById(rootView, viewId);
        if (avatarImage != null) {
            viewId = R.id.tv;
            TextView nameText = ViewBindings.findChildViewById(rootView, viewId);
            if (nameText != null) {
                // The root is cast to LinearLayout, so a layout whose top view is another type
                // fails here with ClassCastException instead of the missing-view exception.
                return new ItemFocusCommunityBinding((LinearLayout) rootView, avatarImage, nameText);
            }
        }

        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(viewId)));
    }
}
