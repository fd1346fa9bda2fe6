/*
 * Declares the data-binding base for the recharge gift dialog: the three text views and a bindable
 * click callback. inflate creates the concrete binding through ViewDataBinding.inflateInternal.
 * Callers supply the callback through setCallback, whose implementation also requests a rebind.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalsalor.yiyuan.dialog.RechargeGiftDialog;
import com.norteria.kapaiougdt00.R;

public abstract class DialogRechargeGiftBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvConfirm;

  /**
   * The implementation reads this field only when a click happens, so a callback set or replaced
   * after inflation still takes effect. While it is null, clicks on cancel and confirm do nothing.
   */
  @Bindable
  public RechargeGiftDialog.GiftCallback mCallback;

  public DialogRechargeGiftBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvCancel, TextView tvContent, TextView tvConfirm) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvCancel = tvCancel;
    this.tvContent = tvContent;
    this.tvConfirm = tvConfirm;
  }

  public abstract void setCallback(@Nullable RechargeGiftDialog.GiftCallback callback);

  @Nullable
  public RechargeGiftDialog.GiftCallback getCallback() {
    return mCallback;
  }

  @NonNull
  public static DialogRechargeGiftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogRechargeGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, and passes the component through to the binding
    // it creates.
    return ViewDataBinding.<DialogRechargeGiftBinding>inflateInternal(inflater, R.layout.dialog_recharge_gift, null, false, component);
  }
}
