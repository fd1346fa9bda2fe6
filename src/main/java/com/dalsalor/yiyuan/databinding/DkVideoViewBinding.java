/*
 * Wraps the video view layout, whose FrameLayout root also serves as the container field, and
 * resolves its single PrepareView child by id. Only the three-argument inflate exists, so callers
 * always give a parent and an attachment choice. If PrepareView is absent, bind throws with that
 * id's resource name.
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

import com.dalsalor.yiyuan.custom.dkplayer.component.PrepareView;
import com.norteria.kapaiougdt00.R;

public final class DkVideoViewBinding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final PrepareView prepareView;

  public DkVideoViewBinding(@NonNull FrameLayout root, @NonNull FrameLayout container,
      @NonNull PrepareView prepareView) {
    this.root = root;
    this.container = container;
    this.prepareView = prepareView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static DkVideoViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dk_video_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // With attachToParent true the parent must be non-null, because addView is called on it.
    return bind(root);
  }

  @NonNull
  public static DkVideoViewBinding bind(@NonNull View rootView) {
    // The root is cast before any lookup, so a root that is not a FrameLayout throws
    // ClassCastException even when prepareView is present.
    FrameLayout container = (FrameLayout) rootView;

    // The id being looked up is kept so a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.prepareView;
      PrepareView prepareView = ViewBindings.findChildViewById(rootView, id);
      if (prepareView == null) {
        break missingId;
      }

      // root and container are the same object, so adding children to container adds them directly
      // to the root.
      return new DkVideoViewBinding(container, container, prepareView);
    }
    // Reached only when prepareView is missing; id still holds R.id.prepareView, so the message
    // names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
