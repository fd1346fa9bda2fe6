/*
 * Abstract base for the item_advert layout's binding, carrying one bindable AdvertBean in mItem.
 * setItem is left to the subclass; ItemAdvertBindingImpl stores the bean and schedules a rebind,
 * while getItem returns the last stored bean, null before any call. The inflate and bind overloads
 * all load or attach that layout through ViewDataBinding helpers, using
 * DataBindingUtil.getDefaultComponent() where no component is given.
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

import com.dalsalor.yiyuan.bean.advert.AdvertBean;
import com.norteria.kapaiougdt00.R;

public abstract class ItemAdvertBinding extends ViewDataBinding {
  @Bindable
  protected AdvertBean mItem;

  protected ItemAdvertBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setItem(@Nullable AdvertBean item);

  @Nullable
  public AdvertBean getItem() {
    return mItem;
  }

  @NonNull
  public static ItemAdvertBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAdvertBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false the caller must add the returned root view to a parent itself.
    return ViewDataBinding.<ItemAdvertBinding>inflateInternal(inflater, R.layout.item_advert, root, attachToRoot, component);
  }

  @NonNull
  public static ItemAdvertBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAdvertBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemAdvertBinding>inflateInternal(inflater, R.layout.item_advert, null, false, component);
  }

  public static ItemAdvertBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemAdvertBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is valid because the inherited bind receives this layout's ID.
    return (ItemAdvertBinding)bind(component, view, R.layout.item_advert);
  }
}
