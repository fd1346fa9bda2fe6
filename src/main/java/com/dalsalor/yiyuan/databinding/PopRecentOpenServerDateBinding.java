/*
 * Wraps a FrameLayout root and its RecyclerView list for the recent open-server date popup.
 * inflate creates the view and optionally attaches it. bind then looks up the list and either
 * builds the binding or throws.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.game.sdk.R;

public final class PopRecentOpenServerDateBinding implements ViewBinding {

    @NonNull
    public final FrameLayout root;

    @NonNull
    public final RecyclerView list;

    public PopRecentOpenServerDateBinding(@NonNull FrameLayout root,
            @NonNull RecyclerView list) {
        this.root = root;
        this.list = list;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return root;
    }

    @NonNull
    public static PopRecentOpenServerDateBinding inflate(
            @NonNull LayoutInflater inflater) {
        // No parent and no attach, so the root gets no parent-derived layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PopRecentOpenServerDateBinding bind(@NonNull View view) {
        int i;
        // A missing rv child throws NullPointerException naming the resource id rather than
        // returning null.
        RecyclerView rv = (RecyclerView) ViewBindings.findChildViewById(view, R.id.rv);
        if (rv == null) {
            i = R.id.rv;
        } else {
            return new PopRecentOpenServerDateBinding((FrameLayout) view, rv);
        }
        String missingId = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static PopRecentOpenServerDateBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches the view by itself; parent only supplies layout params, and the
        // view is added afterwards when attachToParent is true.
        View view = inflater.inflate(com.norteria.kapaiougdt00.R.layout.pop_recent_open_server_date, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }
}
