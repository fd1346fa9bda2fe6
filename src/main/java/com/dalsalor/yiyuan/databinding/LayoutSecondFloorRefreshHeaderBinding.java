/*
 * Gives typed access to the views of the second-floor refresh header: a spacing anchor, a loading
 * label and two Lottie animations. inflate adds the layout's views directly into the given parent
 * and then binds that parent, so the binding's root is the parent itself rather than a new view.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.legacy.widget.Space;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.norteria.kapaiougdt00.R;

public final class LayoutSecondFloorRefreshHeaderBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final Space anchorCenter;

  @NonNull
  public final LottieAnimationView viewLoading;

  @NonNull
  public final TextView loadingText;

  @NonNull
  public final LottieAnimationView viewMoving;

  /**
   * loadingText comes before viewLoading here, and both Lottie views share a type, so bind must
   * keep this exact order.
   */
  public LayoutSecondFloorRefreshHeaderBinding(@NonNull View rootView,
      @NonNull Space anchorCenter, @NonNull TextView loadingText,
      @NonNull LottieAnimationView viewLoading,
      @NonNull LottieAnimationView viewMoving) {
    this.rootView = rootView;
    this.anchorCenter = anchorCenter;
    this.loadingText = loadingText;
    this.viewLoading = viewLoading;
    this.viewMoving = viewMoving;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSecondFloorRefreshHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The annotation alone does not stop a null caller, and a null parent cannot receive the
    // views, so this fails early with the message parent.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent and no attach flag, this inflate call adds the views to parent at
    // once, which is why parent, not the return value, is bound next.
    inflater.inflate(R.layout.layout_second_floor_refresh_header, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutSecondFloorRefreshHeaderBinding bind(@NonNull View rootView) {
    int id;
    // Lookups stop at the first absent id, which the code after the block then names in the thrown
    // exception.
    missingId: {
      id = R.id.anchor_center;
      Space anchorCenter = ViewBindings.findChildViewById(rootView, id);
      if (anchorCenter == null) {
        break missingId;
      }

      id = R.id.tv_loading;
      TextView loadingText = ViewBindings.findChildViewById(rootView, id);
      if (loadingText == null) {
        break missingId;
      }

      id = R.id.view_loading;
      LottieAnimationView viewLoading = ViewBindings.findChildViewById(rootView, id);
      if (viewLoading == null) {
        break missingId;
      }

      id = R.id.view_moving;
      LottieAnimationView viewMoving = ViewBindings.findChildViewById(rootView, id);
      if (viewMoving == null) {
        break missingId;
      }

      return new LayoutSecondFloorRefreshHeaderBinding(rootView, anchorCenter, loadingText,
          viewLoading, viewMoving);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
