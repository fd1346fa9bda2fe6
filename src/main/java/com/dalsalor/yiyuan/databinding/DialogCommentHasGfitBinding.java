/*
 * Gives typed access to the four views of the dialog_comment_has_gfit layout: a close icon and
 * three text views. A subclass maps the inflated views into the constructor, and inflate builds
 * the layout and returns that binding. Nothing here is bindable, so callers set texts and
 * listeners on the fields directly.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norteria.kapaiougdt00.R;

public abstract class DialogCommentHasGfitBinding extends ViewDataBinding {
  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final TextView commitText;

  @NonNull
  public final TextView descText;

  @NonNull
  public final TextView titleText;

  /**
   * This argument order is the order a subclass must follow when it passes its mapped views.
   */
  public DialogCommentHasGfitBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView closeIcon, TextView commitText, TextView descText, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeIcon = closeIcon;
    this.commitText = commitText;
    this.descText = descText;
    this.titleText = titleText;
  }

  @NonNull
  public static DialogCommentHasGfitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogCommentHasGfitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached from any parent, and the caller adds the root view where it is shown.
    return ViewDataBinding.<DialogCommentHasGfitBinding>inflateInternal(inflater, R.layout.dialog_comment_has_gfit, null, false, component);
  }
}
