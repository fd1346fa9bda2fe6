/*
 * Binds fragment_home_3, a frame holding a loading image and a DWebView, through view binding.
 * inflate builds the layout detached and optionally attaches it. bind resolves both children or
 * throws a NullPointerException naming the first missing id.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalsalor.yiyuan.custom.LoadinIMG;
import com.norteria.kapaiougdt00.R;

import wendu.dsbridge.DWebView;

public final class FragmentHome3Binding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final LoadinIMG loadingImage;

  @NonNull
  public final DWebView webView;

  public FragmentHome3Binding(@NonNull FrameLayout rootView, @NonNull LoadinIMG loadingImage,
      @NonNull DWebView webView) {
    this.rootView = rootView;
    this.loadingImage = loadingImage;
    this.webView = webView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHome3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and attached by hand, so a null parent with attachToParent true fails at
    // addView.
    View root = inflater.inflate(R.layout.fragment_home_3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHome3Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The loading id comes from the com.luck.picture.lib R class, so the layout's LoadinIMG must
      // carry that id to be found.
      id = com.luck.picture.lib.R.id.loading;
      LoadinIMG loadingImage = ViewBindings.findChildViewById(rootView, id);
      if (loadingImage == null) {
        break missingId;
      }

      id = R.id.webView;
      DWebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The root is cast to FrameLayout, so bind on a root of another class throws
      // ClassCastException.
      return new FragmentHome3Binding((FrameLayout) rootView, loadingImage, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
