/*
 * Gives typed access to the views of the activity_web layout, among them a DWebView, a
 * ProgressBar, a FrameLayout, title views and a set of views whose ids start with full_. The
 * inflate overloads inflate the layout and hand its root to bind. bind looks up twelve child views
 * in a fixed order and requires a RelativeLayout root. The first missing id aborts construction
 * with an exception naming it, so a successful binding has every field set.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.legacy.widget.Space;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalsalor.yiyuan.custom.TitleLayout;
import com.norteria.kapaiougdt00.R;

import wendu.dsbridge.DWebView;

public final class ActivityWebBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final FrameLayout flVideo;

  @NonNull
  public final View fullBgView;

  @NonNull
  public final ConstraintLayout fullClGroup;

  @NonNull
  public final ImageView fullIvBackicon;

  @NonNull
  public final ImageView fullIvNav;

  @NonNull
  public final ConstraintLayout fullLlGroup;

  @NonNull
  public final Space fullSStatusBar;

  @NonNull
  public final TextView fullTvTitle;

  @NonNull
  public final ProgressBar progressbar;

  @NonNull
  public final TitleLayout titleLayout;

  @NonNull
  public final TextView tvOnlyClose;

  @NonNull
  public final DWebView webView;

  /**
   * Assigns the views as given; only bind checks that they exist, so a direct caller must supply
   * non-null views itself.
   */
  public ActivityWebBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout flVideo,
      @NonNull View fullBgView, @NonNull ConstraintLayout fullClGroup,
      @NonNull ImageView fullIvBackicon, @NonNull ImageView fullIvNav,
      @NonNull ConstraintLayout fullLlGroup, @NonNull Space fullSStatusBar,
      @NonNull TextView fullTvTitle, @NonNull ProgressBar progressbar,
      @NonNull TitleLayout titleLayout, @NonNull TextView tvOnlyClose, @NonNull DWebView webView) {
    this.rootView = rootView;
    this.flVideo = flVideo;
    this.fullBgView = fullBgView;
    this.fullClGroup = fullClGroup;
    this.fullIvBackicon = fullIvBackicon;
    this.fullIvNav = fullIvNav;
    this.fullLlGroup = fullLlGroup;
    this.fullSStatusBar = fullSStatusBar;
    this.fullTvTitle = fullTvTitle;
    this.progressbar = progressbar;
    this.titleLayout = titleLayout;
    this.tvOnlyClose = tvOnlyClose;
    this.webView = webView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is neither attached nor given layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets the inflater derive the root's layout params
    // and still return the layout root for bind; a true attachToParent with a null parent throws
    // at addView.
    View root = inflater.inflate(R.layout.activity_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebBinding bind(@NonNull View rootView) {
    // id tracks the lookup in progress, so after a break it identifies exactly which view was
    // missing.
    int id;
    missingId: {
      id = R.id.fl_video;
      FrameLayout flVideo = ViewBindings.findChildViewById(rootView, id);
      if (flVideo == null) {
        break missingId;
      }

      id = R.id.full_bg_view;
      // fullBgView is typed as a plain View, so a view of any class under this id satisfies the
      // lookup.
      View fullBgView = ViewBindings.findChildViewById(rootView, id);
      if (fullBgView == null) {
        break missingId;
      }

      id = R.id.full_cl_group;
      ConstraintLayout fullClGroup = ViewBindings.findChildViewById(rootView, id);
      if (fullClGroup == null) {
        break missingId;
      }

      id = R.id.full_iv_backicon;
      ImageView fullIvBackicon = ViewBindings.findChildViewById(rootView, id);
      if (fullIvBackicon == null) {
        break missingId;
      }

      id = R.id.full_iv_nav;
      ImageView fullIvNav = ViewBindings.findChildViewById(rootView, id);
      if (fullIvNav == null) {
        break missingId;
      }

      id = R.id.full_ll_group;
      ConstraintLayout fullLlGroup = ViewBindings.findChildViewById(rootView, id);
      if (fullLlGroup == null) {
        break missingId;
      }

      id = R.id.full_s_status_bar;
      // Space here is the androidx.legacy widget class; a view of an unrelated class under this id
      // makes this assignment throw ClassCastException.
      Space fullSStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (fullSStatusBar == null) {
        break missingId;
      }

      id = R.id.full_tv_title;
      TextView fullTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (fullTvTitle == null) {
        break missingId;
      }

      id = R.id.progressbar;
      ProgressBar progressbar = ViewBindings.findChildViewById(rootView, id);
      if (progressbar == null) {
        break missingId;
      }

      id = R.id.titleLayout;
      TitleLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.tv_only_close;
      TextView tvOnlyClose = ViewBindings.findChildViewById(rootView, id);
      if (tvOnlyClose == null) {
        break missingId;
      }

      id = R.id.webView;
      // The web view must be the dsbridge DWebView class, not just any WebView, for the typed
      // field to hold it.
      DWebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // Reached only after all twelve views were found; the cast fails with ClassCastException
      // unless the layout's root element is a RelativeLayout.
      return new ActivityWebBinding((RelativeLayout) rootView, flVideo, fullBgView, fullClGroup,
          fullIvBackicon, fullIvNav, fullLlGroup, fullSStatusBar, fullTvTitle, progressbar,
          titleLayout, tvOnlyClose, webView);
    }
    // The resource name replaces the numeric id in the message, so a missing webView is reported
    // by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
