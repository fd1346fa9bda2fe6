/*
 * Binds the layout_add_emoji_loading layout: inflate builds the view tree, and bind looks up the
 * one required child, upload_toast_root, and wraps it together with the FrameLayout root.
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

public final class LayoutAddEmojiLoadingBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final LinearLayout uploadToastRoot;

  public LayoutAddEmojiLoadingBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout uploadToastRoot) {
    this.rootView = rootView;
    this.uploadToastRoot = uploadToastRoot;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAddEmojiLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAddEmojiLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and adds the view by hand, so bind gets the layout's own root
    // rather than the parent; passing attachToParent as true requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_add_emoji_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAddEmojiLoadingBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: a successful lookup returns from inside it, and a missing view breaks out so
    // the error can be built from the id's resource name.
    missingId: {
      id = R.id.upload_toast_root;
      LinearLayout uploadToastRoot = ViewBindings.findChildViewById(rootView, id);
      if (uploadToastRoot == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or the cast throws ClassCastException.
      return new LayoutAddEmojiLoadingBinding((FrameLayout) rootView, uploadToastRoot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
