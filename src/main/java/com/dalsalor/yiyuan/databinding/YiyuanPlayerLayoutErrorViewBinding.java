/*
 * Binds the player's error layout: a LinearLayout root, a retry button group and a message text.
 * It has only bind, so the caller passes an inflated tree. The root itself fills the container
 * field.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norteria.kapaiougdt00.R;

public final class YiyuanPlayerLayoutErrorViewBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final LinearLayout btnRetry;

    @NonNull
    public final LinearLayout container;

    @NonNull
    public final TextView message;

    public YiyuanPlayerLayoutErrorViewBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout btnRetry, @NonNull LinearLayout container,
            @NonNull TextView message) {
        this.rootView = rootView;
        this.btnRetry = btnRetry;
        this.container = container;
        this.message = message;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static YiyuanPlayerLayoutErrorViewBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.btn_retry;
            LinearLayout btnRetry = ViewBindings.findChildViewById(rootView, id);
            if (btnRetry == null) {
                break missingId;
            }

            // Unlike the other bindings, the root cast comes after the btn_retry lookup. A missing
            // retry view is therefore reported before any ClassCastException from a root of the
            // wrong type.
            LinearLayout root = (LinearLayout) rootView;
            // The message ID is taken from the com.game.sdk R class.
            id = com.game.sdk.R.id.message;
            TextView message = ViewBindings.findChildViewById(rootView, id);
            if (message == null) {
                break missingId;
            }

            // root fills container, so container and rootView are the same LinearLayout.
            return new YiyuanPlayerLayoutErrorViewBinding((LinearLayout) rootView, btnRetry, root,
                    message);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
