/*
 * Wraps the act_download_window_permission layout in typed references to its ConstraintLayout root
 * and eleven child views. The inflate overloads inflate the layout and hand the tree to bind; bind
 * may also be called directly on an already inflated tree. bind searches for each child by id in a
 * fixed order and builds the binding only if all are found. Otherwise it throws a
 * NullPointerException carrying the resource name of the first missing id.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.dalsalor.common.view.RoundImageView;
import com.norteria.kapaiougdt00.R;
import androidx.recyclerview.widget.RecyclerView;

/**
 * All fields are final and set once, so an instance always refers to the one tree it was bound to.
 */
public final class ActDownloadWindowPermissionBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView btnOpen;

  @NonNull
  public final ImageView ivBgTips;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout llDialog;

  /**
   * Typed as plain View, so only View methods are available without a further cast.
   */
  @NonNull
  public final View vScrollProgress;

  @NonNull
  public final RoundImageView viewDownloadWindow;

  /**
   * vpBanner and bannerPager are two separate ViewPager2 instances found under different ids.
   */
  @NonNull
  public final ViewPager2 vpBanner;

  @NonNull
  public final ViewPager2 bannerPager;

  @NonNull
  public final TextView openButton;

  @NonNull
  public final ImageView closeImage;

  @NonNull
  public final LinearLayout dialogLayout;

  /**
   * Stores its arguments without checks; bind is the path that guarantees each one was found.
   */
  public ActDownloadWindowPermissionBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnOpen, @NonNull ImageView ivBgTips, @NonNull ImageView ivClose,
      @NonNull LinearLayout llDialog, @NonNull View vScrollProgress,
      @NonNull RoundImageView viewDownloadWindow, @NonNull ViewPager2 vpBanner, @NonNull ViewPager2 bannerPager, @NonNull TextView openButton, @NonNull ImageView closeImage, @NonNull LinearLayout dialogLayout) {
    this.rootView = rootView;
    this.btnOpen = btnOpen;
    this.ivBgTips = ivBgTips;
    this.ivClose = ivClose;
    this.llDialog = llDialog;
    this.vScrollProgress = vScrollProgress;
    this.viewDownloadWindow = viewDownloadWindow;
    this.vpBanner = vpBanner;
    this.bannerPager = bannerPager;
    this.openButton = openButton;
    this.closeImage = closeImage;
    this.dialogLayout = dialogLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActDownloadWindowPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attachToParent false yields a detached root without a parent's layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActDownloadWindowPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps root as the layout's own root for bind. When attachToParent is
    // true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.act_download_window_permission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActDownloadWindowPermissionBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be reported by name
    int id;
    // Stops at the first absent view. For example, if both iv_close and dialog_layout are missing,
    // only iv_close is named in the exception because it is searched first.
    missingId: {
      id = R.id.btn_open;
      TextView btnOpen = ViewBindings.findChildViewById(rootView, id);
      if (btnOpen == null) {
        break missingId;
      }

      id = R.id.iv_bg_tips;
      ImageView ivBgTips = ViewBindings.findChildViewById(rootView, id);
      if (ivBgTips == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ll_dialog;
      LinearLayout llDialog = ViewBindings.findChildViewById(rootView, id);
      if (llDialog == null) {
        break missingId;
      }

      id = R.id.v_scroll_progress;
      // The View type accepts whatever view carries this id, so this lookup fails only when the id
      // is absent.
      View vScrollProgress = ViewBindings.findChildViewById(rootView, id);
      if (vScrollProgress == null) {
        break missingId;
      }

      id = R.id.view_download_window;
      RoundImageView viewDownloadWindow = ViewBindings.findChildViewById(rootView, id);
      if (viewDownloadWindow == null) {
        break missingId;
      }

      id = R.id.vp_banner;
      ViewPager2 vpBanner = ViewBindings.findChildViewById(rootView, id);
      if (vpBanner == null) {
        break missingId;
      }

      id = R.id.banner_pager;
      ViewPager2 bannerPager = ViewBindings.findChildViewById(rootView, id);
      if (bannerPager == null) {
        break missingId;
      }

      id = R.id.open_button;
      TextView openButton = ViewBindings.findChildViewById(rootView, id);
      if (openButton == null) {
        break missingId;
      }

      id = R.id.close_image;
      ImageView closeImage = ViewBindings.findChildViewById(rootView, id);
      if (closeImage == null) {
        break missingId;
      }

      id = R.id.dialog_layout;
      LinearLayout dialogLayout = ViewBindings.findChildViewById(rootView, id);
      if (dialogLayout == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeed; the cast throws ClassCastException if
      // rootView is not a ConstraintLayout.
      return new ActDownloadWindowPermissionBinding((ConstraintLayout) rootView, btnOpen, ivBgTips,
          ivClose, llDialog, vScrollProgress, viewDownloadWindow, vpBanner, bannerPager, openButton, closeImage, dialogLayout);
    }
    // Converts the numeric id of the first missing view into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
