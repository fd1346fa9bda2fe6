package com.dalsalor.yiyuan.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.dalsalor.yiyuan.bean.voucher.VoucherBase;

import callback.LevelCallback;

/**
 * Voucher card binding with two bindable variables: the voucher shown and the presenter that
 * receives clicks.
 */
public abstract class ItemVoucherBinding extends ViewDataBinding {
  @Bindable
  public LevelCallback mPresenter;

  @Bindable
  public VoucherBase mVoucher;

  /**
   * No views are exposed here; the subclass keeps its own references to them.
   */
  public ItemVoucherBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
