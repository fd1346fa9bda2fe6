/*
 * Wraps a layout with three child views, a pager and two text views, in a holder with final
 * fields. inflate builds the tree and passes its root to bind. bind fails fast with a
 * NullPointerException that names the first id it cannot find.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalsalor.yiyuan.custom.CatchViewPage;
import com.norteria.kapaiougdt00.R;

public final class ActivityImageReaderBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * The field name differs from its id, because bind fills it from R.id.tv_save_big_image.
   */
  @NonNull
  public final TextView saveBigImageText;

  /**
   * This field is filled from R.id.very_image_viewpager.
   */
  @NonNull
  public final CatchViewPage imagePager;

  @NonNull
  public final TextView veryImageViewpagerText;

  public ActivityImageReaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView saveBigImageText, @NonNull CatchViewPage imagePager,
      @NonNull TextView veryImageViewpagerText) {
    this.rootView = rootView;
    this.saveBigImageText = saveBigImageText;
    this.imagePager = imagePager;
    this.veryImageViewpagerText = veryImageViewpagerText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityImageReaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root stays detached and gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityImageReaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach off and adding the root by hand keeps bind working on the layout's own
    // root. A true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_image_reader, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityImageReaderBinding bind(@NonNull View rootView) {
    // After a failed lookup, id still holds that lookup's id, which the error message uses.
    int id;
    missingId: {
      id = R.id.tv_save_big_image;
      TextView saveBigImageText = ViewBindings.findChildViewById(rootView, id);
      if (saveBigImageText == null) {
        break missingId;
      }

      id = R.id.very_image_viewpager;
      CatchViewPage imagePager = ViewBindings.findChildViewById(rootView, id);
      if (imagePager == null) {
        break missingId;
      }

      id = R.id.very_image_viewpager_text;
      TextView veryImageViewpagerText = ViewBindings.findChildViewById(rootView, id);
      if (veryImageViewpagerText == null) {
        break missingId;
      }

      // This line runs only when all three views were found, and the root must be a
      // ConstraintLayout for the cast to succeed.
      return new ActivityImageReaderBinding((ConstraintLayout) rootView, saveBigImageText,
          imagePager, veryImageViewpagerText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
