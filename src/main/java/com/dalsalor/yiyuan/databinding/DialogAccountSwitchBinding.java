/*
 * Declares the data-binding base for an account-switch dialog, holding an avatar image and seven
 * text views, and creates it by inflating the dialog_account_switch layout. The single-argument
 * inflate takes DataBindingUtil's default component and delegates to the deprecated overload. That
 * overload calls ViewDataBinding.inflateInternal with no parent and no attach, then casts the
 * result to this type.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalsalor.common.view.RoundImageView;
import com.norteria.kapaiougdt00.R;

public abstract class DialogAccountSwitchBinding extends ViewDataBinding {
  @NonNull
  public final RoundImageView avatarImage;

  @NonNull
  public final TextView accountText;

  @NonNull
  public final TextView cancelText;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView switchText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView confirmButton;

  /**
   * Subclasses pass the found views in this parameter order, and each final field is assigned only
   * here.
   */
  public DialogAccountSwitchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RoundImageView avatarImage, TextView accountText, TextView cancelText, TextView hintText,
      TextView nameText, TextView switchText, TextView titleText, TextView confirmButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarImage = avatarImage;
    this.accountText = accountText;
    this.cancelText = cancelText;
    this.hintText = hintText;
    this.nameText = nameText;
    this.switchText = switchText;
    this.titleText = titleText;
    this.confirmButton = confirmButton;
  }

  @NonNull
  public static DialogAccountSwitchBinding inflate(@NonNull LayoutInflater inflater) {
    // The default component may be null; it is forwarded unchanged.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogAccountSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent the inflated root comes back detached, and the caller must add it to a
    // window or view.
    return (DialogAccountSwitchBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_account_switch, null, false, component);
  }
}
