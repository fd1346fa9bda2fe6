/*
 * Binds class_activity_type_item. inflate builds the tree, and bind finds four children by id,
 * failing on the first one that is absent, before storing them with the root LinearLayout. Callers
 * use the public fields directly.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norteria.kapaiougdt00.R;

public final class ClassActivityTypeItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * activiesImage and activityImage come from two separate ids, activies_image and activity_image,
   * and are separate views.
   */
  @NonNull
  public final ImageView activiesImage;

  /**
   * Typed as plain View, so a widget of any class under last_item_division passes the lookup.
   * extraView is typed the same way.
   */
  @NonNull
  public final View lastItemDivision;

  @NonNull
  public final View extraView;

  @NonNull
  public final ImageView activityImage;

  public ClassActivityTypeItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView activiesImage, @NonNull View lastItemDivision, @NonNull View extraView, @NonNull ImageView activityImage) {
    this.rootView = rootView;
    this.activiesImage = activiesImage;
    this.lastItemDivision = lastItemDivision;
    this.extraView = extraView;
    this.activityImage = activityImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClassActivityTypeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. attachToParent true adds the root below and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.class_activity_type_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClassActivityTypeItemBinding bind(@NonNull View rootView) {
    int id;
    // Ids are tried in field order. The first null breaks out with id still holding that id.
    missingId: {
      id = R.id.activies_image;
      ImageView activiesImage = ViewBindings.findChildViewById(rootView, id);
      if (activiesImage == null) {
        break missingId;
      }

      id = R.id.last_item_division;
      View lastItemDivision = ViewBindings.findChildViewById(rootView, id);
      if (lastItemDivision == null) {
        break missingId;
      }

      id = R.id.extra_view;
      View extraView = ViewBindings.findChildViewById(rootView, id);
      if (extraView == null) {
        break missingId;
      }

      id = R.id.activity_image;
      ImageView activityImage = ViewBindings.findChildViewById(rootView, id);
      if (activityImage == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; another root type throws ClassCastException.
      return new ClassActivityTypeItemBinding((LinearLayout) rootView, activiesImage,
          lastItemDivision, extraView, activityImage);
    }
    // getResourceName turns the failed numeric id into a readable name for the message. For
    // example, a missing extra_view reports extra_view even though the first two lookups
    // succeeded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
