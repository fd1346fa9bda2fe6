/*
 * Wraps a layout whose only referenced view is its root ConstraintLayout, so binding needs no
 * child lookups: inflate inflates unattached, adds the result to the parent if asked, and
 * delegates to bind, which checks for null and casts.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.norteria.kapaiougdt00.R;

public final class FragmentSpecificFollowedObjPostBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public FragmentSpecificFollowedObjPostBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSpecificFollowedObjPostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_specific_followed_obj_post, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSpecificFollowedObjPostBinding bind(@NonNull View rootView) {
    // Casting null would succeed, so this check is what turns a null root into a
    // NullPointerException naming rootView instead of a binding holding null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new FragmentSpecificFollowedObjPostBinding((ConstraintLayout) rootView);
  }
}
