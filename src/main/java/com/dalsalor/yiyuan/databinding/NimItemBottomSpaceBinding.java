/*
 * View binding for a layout whose root is a single Space view with no bound data; inflate and bind
 * both wrap that root.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.norteria.kapaiougdt00.R;

public final class NimItemBottomSpaceBinding implements ViewBinding {
  @NonNull
  public final Space rootView;

  public NimItemBottomSpaceBinding(@NonNull Space rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public Space getRoot() {
    return rootView;
  }

  @NonNull
  public static NimItemBottomSpaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the Space itself rather than the parent, so bind
    // receives the right view. Attaching is then done by hand, which needs a non-null parent.
    View root = inflater.inflate(R.layout.nim_item_bottom_space, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NimItemBottomSpaceBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // A root that is not a Space makes this cast throw ClassCastException.
    return new NimItemBottomSpaceBinding((Space) rootView);
  }
}
