/*
 * Declares the data-binding form of the role-select item, exposing role name, server name, select
 * icon and role container views. Every inflate and bind overload funnels into ViewDataBinding with
 * the item_welfare_apply_role_select layout. The library then creates the concrete subclass, which
 * fills these fields through the protected constructor. The overloads without a component use
 * DataBindingUtil's default component.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norteria.kapaiougdt00.R;

public abstract class ItemWelfareApplyRoleSelectBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvRoleName;

  @NonNull
  public final TextView tvServerName;

  @NonNull
  public final ImageView ivSelect;

  @NonNull
  public final View layoutRole;

  protected ItemWelfareApplyRoleSelectBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvRoleName, TextView tvServerName, ImageView ivSelect, View layoutRole) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvRoleName = tvRoleName;
    this.tvServerName = tvServerName;
    this.ivSelect = ivSelect;
    this.layoutRole = layoutRole;
  }

  @NonNull
  public static ItemWelfareApplyRoleSelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // The call delegates to the four-argument overload, supplying the process-wide default binding
    // component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemWelfareApplyRoleSelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding built for it. If attachToRoot is
    // true, the inflated view is added to root.
    return ViewDataBinding.<ItemWelfareApplyRoleSelectBinding>inflateInternal(inflater, R.layout.item_welfare_apply_role_select, root, attachToRoot, component);
  }

  @NonNull
  public static ItemWelfareApplyRoleSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemWelfareApplyRoleSelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // root is always null and attachToRoot is always false here, so the returned view is detached.
    return ViewDataBinding.<ItemWelfareApplyRoleSelectBinding>inflateInternal(inflater, R.layout.item_welfare_apply_role_select, null, false, component);
  }

  public static ItemWelfareApplyRoleSelectBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemWelfareApplyRoleSelectBinding bind(@NonNull View view, @Nullable Object component) {
    // The inherited static bind wraps an already inflated view. It is given this layout ID so the
    // library picks the matching binding class, and the result is cast to this type.
    return (ItemWelfareApplyRoleSelectBinding)bind(component, view, R.layout.item_welfare_apply_role_select);
  }
}
