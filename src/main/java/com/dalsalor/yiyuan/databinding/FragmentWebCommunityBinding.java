/*
 * View binding for the community web page fragment layout, holding the root, a loading image and a
 * custom web view. inflate always inflates the layout unattached and then attaches it by hand, and
 * both paths end in bind, which looks up each required child by id and throws if one is absent.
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
import com.dalsalor.yiyuan.main.web.ControlViewParentWebView;
import com.norteria.kapaiougdt00.R;

public final class FragmentWebCommunityBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LoadinIMG loadingView;

  @NonNull
  public final ControlViewParentWebView webView;

  public FragmentWebCommunityBinding(@NonNull ConstraintLayout rootView,
      @NonNull LoadinIMG loadingView, @NonNull ControlViewParentWebView webView) {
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
  public static FragmentWebCommunityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root rather than the parent, which bind
    // needs. Attaching is done separately, so parent must not be null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_web_community, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWebCommunityBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup records its id before searching, so breaking out of the block leaves id naming
    // the first view not found, and the error message is built from it.
    missingId: {
      id = R.id.view_loading;
      LoadinIMG loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.web;
      ControlViewParentWebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      return new FragmentWebCommunityBinding((ConstraintLayout) rootView, loadingView, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
