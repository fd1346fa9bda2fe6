/*
 * Inflates act_gift_main and wraps it in typed references, failing fast when a required child is
 * missing. inflate always inflates detached, adds the root to the parent itself when asked, and
 * then hands the tree to bind. bind looks up the fragment container by id and, if it is absent,
 * throws with that id's resource name.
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

import com.norteria.kapaiougdt00.R;

public final class ActGiftMainBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FrameLayout fragment;

  @NonNull
  public final FrameLayout rootFrame;

  public ActGiftMainBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout fragment,
      @NonNull FrameLayout rootFrame) {
    this.rootView = rootView;
    this.fragment = fragment;
    this.rootFrame = rootFrame;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActGiftMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActGiftMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching; the manual attach below needs a non-null
    // parent, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.act_gift_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActGiftMainBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before testing it, so breaking out of this block leaves the
    // missing view's id for the error message. The cast on rootView throws ClassCastException if
    // the root is not a FrameLayout.
    missingId: {
      id = R.id.fragment;
      FrameLayout fragment = ViewBindings.findChildViewById(rootView, id);
      if (fragment == null) {
        break missingId;
      }

      // the root view fills both the root and its own id field
      return new ActGiftMainBinding((FrameLayout) rootView, fragment, (FrameLayout) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
