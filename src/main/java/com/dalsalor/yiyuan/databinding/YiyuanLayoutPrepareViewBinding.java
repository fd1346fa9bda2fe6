/*
 * Binds the yiyuan_layout_prepare_view layout, a FrameLayout root holding a progress bar and two
 * images. inflate creates the tree and passes it to bind, which looks up the children by ID. The
 * container field is not a separate child: bind stores the root FrameLayout itself there. So
 * container and rootView refer to the same view.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norteria.kapaiougdt00.R;

public final class YiyuanLayoutPrepareViewBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final FrameLayout container;

    @NonNull
    public final ProgressBar loading;

    @NonNull
    public final ImageView startPlay;

    @NonNull
    public final ImageView thumb;

    public YiyuanLayoutPrepareViewBinding(@NonNull FrameLayout rootView,
            @NonNull FrameLayout container, @NonNull ProgressBar loading,
            @NonNull ImageView startPlay, @NonNull ImageView thumb) {
        this.rootView = rootView;
        this.container = container;
        this.loading = loading;
        this.startPlay = startPlay;
        this.thumb = thumb;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static YiyuanLayoutPrepareViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.yiyuan_layout_prepare_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static YiyuanLayoutPrepareViewBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The root is cast before any lookup, so a non-FrameLayout root fails with
            // ClassCastException before any ID check. This cast value becomes the container field.
            FrameLayout root = (FrameLayout) rootView;
            // The progress bar's ID is taken from the com.luck.picture.lib R class, not this app's
            // R.
            id = com.luck.picture.lib.R.id.loading;
            ProgressBar loading = ViewBindings.findChildViewById(rootView, id);
            if (loading == null) {
                break missingId;
            }

            id = R.id.start_play;
            ImageView startPlay = ViewBindings.findChildViewById(rootView, id);
            if (startPlay == null) {
                break missingId;
            }

            id = R.id.thumb;
            ImageView thumb = ViewBindings.findChildViewById(rootView, id);
            if (thumb == null) {
                break missingId;
            }

            // The first two arguments are the same view, filling both rootView and container.
            return new YiyuanLayoutPrepareViewBinding((FrameLayout) rootView, root, loading,
                    startPlay, thumb);
        }
        // id holds the ID of the view whose lookup failed. Because lookups run in order, that is
        // the first absent one: loading, then start_play, then thumb.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
