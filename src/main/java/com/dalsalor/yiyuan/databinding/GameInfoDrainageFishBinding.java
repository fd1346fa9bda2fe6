/*
 * View binding for a layout with a close view and an icon image, created only through bind. The
 * root layout itself serves as the container, and two children are looked up by id, with the first
 * missing one reported in a NullPointerException.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norteria.kapaiougdt00.R;

public final class GameInfoDrainageFishBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final LinearLayout closeFloatView;

  @NonNull
  public final RelativeLayout containerLayout;

  @NonNull
  public final ImageView newFishIcon;

  public GameInfoDrainageFishBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout closeFloatView, @NonNull RelativeLayout containerLayout,
      @NonNull ImageView newFishIcon) {
    this.rootView = rootView;
    this.closeFloatView = closeFloatView;
    this.containerLayout = containerLayout;
    this.newFishIcon = newFishIcon;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GameInfoDrainageFishBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.close_float_view;
      LinearLayout closeFloatView = ViewBindings.findChildViewById(rootView, id);
      if (closeFloatView == null) {
        break missingId;
      }

      // The container needs no lookup because it is the same RelativeLayout as rootView, so a root
      // of another type throws ClassCastException here, between the two id checks.
      RelativeLayout containerLayout = (RelativeLayout) rootView;

      id = R.id.newfishicon;
      ImageView newFishIcon = ViewBindings.findChildViewById(rootView, id);
      if (newFishIcon == null) {
        break missingId;
      }

      return new GameInfoDrainageFishBinding((RelativeLayout) rootView, closeFloatView,
          containerLayout, newFishIcon);
    }
    // If closeFloatView is missing, id is still close_float_view; if only the icon is missing, it
    // is newfishicon.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
