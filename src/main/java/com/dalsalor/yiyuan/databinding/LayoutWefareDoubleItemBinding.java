/*
 * Declares the typed handle for the layout_wefare_double_item layout. The handle carries one
 * GameWefareDescBean, which the generated subclass shows. Each inflate and bind factory ends in
 * ViewDataBinding with this layout id, so callers get the concrete subclass without naming it. The
 * overloads that take no component pass DataBindingUtil's default component. A caller hands over
 * the bean through setWefareDesc, which the subclass implements to schedule a rebind, and reads it
 * back through getWefareDesc.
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

import com.dalsalor.yiyuan.bean.game.GameWefareDescBean;
import com.norteria.kapaiougdt00.R;

public abstract class LayoutWefareDoubleItemBinding extends ViewDataBinding {
  /**
   * Holds the bean last given to setWefareDesc. It stays null until that call, and the subclass
   * reads it when it binds the two text views.
   */
  @Bindable
  protected GameWefareDescBean mWefareDesc;

  protected LayoutWefareDoubleItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setWefareDesc(@Nullable GameWefareDescBean wefareDesc);

  @Nullable
  public GameWefareDescBean getWefareDesc() {
    return mWefareDesc;
  }

  @NonNull
  public static LayoutWefareDoubleItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Passes the default component, so this overload builds the same binding as the four-argument
    // one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutWefareDoubleItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutWefareDoubleItemBinding>inflateInternal(inflater, R.layout.layout_wefare_double_item, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutWefareDoubleItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutWefareDoubleItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<LayoutWefareDoubleItemBinding>inflateInternal(inflater, R.layout.layout_wefare_double_item, null, false, component);
  }

  public static LayoutWefareDoubleItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutWefareDoubleItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutWefareDoubleItemBinding)bind(component, view, R.layout.layout_wefare_double_item);
  }
}
