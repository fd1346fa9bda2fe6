/*
 * Finds four required child views inside a RelativeLayout root and keeps them, with the title view
 * wrapped in its own binding, as final fields. inflate builds the view tree from a layout resource
 * and passes the root to bind. bind stops at the first view it cannot find and throws
 * NullPointerException naming that view's resource.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalsalor.yiyuan.custom.LoadinIMG;
import com.luck.picture.lib.R;

import wendu.dsbridge.DWebView;

public final class ActivityLaunchActWebBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final LoadinIMG loading;
    @NonNull
    public final LayoutTitleLaunchGameBinding titleLayout;
    @NonNull
    public final DWebView webView;

    @NonNull
    public final LoadinIMG loadingView;

    public ActivityLaunchActWebBinding(@NonNull RelativeLayout rootView,
            @NonNull LoadinIMG loading,
            @NonNull LayoutTitleLaunchGameBinding titleLayout,
            @NonNull DWebView webView, @NonNull LoadinIMG loadingView) {
        this.rootView = rootView;
        this.loading = loading;
        this.titleLayout = titleLayout;
        this.webView = webView;
      this.loadingView = loadingView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityLaunchActWebBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityLaunchActWebBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(com.norteria.kapaiougdt00.R.layout.activity_launch_act_web, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityLaunchActWebBinding bind(@NonNull View rootView) {
        // id always holds the last id tried, so after a break it names the view that was missing.
        int id;
        missingId: {
            // This id comes from the com.luck.picture.lib R class, while the other three come from
            // the app's.
            id = R.id.loading;
            LoadinIMG loading = ViewBindings.findChildViewById(rootView, id);
            if (loading == null) {
                break missingId;
            }

            id = com.norteria.kapaiougdt00.R.id.titleLayout;
            View titleLayout = ViewBindings.findChildViewById(rootView, id);
            if (titleLayout == null) {
                break missingId;
            }
            // The found title view is wrapped by LayoutTitleLaunchGameBinding.bind before the next
            // lookup runs.
            LayoutTitleLaunchGameBinding binding_titleLayout = LayoutTitleLaunchGameBinding.bind(titleLayout);

            id = com.norteria.kapaiougdt00.R.id.webView;
            DWebView webView = ViewBindings.findChildViewById(rootView, id);
            if (webView == null) {
                break missingId;
            }

            id = com.norteria.kapaiougdt00.R.id.loading_view;
            LoadinIMG loadingView = ViewBindings.findChildViewById(rootView, id);
            if (loadingView == null) {
              break missingId;
            }

            // rootView must be a RelativeLayout, or this cast fails.
            return new ActivityLaunchActWebBinding((RelativeLayout) rootView, loading, binding_titleLayout, webView, loadingView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
