/*
 * Gives typed inflate and bind access to the nim_gone_item layout. It declares no variables and no
 * view fields, so a caller gets only the root view and the base binding behavior. The inflate
 * overloads and the bind overloads route to ViewDataBinding with this layout id, and those without
 * a component argument pass DataBindingUtil's default component.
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

public abstract class NimGoneItemBinding extends ViewDataBinding {
  protected NimGoneItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static NimGoneItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NimGoneItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates this layout through the base class, attaching to root only when attachToRoot is
    // true.
    return ViewDataBinding.<NimGoneItemBinding>inflateInternal(inflater, R.layout.nim_gone_item, root, attachToRoot, component);
  }

  @NonNull
  public static NimGoneItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NimGoneItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<NimGoneItemBinding>inflateInternal(inflater, R.layout.nim_gone_item, null, false, component);
  }

  public static NimGoneItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NimGoneItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for a view of this layout and casts it to this type.
    return (NimGoneItemBinding)bind(component, view, R.layout.nim_gone_item);
  }
}
