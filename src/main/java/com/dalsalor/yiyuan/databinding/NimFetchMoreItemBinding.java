/*
 * Declares the data-binding handle for the nim_fetch_more_item layout, whose one bound variable is
 * the boolean isLoading. The inflate and bind factories all end in ViewDataBinding with this
 * layout id, and those without a component pass DataBindingUtil's default component. The generated
 * subclass implements setIsLoading to store the flag and request a rebind. getIsLoading returns
 * the stored value.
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

public abstract class NimFetchMoreItemBinding extends ViewDataBinding {
  /**
   * A primitive field, so it reads false until setIsLoading is called.
   */
  @Bindable
  protected boolean mIsLoading;

  protected NimFetchMoreItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setIsLoading(@Nullable boolean isLoading);

  @Nullable
  public boolean getIsLoading() {
    return mIsLoading;
  }

  @NonNull
  public static NimFetchMoreItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component, matching the four-argument overload called with that component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NimFetchMoreItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<NimFetchMoreItemBinding>inflateInternal(inflater, R.layout.nim_fetch_more_item, root, attachToRoot, component);
  }

  @NonNull
  public static NimFetchMoreItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NimFetchMoreItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<NimFetchMoreItemBinding>inflateInternal(inflater, R.layout.nim_fetch_more_item, null, false, component);
  }

  public static NimFetchMoreItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NimFetchMoreItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding for a view inflated from this layout, cast to this type.
    return (NimFetchMoreItemBinding)bind(component, view, R.layout.nim_fetch_more_item);
  }
}
