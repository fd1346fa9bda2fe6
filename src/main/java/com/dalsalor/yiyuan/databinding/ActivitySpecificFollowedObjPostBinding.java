/*
 * Binds a layout whose LinearLayout root contains a FrameLayout container and a ViewPager2.
 * inflate builds R.layout.activity_specific_followed_obj_post, and bind requires both children,
 * failing with the missing id's resource name otherwise.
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
import androidx.viewpager2.widget.ViewPager2;

import com.norteria.kapaiougdt00.R;

public final class ActivitySpecificFollowedObjPostBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FrameLayout vgObjContainer;

  @NonNull
  public final ViewPager2 viewPager;

  public ActivitySpecificFollowedObjPostBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout vgObjContainer, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.vgObjContainer = vgObjContainer;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySpecificFollowedObjPostBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySpecificFollowedObjPostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching happens through addView, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_specific_followed_obj_post, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySpecificFollowedObjPostBinding bind(@NonNull View rootView) {
    // Set before each lookup, so the failure path can name whichever id was not found.
    int id;
    missingId: {
      id = R.id.vg_obj_container;
      FrameLayout vgObjContainer = ViewBindings.findChildViewById(rootView, id);
      if (vgObjContainer == null) {
        break missingId;
      }

      id = R.id.vp2;
      // Checked second, so if R.id.vg_obj_container is also absent, that earlier id is the one
      // reported.
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Requires the root to be a LinearLayout, matching the type getRoot returns.
      return new ActivitySpecificFollowedObjPostBinding((LinearLayout) rootView, vgObjContainer,
          viewPager);
    }
    // Reached only through break missingId. Example: a layout without R.id.vp2 yields a message
    // ending with that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
