/*
 * Holds typed references to the views of R.layout.nim_activity_big_image, found by id without data
 * binding. inflate always inflates detached and then, if asked, adds the root to the parent. bind
 * looks up each required child under the root and fails with the resource name of the first one
 * that is missing.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalsalor.yiyuan.custom.TitleLayout;
import com.norteria.kapaiougdt00.R;

public final class NimActivityBigImageBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout groupImage;

  @NonNull
  public final TitleLayout titleLayout;

  @NonNull
  public final TextView tvSaveBigImage;

  public NimActivityBigImageBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout groupImage, @NonNull TitleLayout titleLayout,
      @NonNull TextView tvSaveBigImage) {
    this.rootView = rootView;
    this.groupImage = groupImage;
    this.titleLayout = titleLayout;
    this.tvSaveBigImage = tvSaveBigImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NimActivityBigImageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the caller attaches the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NimActivityBigImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false makes the inflated root the return value, whereas attach true
    // would return the parent, so attaching is done by hand afterwards. attachToParent true needs
    // a non-null parent, since addView is called on it.
    View root = inflater.inflate(R.layout.nim_activity_big_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NimActivityBigImageBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so a break out of this labelled block leaves id
    // naming the view that was not found. For example, a layout without tv_save_big_image reports
    // that id's name.
    missingId: {
      id = R.id.group_image;
      FrameLayout groupImage = ViewBindings.findChildViewById(rootView, id);
      if (groupImage == null) {
        break missingId;
      }

      id = R.id.title_layout;
      TitleLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.tv_save_big_image;
      TextView tvSaveBigImage = ViewBindings.findChildViewById(rootView, id);
      if (tvSaveBigImage == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so binding a root of any other type throws
      // ClassCastException.
      return new NimActivityBigImageBinding((ConstraintLayout) rootView, groupImage, titleLayout,
          tvSaveBigImage);
    }
    // getResourceName gives the full package:type/entry form used in the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
