/*
 * Binds a layout whose root is a LinearLayout. inflate builds the tree from layout_personal_foot
 * and passes it to bind, which looks up six child views by id and returns an object holding them.
 * A missing view aborts binding with a NullPointerException that names the absent id.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norteria.kapaiougdt00.R;

public final class LayoutPersonalFootBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final View bottomLineFirst;

  @NonNull
  public final View bottomLineSecond;

  @NonNull
  public final ImageView emptyImage;

  @NonNull
  public final ProgressBar loadProgress;

  @NonNull
  public final TextView tipsText;

  @NonNull
  public final TextView emptyText;

  public LayoutPersonalFootBinding(@NonNull LinearLayout rootView,
      @NonNull View bottomLineFirst, @NonNull View bottomLineSecond, @NonNull ImageView emptyImage,
      @NonNull ProgressBar loadProgress, @NonNull TextView tipsText, @NonNull TextView emptyText) {
    this.rootView = rootView;
    this.bottomLineFirst = bottomLineFirst;
    this.bottomLineSecond = bottomLineSecond;
    this.emptyImage = emptyImage;
    this.loadProgress = loadProgress;
    this.tipsText = tipsText;
    this.emptyText = emptyText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPersonalFootBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the parent only supplies layout parameters, then adds
    // the view itself when asked. parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.layout_personal_foot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPersonalFootBinding bind(@NonNull View rootView) {
    int id;
    // Each step assigns id before its lookup, so a break leaves id holding the first id that was
    // not found. The block ends in a return, so the code after it runs only on a miss.
    missingId: {
      id = R.id.bottom_line_first;
      View bottomLineFirst = ViewBindings.findChildViewById(rootView, id);
      if (bottomLineFirst == null) {
        break missingId;
      }

      id = R.id.bottom_line_second;
      View bottomLineSecond = ViewBindings.findChildViewById(rootView, id);
      if (bottomLineSecond == null) {
        break missingId;
      }

      // iv_empty is resolved from the com.qiyukf.unicorn R class, not from the app's R.
      id = com.qiyukf.unicorn.R.id.iv_empty;
      ImageView emptyImage = ViewBindings.findChildViewById(rootView, id);
      if (emptyImage == null) {
        break missingId;
      }

      id = R.id.load_next_page_progress;
      ProgressBar loadProgress = ViewBindings.findChildViewById(rootView, id);
      if (loadProgress == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tipsText = ViewBindings.findChildViewById(rootView, id);
      if (tipsText == null) {
        break missingId;
      }

      id = R.id.empty_text;
      TextView emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      // rootView must itself be a LinearLayout, or this cast throws ClassCastException.
      return new LayoutPersonalFootBinding((LinearLayout) rootView, bottomLineFirst,
          bottomLineSecond, emptyImage, loadProgress, tipsText, emptyText);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
