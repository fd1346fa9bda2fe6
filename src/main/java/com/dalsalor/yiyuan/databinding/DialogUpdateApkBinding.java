/*
 * View binding for R.layout.dialog_update_apk that keeps the root LinearLayout and six child views
 * as fields: four TextViews, an ImageView and a ProgressBar. Both inflate overloads create the
 * view tree and pass its root to bind. bind looks up each id in a fixed order and builds the
 * binding only when every lookup succeeds. The first id it cannot find stops the search and is
 * reported by its resource name in a NullPointerException.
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

public final class DialogUpdateApkBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvVersion;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvDownloadedTips;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ProgressBar progressButton;

  @NonNull
  public final TextView tvButton;

  /**
   * Private, so instances come only from bind, which has already checked each view for null.
   */
  private DialogUpdateApkBinding(@NonNull LinearLayout rootView, @NonNull TextView tvVersion, @NonNull TextView tvDesc, @NonNull TextView tvDownloadedTips, @NonNull ImageView ivClose, @NonNull ProgressBar progressButton, @NonNull TextView tvButton) {
    this.rootView = rootView;
    this.tvVersion = tvVersion;
    this.tvDesc = tvDesc;
    this.tvDownloadedTips = tvDownloadedTips;
    this.ivClose = ivClose;
    this.progressButton = progressButton;
    this.tvButton = tvButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUpdateApkBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUpdateApkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false and attaches by hand below so that inflate returns the layout's own root rather
    // than the parent, which is what bind must search.
    View root = inflater.inflate(R.layout.dialog_update_apk, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUpdateApkBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before the lookup, so a break leaves id holding the view that was
    // not found.
    missingId: {
      id = R.id.tv_version;
      TextView tvVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_downloaded_tips;
      TextView tvDownloadedTips = ViewBindings.findChildViewById(rootView, id);
      if (tvDownloadedTips == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.progress_button;
      ProgressBar progressButton = ViewBindings.findChildViewById(rootView, id);
      if (progressButton == null) {
        break missingId;
      }

      id = R.id.tv_button;
      TextView tvButton = ViewBindings.findChildViewById(rootView, id);
      if (tvButton == null) {
        break missingId;
      }

      // Casting the root requires the layout's top-level view to be a LinearLayout, or a
      // ClassCastException is thrown.
      return new DialogUpdateApkBinding((LinearLayout) rootView, tvVersion, tvDesc, tvDownloadedTips, ivClose, progressButton, tvButton);
    }
    // For example, if tv_version and tv_desc exist but tv_downloaded_tips does not, id is
    // R.id.tv_downloaded_tips here and the message ends with its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
