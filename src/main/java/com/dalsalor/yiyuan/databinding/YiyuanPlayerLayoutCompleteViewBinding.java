/*
 * Binds the player's completion layout, a FrameLayout root with a status button group and a
 * fullscreen-exit image. It offers only bind and no inflate, so callers must supply an already
 * inflated tree. The root doubles as the container field.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norteria.kapaiougdt00.R;

public final class YiyuanPlayerLayoutCompleteViewBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final FrameLayout container;

    @NonNull
    public final LinearLayout statusBtn;

    @NonNull
    public final ImageView stopFullscreen;

    public YiyuanPlayerLayoutCompleteViewBinding(@NonNull FrameLayout rootView,
            @NonNull FrameLayout container, @NonNull LinearLayout statusBtn,
            @NonNull ImageView stopFullscreen) {
        this.rootView = rootView;
        this.container = container;
        this.statusBtn = statusBtn;
        this.stopFullscreen = stopFullscreen;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static YiyuanPlayerLayoutCompleteViewBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The cast runs before either lookup and supplies the container field. A root of
            // another type fails here with ClassCastException.
            FrameLayout root = (FrameLayout) rootView;
            id = R.id.status_btn;
            LinearLayout statusBtn = ViewBindings.findChildViewById(rootView, id);
            if (statusBtn == null) {
                break missingId;
            }

            id = R.id.stop_fullscreen;
            ImageView stopFullscreen = ViewBindings.findChildViewById(rootView, id);
            if (stopFullscreen == null) {
                break missingId;
            }

            // rootView and container receive the same FrameLayout.
            return new YiyuanPlayerLayoutCompleteViewBinding((FrameLayout) rootView, root,
                    statusBtn, stopFullscreen);
        }
        // id still holds whichever of status_btn or stop_fullscreen was not found, and its
        // resource name goes into the NullPointerException text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
