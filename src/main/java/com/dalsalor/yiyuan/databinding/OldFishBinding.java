/*
 * Wraps an inflated RelativeLayout and three of its children (a title text, an icon and a
 * countdown text) so callers reach them through final fields instead of repeated lookups. The only
 * way to build the binding here is bind, which finds each child by id and either builds it or
 * throws if a child is missing.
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

public final class OldFishBinding implements ViewBinding {

    @NonNull
    public final RelativeLayout root;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final RelativeLayout container;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final TextView countdownText;

    public OldFishBinding(@NonNull RelativeLayout root,
            @NonNull TextView titleText, @NonNull RelativeLayout container,
            @NonNull ImageView icon, @NonNull TextView countdownText) {
        this.root = root;
        this.titleText = titleText;
        this.container = container;
        this.icon = icon;
        this.countdownText = countdownText;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return root;
    }

    @NonNull
    public static OldFishBinding bind(@NonNull View view) {
        // Holds the id of the first child that could not be found; it is read only on the failure
        // path after the nested checks.
        int i;
        TextView dishtext = (TextView) ViewBindings.findChildViewById(view, R.id.newdishtext);
        if (dishtext == null) {
            i = R.id.newdishtext;
        } else {
            // The root view itself is cast here, so a root that is not a RelativeLayout throws
            // ClassCastException once the title text has been found.
            RelativeLayout relativelayout = (RelativeLayout) view;
            ImageView fishicon = (ImageView) ViewBindings.findChildViewById(view, R.id.newfishicon);
            if (fishicon == null) {
                i = R.id.newfishicon;
            } else {
                TextView fishtime = (TextView) ViewBindings.findChildViewById(view, R.id.newfishtime);
                if (fishtime == null) {
                    i = R.id.newfishtime;
                } else {
                    // The same RelativeLayout fills both the root and container fields.
                    return new OldFishBinding(relativelayout, dishtext, relativelayout, fishicon, fishtime);
                }
            }
        }
        // The checks run title, icon, countdown in that order, so with the title present and the
        // icon absent the message names newfishicon even if newfishtime is also missing.
        String missingId = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
