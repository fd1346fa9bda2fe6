/*
 * Holds the question dialog's root ConstraintLayout, click area, close button, list and title, and
 * inflates dialog_question through the data-binding library with no parent. There are no bindable
 * variables; a subclass supplies the five views, already cast, in the constructor's parameter
 * order.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.norteria.kapaiougdt00.R;

public abstract class DialogQuestionBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final View clickArea;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView titleText;

  /**
   * Assigns the views as given, without null checks; being final, they stay fixed for the
   * binding's lifetime.
   */
  public DialogQuestionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, View clickArea, ImageView closeButton,
      RecyclerView recyclerView, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.clickArea = clickArea;
    this.closeButton = closeButton;
    this.recyclerView = recyclerView;
    this.titleText = titleText;
  }

  @NonNull
  public static DialogQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflated unattached, so the caller must add the root to its dialog or container.
    return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_question, null, false, bindingComponent);
  }
}
