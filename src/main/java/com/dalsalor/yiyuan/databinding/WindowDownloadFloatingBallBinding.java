/*
 * Binds the floating download ball window: a draggable root layout holding a custom downloading
 * view. Callers either inflate the layout, with or without a parent, or bind an existing tree.
 * Both paths end in bind, which requires the float view and throws otherwise.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalsalor.common.view.DraggableLayout;
import com.dalsalor.yiyuan.main.game.view.GameDownloadingFloatView;
import com.norteria.kapaiougdt00.R;

public final class WindowDownloadFloatingBallBinding implements ViewBinding {
  @NonNull
  public final DraggableLayout rootView;

  @NonNull
  public final GameDownloadingFloatView viewFloat;

  public WindowDownloadFloatingBallBinding(@NonNull DraggableLayout rootView,
      @NonNull GameDownloadingFloatView viewFloat) {
    this.rootView = rootView;
    this.viewFloat = viewFloat;
  }

  @Override
  @NonNull
  public DraggableLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WindowDownloadFloatingBallBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent there are no parent layout params and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WindowDownloadFloatingBallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.window_download_floating_ball, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WindowDownloadFloatingBallBinding bind(@NonNull View rootView) {
    // The block is left with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.view_float;
      // The generic return type is inferred as GameDownloadingFloatView, so a view of another
      // class under this id fails with ClassCastException.
      GameDownloadingFloatView viewFloat = ViewBindings.findChildViewById(rootView, id);
      if (viewFloat == null) {
        break missingId;
      }

      return new WindowDownloadFloatingBallBinding((DraggableLayout) rootView, viewFloat);
    }
    // Reached only when the float view is missing; the id is resolved to its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
