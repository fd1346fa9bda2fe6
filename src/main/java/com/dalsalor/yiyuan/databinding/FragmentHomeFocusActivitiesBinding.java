/*
 * View binding for the fragment_home_focus_activities layout. inflate builds the view tree, and
 * bind looks up the loading indicator and the DWebView by id, throwing if either is absent, then
 * wraps them together with the FrameLayout root.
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

public final class FragmentHomeFocusActivitiesBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final LoadinIMG loadingView;

  @NonNull
  public final DWebView webView;

  public FragmentHomeFocusActivitiesBinding(@NonNull FrameLayout rootView,
      @NonNull LoadinIMG loadingView, @NonNull DWebView webView) {
    this.rootView = rootView;
    this.loadingView = loadingView;
    this.webView = webView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeFocusActivitiesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so layout params come from parent, and then adds the root only
    // when asked. With attachToParent true, parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_home_focus_activities, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeFocusActivitiesBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block exits at the first missing view with id still holding that view's id,
    // which the exception then names. The root is cast to FrameLayout.
    missingId: {
      id = R.id.activities_loading;
      LoadinIMG loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.activities_webView;
      DWebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      return new FragmentHomeFocusActivitiesBinding((FrameLayout) rootView, loadingView, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
