/*
 * Wraps the loading layout that includes a retry state: a LinearLayout root, a retry TextView, two
 * ImageViews, a message TextView and a message LinearLayout. inflate builds the tree and passes it
 * to bind. bind looks up five child ids in a fixed order and stops at the first missing one,
 * throwing NullPointerException with its resource name. The constructor is public, so views can
 * also be supplied directly without any lookup.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norteria.kapaiougdt00.R;

public final class LayoutLoadingNewBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * retryButton is a TextView rather than a Button, so only TextView methods are available on it
   * without a cast.
   */
  @NonNull
  public final TextView retryButton;

  @NonNull
  public final ImageView loadingImage;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final ImageView statusImage;

  @NonNull
  public final LinearLayout messageLayout;

  public LayoutLoadingNewBinding(@NonNull LinearLayout rootView, @NonNull TextView retryButton, @NonNull ImageView loadingImage, @NonNull TextView messageText, @NonNull ImageView statusImage, @NonNull LinearLayout messageLayout) {
    this.rootView = rootView;
    this.retryButton = retryButton;
    this.loadingImage = loadingImage;
    this.messageText = messageText;
    this.statusImage = statusImage;
    this.messageLayout = messageLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLoadingNewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLoadingNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params while the add happens separately. When attachToParent is
    // true, parent must not be null.
    View root = inflater.inflate(R.layout.layout_loading_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLoadingNewBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes id before it searches, so a break leaves the missing view's id there. If
    // several views are absent, the earliest in this order (retry_button, loading_image,
    // message_text, status_image, message_layout) is reported.
    missingId: {
      id = R.id.retry_button;
      TextView retryButton = ViewBindings.findChildViewById(rootView, id);
      if (retryButton == null) {
        break missingId;
      }

      id = R.id.loading_image;
      ImageView loadingImage = ViewBindings.findChildViewById(rootView, id);
      if (loadingImage == null) {
        break missingId;
      }

      id = R.id.message_text;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = R.id.status_image;
      ImageView statusImage = ViewBindings.findChildViewById(rootView, id);
      if (statusImage == null) {
        break missingId;
      }

      id = R.id.message_layout;
      LinearLayout messageLayout = ViewBindings.findChildViewById(rootView, id);
      if (messageLayout == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the view passed in is not a LinearLayout.
      return new LayoutLoadingNewBinding((LinearLayout) rootView, retryButton, loadingImage, messageText, statusImage, messageLayout);
    }
    // getResourceName turns the numeric id into its resource name, so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
