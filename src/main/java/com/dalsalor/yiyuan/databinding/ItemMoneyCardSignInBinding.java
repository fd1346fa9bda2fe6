/*
 * Abstract data-binding holder for R.layout.item_money_card_sign_in that exposes its title, card
 * background, status button and date views. It declares no bindable variable, so callers set the
 * views' contents directly through these fields. inflate and bind reach the concrete subclass
 * through ViewDataBinding, with the default binding component unless one is supplied.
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

import com.norteria.kapaiougdt00.R;

public abstract class ItemMoneyCardSignInBinding extends ViewDataBinding {
  @NonNull
  public final TextView title;

  /**
   * Typed as View, so the holder requires no particular widget type for card_bg.
   */
  @NonNull
  public final View cardBg;

  @NonNull
  public final TextView statusButton;

  @NonNull
  public final TextView date;

  protected ItemMoneyCardSignInBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView title, View cardBg, TextView statusButton, TextView date) {
    super(_bindingComponent, _root, _localFieldCount);
    this.title = title;
    this.cardBg = cardBg;
    this.statusButton = statusButton;
    this.date = date;
  }

  @NonNull
  public static ItemMoneyCardSignInBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot true the row is added to root. With false, root only lends its layout
   * parameters, and a null root yields a detached row.
   */
  @NonNull
  @Deprecated
  public static ItemMoneyCardSignInBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemMoneyCardSignInBinding>inflateInternal(inflater, R.layout.item_money_card_sign_in, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMoneyCardSignInBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMoneyCardSignInBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemMoneyCardSignInBinding>inflateInternal(inflater, R.layout.item_money_card_sign_in, null, false, component);
  }

  public static ItemMoneyCardSignInBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Wraps a view already inflated from this layout instead of inflating a new one.
   */
  @Deprecated
  public static ItemMoneyCardSignInBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemMoneyCardSignInBinding)bind(component, view, R.layout.item_money_card_sign_in);
  }
}
