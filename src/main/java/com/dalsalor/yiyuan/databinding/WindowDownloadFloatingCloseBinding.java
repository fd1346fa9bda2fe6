/*
 * Binds the close area of the floating download window: a FrameLayout root holding a LinearLayout
 * close group. Every way of creating it goes through bind, which checks that the group exists
 * before building the binding.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norteria.kapaiougdt00.R;

public final class WindowDownloadFloatingCloseBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final LinearLayout vgClose;

  public WindowDownloadFloatingCloseBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout vgClose) {
    this.rootView = rootView;
    this.vgClose = vgClose;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WindowDownloadFloatingCloseBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent with attachToParent false, so addView is never reached with that null
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WindowDownloadFloatingCloseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.window_download_floating_close, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WindowDownloadFloatingCloseBinding bind(@NonNull View rootView) {
    // The block is left with the id of the first missing view.
    int id;
    missingId: {
      // The only required child; if it is absent, id still holds vg_close and the exception names
      // it.
      id = R.id.vg_close;
      LinearLayout vgClose = ViewBindings.findChildViewById(rootView, id);
      if (vgClose == null) {
        break missingId;
      }

      // The root cast requires the layout's top view to be a FrameLayout.
      return new WindowDownloadFloatingCloseBinding((FrameLayout) rootView, vgClose);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
