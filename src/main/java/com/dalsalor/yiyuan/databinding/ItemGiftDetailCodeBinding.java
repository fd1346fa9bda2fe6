/*
 * Declares the views and bindable state of a gift code row and leaves the two setters abstract for
 * a subclass. The constructor takes the views in a fixed order, which the subclass fills from its
 * bindings array. Both inflate methods end in ViewDataBinding.inflateInternal with the
 * item_gift_detail_code layout, so the instance returned is the concrete subclass produced by the
 * data binding library.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalsalor.yiyuan.bean.welfare.GiftCodesBean;
import com.norteria.kapaiougdt00.R;

public abstract class ItemGiftDetailCodeBinding extends ViewDataBinding {
  @Bindable
  public GiftCodesBean mGiftCodes;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView labelView;

  @NonNull
  public final TextView tvCode;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvStallTip;

  @Bindable
  public boolean mShowStall;

  /**
   * _localFieldCount is the number of observable fields the subclass registers. The parameter
   * order is label, container, code, description, status and stall tip, and every subclass call
   * must follow it.
   */
  public ItemGiftDetailCodeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView labelView, ConstraintLayout container, TextView tvCode, TextView tvDescription,
      TextView tvStatus, TextView tvStallTip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.labelView = labelView;
    this.container = container;
    this.tvCode = tvCode;
    this.tvDescription = tvDescription;
    this.tvStatus = tvStatus;
    this.tvStallTip = tvStallTip;
  }

  public abstract void setGiftCodes(@Nullable GiftCodesBean giftCodes);

  public abstract void setShowStall(@Nullable boolean showStall);

  @Nullable
  public boolean getShowStall() {
    return mShowStall;
  }

  @NonNull
  public static ItemGiftDetailCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component set on DataBindingUtil, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemGiftDetailCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemGiftDetailCodeBinding>inflateInternal(inflater, R.layout.item_gift_detail_code, root, attachToRoot, component);
  }
}
