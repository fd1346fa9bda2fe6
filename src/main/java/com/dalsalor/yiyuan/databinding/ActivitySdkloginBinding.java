/*
 * Binds the SDK login layout, a ConstraintLayout root holding one LoadinIMG loading view. inflate
 * builds the tree and hands it to bind, which finds the loading view by id or throws with the
 * missing id's resource name.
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

import com.dalsalor.yiyuan.custom.LoadinIMG;
import com.luck.picture.lib.R;

public final class ActivitySdkloginBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final LoadinIMG loadingView;

    public ActivitySdkloginBinding(@NonNull ConstraintLayout rootView,
        @NonNull LoadinIMG loadingView) {
        this.rootLayout = rootView;
        this.loadingView = loadingView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ActivitySdkloginBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySdkloginBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout comes from the app's fully qualified R, while the unqualified R in this class
        // is the imported picture library's R and supplies the view id.
        View root = inflater.inflate(com.norteria.kapaiougdt00.R.layout.activity_sdklogin, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySdkloginBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // A single required view, so the labeled block exits at most once before the error
            // path.
            id = R.id.loading;
            LoadinIMG loadingView = ViewBindings.findChildViewById(rootView, id);
            if (loadingView == null) {
                break missingId;
            }

            // The root is cast to ConstraintLayout, so bind must be given the layout's root view.
            return new ActivitySdkloginBinding((ConstraintLayout) rootView, loadingView);
        }
        // Only reached when the loading view is absent; the message carries the resource name of
        // that id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
