/*
 * Declares the binding contract for a voucher item layout with one icon ImageView and two bindable
 * variables: a VoucherBase and an Integer voucher type. Subclasses implement both setters, and the
 * getters only return the fields, which are null until set.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.dalsalor.yiyuan.bean.voucher.VoucherBase;
import androidx.annotation.Nullable;

public abstract class ItemMyvoucherBinding extends ViewDataBinding {
  @NonNull
  public final ImageView iconImage;

  @Bindable
  public VoucherBase mVoucher;

  /**
   * A boxed Integer, so an unset type reads as null rather than 0.
   */
  @Bindable
  public Integer mVoucherType;

  public ItemMyvoucherBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iconImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconImage = iconImage;
  }

  public abstract void setVoucher(@Nullable VoucherBase voucher);

  @Nullable
  public VoucherBase getVoucher() {
    return mVoucher;
  }

  public abstract void setVoucherType(@Nullable Integer voucherType);

  @Nullable
  public Integer getVoucherType() {
    return mVoucherType;
  }
}
