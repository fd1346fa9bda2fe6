/*
 * Declares the abstract data binding for dialog_complete_new_user_task, holding two image views
 * and three text views passed in by a subclass constructor, and inflates that layout through the
 * data binding library.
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

public abstract class DialogCompleteNewUserTaskBinding extends ViewDataBinding {
  @NonNull
  public final ImageView bottomImage;

  @NonNull
  public final ImageView topImage;

  @NonNull
  public final TextView buttonText;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final TextView titleText;

  public DialogCompleteNewUserTaskBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView bottomImage, ImageView topImage, TextView buttonText,
      TextView descriptionText, TextView titleText) {
    // _localFieldCount tells the base class how many observable fields the subclass will track.
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomImage = bottomImage;
    this.topImage = topImage;
    this.buttonText = buttonText;
    this.descriptionText = descriptionText;
    this.titleText = titleText;
  }

  @NonNull
  public static DialogCompleteNewUserTaskBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the globally set default binding component, which is null unless one was set.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogCompleteNewUserTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the root receives no layout parameters from a
    // container.
    return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_complete_new_user_task, null, false, component);
  }
}
