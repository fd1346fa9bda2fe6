/*
 * View binding for the web view fragment layout, pairing a loading image with a bridge-enabled web
 * view from the dsbridge library. inflate and bind work the same way as in the community binding:
 * required views are looked up by id, and a missing one fails with its resource name.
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
import com.norteria.kapaiougdt00.R;

import wendu.dsbridge.DWebView;

public final class FragmentWebviewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LoadinIMG loadingView;

  @NonNull
  public final DWebView webView;

  public FragmentWebviewBinding(@NonNull ConstraintLayout rootView, @NonNull LoadinIMG loadingView,
      @NonNull DWebView webView) {
    this.rootView = rootView;
    this.loadingView = loadingView;
    this.webView = webView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWebviewBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, view_loading first and then web, so if both are missing only
    // view_loading is reported.
    missingId: {
      id = R.id.view_loading;
      LoadinIMG loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.web;
      DWebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout; a layout whose root has another type throws
      // ClassCastException here.
      return new FragmentWebviewBinding((ConstraintLayout) rootView, loadingView, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
