/*
 * Declares the typed handle for the item_role_name layout with two bindable variables: item, which
 * holds a GameAccountsBean, and isLast, a boolean. The subclass implements the abstract setters,
 * and the getters return the stored fields directly. Every inflate and bind overload resolves to
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.item_role_name. The plain
 * forms supply DataBindingUtil.getDefaultComponent().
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

import com.dalsalor.yiyuan.bean.chart.GameAccountsBean;
import com.norteria.kapaiougdt00.R;

public abstract class ItemRoleNameBinding extends ViewDataBinding {
  /**
   * Null until setItem runs.
   */
  @Bindable
  protected GameAccountsBean mItem;

  /**
   * False until setIsLast runs.
   */
  @Bindable
  protected boolean mIsLast;

  protected ItemRoleNameBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setItem(@Nullable GameAccountsBean item);

  @Nullable
  public GameAccountsBean getItem() {
    return mItem;
  }

  public abstract void setIsLast(@Nullable boolean isLast);

  @Nullable
  public boolean getIsLast() {
    return mIsLast;
  }

  @NonNull
  public static ItemRoleNameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // attachToRoot true adds the inflated root to root, while false only borrows its layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRoleNameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemRoleNameBinding>inflateInternal(inflater, R.layout.item_role_name, root, attachToRoot, component);
  }

  @NonNull
  public static ItemRoleNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRoleNameBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent and no attachment.
    return ViewDataBinding.<ItemRoleNameBinding>inflateInternal(inflater, R.layout.item_role_name, null, false, component);
  }

  public static ItemRoleNameBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRoleNameBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from item_role_name.
    return (ItemRoleNameBinding)bind(component, view, R.layout.item_role_name);
  }
}
