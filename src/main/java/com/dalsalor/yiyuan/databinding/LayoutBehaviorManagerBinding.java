/*
 * Declares the data binding for a layout of eight LinearLayout rows, named first through eighth,
 * with two bindable inputs: a MessageActions handler and a MoreOperationBean. Subclasses implement
 * setHandler and setMoreOperation, and they pass the eight view fields to this constructor.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.dalsalor.yiyuan.bean.chart.MoreOperationBean;
import com.dalsalor.yiyuan.main.chat.model.MessageActions;

public abstract class LayoutBehaviorManagerBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout eighthLayout;

  @NonNull
  public final LinearLayout fifthLayout;

  @NonNull
  public final LinearLayout firstLayout;

  @NonNull
  public final LinearLayout fourthLayout;

  @NonNull
  public final LinearLayout secondLayout;

  @NonNull
  public final LinearLayout seventhLayout;

  @NonNull
  public final LinearLayout sixthLayout;

  @NonNull
  public final LinearLayout thirdLayout;

  @Bindable
  public MessageActions mHandler;

  @Bindable
  public MoreOperationBean mMoreOperation;

  /**
   * The views arrive already looked up, and this constructor only stores them, so the parameter
   * order must match the caller's argument order.
   */
  public LayoutBehaviorManagerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout eighthLayout, LinearLayout fifthLayout,
      LinearLayout firstLayout, LinearLayout fourthLayout, LinearLayout secondLayout,
      LinearLayout seventhLayout, LinearLayout sixthLayout, LinearLayout thirdLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.eighthLayout = eighthLayout;
    this.fifthLayout = fifthLayout;
    this.firstLayout = firstLayout;
    this.fourthLayout = fourthLayout;
    this.secondLayout = secondLayout;
    this.seventhLayout = seventhLayout;
    this.sixthLayout = sixthLayout;
    this.thirdLayout = thirdLayout;
  }

  public abstract void setHandler(@Nullable MessageActions handler);

  public abstract void setMoreOperation(@Nullable MoreOperationBean moreOperation);
}
