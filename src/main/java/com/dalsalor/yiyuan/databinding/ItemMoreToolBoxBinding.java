/*
 * Holds direct references to the views of the item_more_tool_box layout so callers can reach them
 * without looking them up again. inflate builds the view tree and passes its root to bind. bind
 * finds each required child by id and creates the holder, and getRoot hands the root back. If a
 * child is missing, bind stops with an exception that names that id, so this class and the layout
 * must keep the same set of ids.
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

import com.dalsalor.common.view.RoundImageView;
import com.norteria.kapaiougdt00.R;

public final class ItemMoreToolBoxBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RoundImageView ivVideo;

  @NonNull
  public final ConstraintLayout layoutContent;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView descText;

  public ItemMoreToolBoxBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundImageView ivVideo, @NonNull ConstraintLayout layoutContent,
      @NonNull TextView tvDesc, @NonNull TextView tvTitle, @NonNull TextView titleText, @NonNull TextView descText) {
    this.rootView = rootView;
    this.ivVideo = ivVideo;
    this.layoutContent = layoutContent;
    this.tvDesc = tvDesc;
    this.tvTitle = tvTitle;
    this.titleText = titleText;
    this.descText = descText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMoreToolBoxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached and then added by hand, because inflating with attach set
    // would return the parent instead of the new root that bind needs. When attachToParent is
    // true, parent must therefore be non-null, since addView is called on it.
    View root = inflater.inflate(R.layout.item_more_tool_box, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMoreToolBoxBinding bind(@NonNull View rootView) {
    // "id" tracks the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.iv_video;
      RoundImageView ivVideo = ViewBindings.findChildViewById(rootView, id);
      if (ivVideo == null) {
        break missingId;
      }

      // The root itself serves as layoutContent, so the root must be a ConstraintLayout; otherwise
      // this cast throws ClassCastException before the remaining lookups run.
      ConstraintLayout layoutContent = (ConstraintLayout) rootView;

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.desc_text;
      TextView descText = ViewBindings.findChildViewById(rootView, id);
      if (descText == null) {
        break missingId;
      }

      return new ItemMoreToolBoxBinding((ConstraintLayout) rootView, ivVideo, layoutContent,
          tvDesc, tvTitle, titleText, descText);
    }
    // Only a break reaches this line, and id still holds the last id tried. For example, if
    // tv_title is absent, the message names tv_title, and the later ids title_text and desc_text
    // are never checked.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
