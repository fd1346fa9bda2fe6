/*
 * Abstract base for the item_account_select layout's binding, holding one bindable
 * SmallAccountBean in mItem. Subclasses implement setItem; ItemAccountSelectBindingImpl stores the
 * bean and schedules a rebind, and getItem returns whatever was last stored, null until then.
 * Every inflate and bind overload loads or attaches that layout through ViewDataBinding helpers,
 * and the forms without a component argument use DataBindingUtil.getDefaultComponent().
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

import com.dalsalor.yiyuan.bean.voucher.SmallAccountBean;
import com.norteria.kapaiougdt00.R;

public abstract class ItemAccountSelectBinding extends ViewDataBinding {
  @Bindable
  protected SmallAccountBean mItem;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks;
   * ItemAccountSelectBindingImpl passes 0.
   */
  protected ItemAccountSelectBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setItem(@Nullable SmallAccountBean item);

  @Nullable
  public SmallAccountBean getItem() {
    return mItem;
  }

  @NonNull
  public static ItemAccountSelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAccountSelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the row is added under root; otherwise the caller attaches
    // binding.getRoot() itself, as a list adapter usually does.
    return ViewDataBinding.<ItemAccountSelectBinding>inflateInternal(inflater, R.layout.item_account_select, root, attachToRoot, component);
  }

  @NonNull
  public static ItemAccountSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAccountSelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemAccountSelectBinding>inflateInternal(inflater, R.layout.item_account_select, null, false, component);
  }

  public static ItemAccountSelectBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemAccountSelectBinding bind(@NonNull View view, @Nullable Object component) {
    // Passing this layout's ID to the inherited bind is what yields an instance of this type, so
    // the cast holds.
    return (ItemAccountSelectBinding)bind(component, view, R.layout.item_account_select);
  }
}
