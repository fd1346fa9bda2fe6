/*
 * Declares the views of a message action pop-up and its two variables. The views are eight buttons
 * plus a content layout. The variables are the MoreOperationBean, whose flags decide which buttons
 * show, and the MessageActions presenter that receives the clicks. The setters are abstract so
 * that a subclass records changes and redraws, and the getters return the stored fields.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.dalsalor.yiyuan.bean.chart.MoreOperationBean;
import com.dalsalor.yiyuan.custom.AutoLayout;
import com.dalsalor.yiyuan.main.chat.model.MessageActions;
import androidx.annotation.Nullable;

public abstract class NimPopMoreOperatorBinding extends ViewDataBinding {
  @NonNull
  public final TextView addImageButton;

  @NonNull
  public final TextView copyButton;

  @NonNull
  public final TextView deleteButton;

  @NonNull
  public final TextView topButton;

  @NonNull
  public final AutoLayout contentLayout;

  @NonNull
  public final TextView replayButton;

  @NonNull
  public final TextView extraButton;

  @NonNull
  public final TextView revokeButton;

  @NonNull
  public final TextView transferButton;

  /**
   * Null until setMoreOperation is called; the subclass then treats every flag as false.
   */
  @Bindable
  public MoreOperationBean mMoreOperation;

  /**
   * The subclass reads this field at click time, not at bind time, so a new presenter takes effect
   * on the next click without a redraw.
   */
  @Bindable
  public MessageActions mPresenter;

  /**
   * The arguments arrive in the order in which the subclass constructor casts them from its
   * bindings array, so reordering these parameters must be matched there.
   */
  public NimPopMoreOperatorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView addImageButton, TextView copyButton, TextView deleteButton, TextView topButton,
      AutoLayout contentLayout, TextView replayButton, TextView extraButton, TextView revokeButton,
      TextView transferButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addImageButton = addImageButton;
    this.copyButton = copyButton;
    this.deleteButton = deleteButton;
    this.topButton = topButton;
    this.contentLayout = contentLayout;
    this.replayButton = replayButton;
    this.extraButton = extraButton;
    this.revokeButton = revokeButton;
    this.transferButton = transferButton;
  }

  public abstract void setPresenter(@Nullable MessageActions presenter);

  @Nullable
  public MessageActions getPresenter() {
    return mPresenter;
  }

  public abstract void setMoreOperation(@Nullable MoreOperationBean moreOperation);

  @Nullable
  public MoreOperationBean getMoreOperation() {
    return mMoreOperation;
  }
}
