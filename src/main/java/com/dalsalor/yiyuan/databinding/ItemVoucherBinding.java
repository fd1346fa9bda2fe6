/*
 * Base binding for a voucher row that holds two bindable variables, a LevelCallback presenter and
 * a VoucherBase voucher. The getters live here, while the setters are left to the concrete
 * subclass, which also records that a rebind is due.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.dalsalor.yiyuan.bean.voucher.VoucherBase;

import callback.LevelCallback;
import androidx.annotation.Nullable;

public abstract class ItemVoucherBinding extends ViewDataBinding {
  @Bindable
  public LevelCallback mPresenter;

  @Bindable
  public VoucherBase mVoucher;

  public ItemVoucherBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setPresenter(@Nullable LevelCallback presenter);

  @Nullable
  public LevelCallback getPresenter() {
    return mPresenter;
  }

  public abstract void setVoucher(@Nullable VoucherBase voucher);

  @Nullable
  public VoucherBase getVoucher() {
    return mVoucher;
  }
}
