/*
 * Binds the full-width web item layout with view binding instead of data binding. bind uses the
 * root itself as the content layout and finds the background image by id, and inflate creates the
 * layout and then binds it. A missing image view raises NullPointerException with the resource
 * name of the missing id.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norteria.kapaiougdt00.R;

public final class ItemWebFullBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ImageView ivBg;

  public ItemWebFullBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull ImageView ivBg) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.ivBg = ivBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates against parent without attaching, so the parent's layout params are applied, and then
   * adds the view by hand. parent must not be null when attachToParent is true.
   */
  @NonNull
  public static ItemWebFullBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_web_full, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a ConstraintLayout, or the cast throws ClassCastException. The labeled block
   * lets a failed lookup break out with id still holding the view it did not find.
   */
  @NonNull
  public static ItemWebFullBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.iv_bg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      return new ItemWebFullBinding((ConstraintLayout) rootView, contentLayout, ivBg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
