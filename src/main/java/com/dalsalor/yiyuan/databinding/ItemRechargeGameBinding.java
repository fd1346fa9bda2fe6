/*
 * Declares the typed handle for the item_recharge_game layout with a single bindable variable,
 * bean, typed as Object so any value is accepted. The concrete subclass implements setBean and
 * reads the value. The inflate and bind overloads route to ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with R.layout.item_recharge_game. The plain forms supply
 * DataBindingUtil.getDefaultComponent().
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norteria.kapaiougdt00.R;

public abstract class ItemRechargeGameBinding extends ViewDataBinding {
  /**
   * Null until setBean runs, and getBean returns whatever was stored without type checking.
   */
  @Bindable
  protected Object mBean;

  protected ItemRechargeGameBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setBean(@Nullable Object bean);

  @Nullable
  public Object getBean() {
    return mBean;
  }

  @NonNull
  public static ItemRechargeGameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot true the view is added to root, while false only borrows root's layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRechargeGameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemRechargeGameBinding>inflateInternal(inflater, R.layout.item_recharge_game, root, attachToRoot, component);
  }

  @NonNull
  public static ItemRechargeGameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRechargeGameBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so the root receives no parent layout parameters and is not
    // attached.
    return ViewDataBinding.<ItemRechargeGameBinding>inflateInternal(inflater, R.layout.item_recharge_game, null, false, component);
  }

  public static ItemRechargeGameBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRechargeGameBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from item_recharge_game.
    return (ItemRechargeGameBinding)bind(component, view, R.layout.item_recharge_game);
  }
}
