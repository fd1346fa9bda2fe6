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

/**
 * View binding for item_focus_user; same shape as the community item, needing a LinearLayout root
 * with siv and tv children.
 */
public final class ItemFocusUserBinding implements ViewBinding {

    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final ShapeableImageView avatarImage;
    @NonNull
    public final TextView nameText;

    public ItemFocusUserBinding(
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
    public static ItemFocusUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching so bind sees the layout root; a null parent with
        // attachToParent true throws.
        View root = inflater.inflate(R.layout.item_focus_user, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemFocusUserBinding bind(@NonNull View rootView) {
        // viewId tracks the current lookup so the error message names the missing id.
        int viewId = R.id.siv;
        ShapeableImageView avatarImage = ViewBindings.findChildViewById(rootView, viewId);
        if (avatarImage != null) {
            viewId = R.id.tv;
            TextView nameText = ViewBindings.findChildViewById(rootView, viewId);
            if (nameText != null) {
                return new ItemFocusUserBinding((LinearLayout) rootView, avatarImage, nameText);
            }
        }

        // Thrown when either required child is absent.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(viewId)));
    }
}
