/*
 * Holds ten child views of a download list row under a RelativeLayout root: a download button, a
 * name area, an image, a network icon, a progress area and five text views. inflate inflates the
 * row detached, optionally adds it to the parent, and hands it to bind. bind resolves each view by
 * id in declaration order and fails on the first one that is absent. Several field names differ
 * from their ids: iv_img becomes image and ll_download becomes progressLayout. The ids, not the
 * field names, decide what is looked up.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalsalor.common.view.RoundImageView;
import com.dalsalor.yiyuan.main.download.DownloadButton;
import com.norteria.kapaiougdt00.R;

public final class ItemMyGameDownloadBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final DownloadButton downloadButton;

  @NonNull
  public final ConstraintLayout gameNameLayout;

  @NonNull
  public final RoundImageView image;

  @NonNull
  public final ImageView networkIcon;

  @NonNull
  public final LinearLayout progressLayout;

  @NonNull
  public final TextView gameSuffix;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView progress;

  @NonNull
  public final TextView size;

  @NonNull
  public final TextView status;

  /**
   * Stores the views in the order bind resolves them; nothing is checked here, so a direct caller
   * must pass views from the matching layout.
   */
  public ItemMyGameDownloadBinding(@NonNull RelativeLayout rootView,
      @NonNull DownloadButton downloadButton, @NonNull ConstraintLayout gameNameLayout,
      @NonNull RoundImageView image, @NonNull ImageView networkIcon,
      @NonNull LinearLayout progressLayout, @NonNull TextView gameSuffix, @NonNull TextView name,
      @NonNull TextView progress, @NonNull TextView size, @NonNull TextView status) {
    this.rootView = rootView;
    this.downloadButton = downloadButton;
    this.gameNameLayout = gameNameLayout;
    this.image = image;
    this.networkIcon = networkIcon;
    this.progressLayout = progressLayout;
    this.gameSuffix = gameSuffix;
    this.name = name;
    this.progress = progress;
    this.size = size;
    this.status = status;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyGameDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation; with attachToParent true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.item_my_game_download, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyGameDownloadBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in order, and the first null breaks out with id still naming that view, so
    // later views are never searched.
    missingId: {
      // btn_download is also the id used by the game row; each lookup searches only rootView's
      // subtree, so the two layouts do not interfere.
      id = R.id.btn_download;
      DownloadButton downloadButton = ViewBindings.findChildViewById(rootView, id);
      if (downloadButton == null) {
        break missingId;
      }

      id = R.id.cl_game_name;
      ConstraintLayout gameNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (gameNameLayout == null) {
        break missingId;
      }

      id = R.id.iv_img;
      RoundImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.iv_net;
      ImageView networkIcon = ViewBindings.findChildViewById(rootView, id);
      if (networkIcon == null) {
        break missingId;
      }

      id = R.id.ll_download;
      LinearLayout progressLayout = ViewBindings.findChildViewById(rootView, id);
      if (progressLayout == null) {
        break missingId;
      }

      id = R.id.tv_game_suffix;
      TextView gameSuffix = ViewBindings.findChildViewById(rootView, id);
      if (gameSuffix == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.tv_progress;
      TextView progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.tv_size;
      TextView size = ViewBindings.findChildViewById(rootView, id);
      if (size == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      // The cast assumes a RelativeLayout root; any other root type throws ClassCastException
      // rather than the missing-view error.
      return new ItemMyGameDownloadBinding((RelativeLayout) rootView, downloadButton, gameNameLayout,
          image, networkIcon, progressLayout, gameSuffix, name, progress, size, status);
    }
    // Example: with iv_net absent but the first three views found, id equals R.id.iv_net and the
    // message carries its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
