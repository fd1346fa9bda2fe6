/*
 * Declares the data-binding base for the reserve bind tip dialog: eight child views plus two
 * bindable flags, mActionsHidden and mHintHidden. The implementation turns these flags into
 * visibility for the action and hint views. inflate delegates to inflateInternal. The flags are
 * meant to change through the abstract setters, so the implementation can mark them dirty and
 * rebind.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norteria.kapaiougdt00.R;

public abstract class DialogReserveBindTipBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvOk;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvLeft;

  @NonNull
  public final TextView tvRight;

  @NonNull
  public final TextView tvAction;

  @NonNull
  public final TextView tvContent;

  /**
   * Defaults to false. The implementation passes its negation to the visibility adapter for the
   * left, right and action views.
   */
  @Bindable
  public boolean mActionsHidden;

  /**
   * Defaults to false. Its negation drives the visibility of the ok and hint views.
   */
  @Bindable
  public boolean mHintHidden;

  public DialogReserveBindTipBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivClose, TextView tvTitle, TextView tvOk, TextView tvHint, TextView tvLeft,
      TextView tvRight, TextView tvAction, TextView tvContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivClose = ivClose;
    this.tvTitle = tvTitle;
    this.tvOk = tvOk;
    this.tvHint = tvHint;
    this.tvLeft = tvLeft;
    this.tvRight = tvRight;
    this.tvAction = tvAction;
    this.tvContent = tvContent;
  }

  public abstract void setActionsHidden(boolean actionsHidden);

  public abstract void setHintHidden(boolean hintHidden);

  @NonNull
  public static DialogReserveBindTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogReserveBindTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, passing the component through to the created
    // binding.
    return ViewDataBinding.<DialogReserveBindTipBinding>inflateInternal(inflater, R.layout.dialog_reserve_bind_tip, null, false, component);
  }
}
