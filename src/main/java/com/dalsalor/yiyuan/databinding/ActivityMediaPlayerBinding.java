/*
 * A view binding for the media player layout that inflates the layout and looks up its player
 * view. inflate always inflates without attaching and then adds the root itself when asked, and
 * bind checks that the player view exists before it builds the holder. rootLayout and
 * containerLayout both refer to the same root view.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalsalor.yiyuan.custom.mediaplayer.view.YiYuanPlayerView;
import com.norteria.kapaiougdt00.R;

public final class ActivityMediaPlayerBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final ConstraintLayout containerLayout;

    @NonNull
    public final YiYuanPlayerView playerView;

    public ActivityMediaPlayerBinding(@NonNull ConstraintLayout rootView,
                                       @NonNull ConstraintLayout containerLayout,
                                       @NonNull YiYuanPlayerView playerView) {
        this.rootLayout = rootView;
        this.containerLayout = containerLayout;
        this.playerView = playerView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the inflated root, which is also the view stored in containerLayout.
        return rootLayout;
    }

    @NonNull
    public static ActivityMediaPlayerBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root is not attached and its layout parameters come
        // from no parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMediaPlayerBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent while not attaching lets the parent supply layout parameters; the
        // view is added by hand below only when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_media_player, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMediaPlayerBinding bind(@NonNull View rootView) {
        // The cast assumes the layout's root element is a ConstraintLayout; any other root type
        // throws ClassCastException.
        ConstraintLayout rootLayout = (ConstraintLayout) rootView;
        YiYuanPlayerView playView = ViewBindings.findChildViewById(rootView, R.id.play_view);
        if (playView == null) {
            // Throws with the resource name of play_view so the failure names the missing view,
            // rather than returning a holder whose playerView is null.
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.play_view)));
        }
        // rootLayout is passed twice, so containerLayout and rootLayout are the same view.
        return new ActivityMediaPlayerBinding(rootLayout, rootLayout, playView);
    }
}
