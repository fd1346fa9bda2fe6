/*
 * Provides a view binding for a dialog layout made of a RelativeLayout root, a close ImageView and
 * a DWebView from the dsbridge library. The inflate overloads build the view tree and pass it to
 * bind. bind looks up the close button, then the web view, and throws a NullPointerException
 * naming the first id it could not find.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norteria.kapaiougdt00.R;

import wendu.dsbridge.DWebView;

public final class LayoutDialogGameInfoDrainageBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final DWebView drainageWebView;

  public LayoutDialogGameInfoDrainageBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView closeButton, @NonNull DWebView drainageWebView) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.drainageWebView = drainageWebView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDialogGameInfoDrainageBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDialogGameInfoDrainageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_dialog_game_info_drainage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDialogGameInfoDrainageBinding bind(@NonNull View rootView) {
    // id holds the first view that could not be found, for the error message
    int id;
    missingId: {
      id = R.id.close_dialog;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.drainage_webview;
      // findChildViewById is generic, so the result is cast to DWebView on assignment. A view with
      // this id of another type raises ClassCastException.
      DWebView drainageWebView = ViewBindings.findChildViewById(rootView, id);
      if (drainageWebView == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast to succeed.
      return new LayoutDialogGameInfoDrainageBinding((RelativeLayout) rootView, closeButton,
          drainageWebView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
