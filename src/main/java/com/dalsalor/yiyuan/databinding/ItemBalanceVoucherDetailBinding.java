/*
 * Abstract data-binding base for a voucher usage detail row: it exposes the name view and one
 * bindable voucher bean. Rows are created through the inflate overloads, which delegate to the
 * data-binding library to inflate the layout and build the generated subclass that fills the
 * views.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalsalor.yiyuan.bean.voucher.FaceVoucherUseDetailBean;
import com.norteria.kapaiougdt00.R;

public abstract class ItemBalanceVoucherDetailBinding extends ViewDataBinding {
  @NonNull
  public final TextView nameView;

  @Bindable
  public FaceVoucherUseDetailBean mVoucher;

  public ItemBalanceVoucherDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView nameView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.nameView = nameView;
  }

  public abstract void setVoucher(@Nullable FaceVoucherUseDetailBean voucher);

  @Nullable
  public FaceVoucherUseDetailBean getVoucher() {
    return mVoucher;
  }

  @NonNull
  public static ItemBalanceVoucherDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default binding component, which is null unless one has been registered.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemBalanceVoucherDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The data-binding library inflates the layout, optionally attaches it to root, and returns
    // the generated binding cast to this type.
    return ViewDataBinding.<ItemBalanceVoucherDetailBinding>inflateInternal(inflater, R.layout.item_balance_voucher_detail, root, attachToRoot, component);
  }
}
