/*
 * Wraps a RelativeLayout that holds a fish icon and a time text, binding them by id without
 * data-binding expressions. bind looks up the two children in order and, if either is absent,
 * throws a NullPointerException naming the first id it cannot find. The root itself doubles as
 * fishContainer, so both fields point to the same view.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norteria.kapaiougdt00.R;

public final class NewFishBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final RelativeLayout fishContainer;

    @NonNull
    public final ImageView fishIcon;

    @NonNull
    public final TextView fishTime;

    public NewFishBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout fishContainer,
        @NonNull ImageView fishIcon, @NonNull TextView fishTime) {
        this.rootView = rootView;
        this.fishContainer = fishContainer;
        this.fishIcon = fishIcon;
        this.fishTime = fishTime;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static NewFishBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // A root that is not a RelativeLayout fails here with ClassCastException, before any
            // child lookup.
            RelativeLayout fishContainer = (RelativeLayout) rootView;

            id = R.id.newfishicon;
            ImageView fishIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (fishIcon == null) {
                break missingId;
            }

            id = R.id.newfishtime;
            TextView fishTime = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (fishTime == null) {
                break missingId;
            }

            return new NewFishBinding((RelativeLayout) rootView, fishContainer, fishIcon, fishTime);
        }
        // id still holds the lookup that failed, because each step assigns it just before
        // searching.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
