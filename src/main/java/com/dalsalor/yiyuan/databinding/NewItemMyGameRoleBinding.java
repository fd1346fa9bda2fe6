/*
 * Binds the three id-named children of a role list item, a divider line, a description text and a
 * name text, under a ConstraintLayout root. inflate creates the view and delegates to bind. bind
 * checks each id in turn and throws a NullPointerException naming the first one it cannot find.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norteria.kapaiougdt00.R;

public final class NewItemMyGameRoleBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final View lastDivideLine;

    @NonNull
    public final TextView descriptionView;

    @NonNull
    public final TextView nameView;

    public NewItemMyGameRoleBinding(@NonNull ConstraintLayout rootView, @NonNull View lastDivideLine,
        @NonNull TextView descriptionView, @NonNull TextView nameView) {
        this.rootView = rootView;
        this.lastDivideLine = lastDivideLine;
        this.descriptionView = descriptionView;
        this.nameView = nameView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static NewItemMyGameRoleBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching, so the returned view is the item root rather than the
        // parent. Attaching is then done by hand when requested, and bind runs on that root.
        View root = inflater.inflate(R.layout.new_item_my_game_role, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NewItemMyGameRoleBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in a fixed order, so when several views are absent the error names
        // last_divide_line before tv_description, and tv_description before tv_name.
        missingId: {
            id = R.id.last_divide_line;
            View lastDivideLine = ViewBindings.findChildViewById(rootView, id);
            if (lastDivideLine == null) {
                break missingId;
            }

            id = R.id.tv_description;
            TextView descriptionView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (descriptionView == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView nameView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (nameView == null) {
                break missingId;
            }

            // Casts the root to ConstraintLayout; any other root type fails here with
            // ClassCastException, after all three children were found.
            return new NewItemMyGameRoleBinding((ConstraintLayout) rootView, lastDivideLine,
                descriptionView, nameView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
