/*
 * Gives typed access to the views of the wiki web layout: a `LinearLayout` root holding a
 * `DWebView`, a `ProgressBar`, four `ImageView`s, a `TextView` and two inner `LinearLayout`s.
 * `bind` checks nine child ids in a fixed order and throws, naming the first one absent. When all
 * nine are found, they go to the constructor together with the cast root.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norteria.kapaiougdt00.R;

import wendu.dsbridge.DWebView;

public final class ActivityWikiWebBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootLayout;

    /**
     * Field names here do not follow the ids: this one comes from `iv_loading`, `collectImage`
     * from `iv_wiki_collect`, `progressBar` from `wiki_progress` and `backImage` from
     * `wikipedia_back`.
     */
    @NonNull
    public final ImageView loadingImage;

    @NonNull
    public final ImageView collectImage;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final ImageView backImage;

    /**
     * Filled from `wikipedia_rl_wx` and typed as a `LinearLayout`; `shareImage` comes from
     * `wikipedia_share`.
     */
    @NonNull
    public final LinearLayout shareLayout;

    @NonNull
    public final ImageView shareImage;

    /**
     * `wikiText` comes from `wikipedia_text` and `webView` from `wikipedia_webView`.
     */
    @NonNull
    public final TextView wikiText;

    @NonNull
    public final DWebView webView;

    /**
     * Checked last in `bind`, after the web view. A layout lacking both this view and the web view
     * therefore reports `wikipedia_webView`.
     */
    @NonNull
    public final LinearLayout statusBarLayout;

    /**
     * Arguments must follow this order. Four parameters share the `ImageView` type, so swapping
     * `backImage` and `shareImage` still compiles but stores the wrong views.
     */
    public ActivityWikiWebBinding(@NonNull LinearLayout rootLayout, @NonNull ImageView loadingImage,
            @NonNull ImageView collectImage, @NonNull ProgressBar progressBar,
            @NonNull ImageView backImage, @NonNull LinearLayout shareLayout,
            @NonNull ImageView shareImage, @NonNull TextView wikiText, @NonNull DWebView webView, @NonNull LinearLayout statusBarLayout) {
        this.rootLayout = rootLayout;
        this.loadingImage = loadingImage;
        this.collectImage = collectImage;
        this.progressBar = progressBar;
        this.backImage = backImage;
        this.shareLayout = shareLayout;
        this.shareImage = shareImage;
        this.wikiText = wikiText;
        this.webView = webView;
      this.statusBarLayout = statusBarLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ActivityWikiWebBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityWikiWebBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only shapes the root's layout params; attaching happens below so that `bind`
        // receives the new root, not the parent.
        View root = inflater.inflate(R.layout.activity_wiki_web, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityWikiWebBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is missing.
        int id;
        missingId: {
            id = R.id.iv_loading;
            ImageView loadingImage = ViewBindings.findChildViewById(rootView, id);
            if (loadingImage == null) {
                break missingId;
            }

            id = R.id.iv_wiki_collect;
            ImageView collectImage = ViewBindings.findChildViewById(rootView, id);
            if (collectImage == null) {
                break missingId;
            }

            id = R.id.wiki_progress;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.wikipedia_back;
            ImageView backImage = ViewBindings.findChildViewById(rootView, id);
            if (backImage == null) {
                break missingId;
            }

            id = R.id.wikipedia_rl_wx;
            LinearLayout shareLayout = ViewBindings.findChildViewById(rootView, id);
            if (shareLayout == null) {
                break missingId;
            }

            id = R.id.wikipedia_share;
            ImageView shareImage = ViewBindings.findChildViewById(rootView, id);
            if (shareImage == null) {
                break missingId;
            }

            id = R.id.wikipedia_text;
            TextView wikiText = ViewBindings.findChildViewById(rootView, id);
            if (wikiText == null) {
                break missingId;
            }

            id = R.id.wikipedia_webView;
            // Resolved through the same generic lookup; a view of any other class under this id
            // fails the implicit cast with `ClassCastException`.
            DWebView webView = ViewBindings.findChildViewById(rootView, id);
            if (webView == null) {
                break missingId;
            }

            id = R.id.status_bar_layout;
            LinearLayout statusBarLayout = ViewBindings.findChildViewById(rootView, id);
            if (statusBarLayout == null) {
              break missingId;
            }

            // The argument order must match the constructor's parameter order, because the
            // `ImageView` arguments are told apart only by position.
            return new ActivityWikiWebBinding((LinearLayout) rootView, loadingImage, collectImage,
                    progressBar, backImage, shareLayout, shareImage, wikiText, webView, statusBarLayout);
        }
        // Turns the failing id into its resource name so the message says which view the layout
        // lacks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
