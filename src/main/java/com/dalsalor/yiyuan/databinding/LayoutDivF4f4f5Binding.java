/*
 * Abstract binding for layout_div_f4f4f5 with no views or variables, so it only carries the
 * factory methods. Every inflate and bind overload ends in ViewDataBinding with
 * R.layout.layout_div_f4f4f5 and returns the result cast to this class.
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

public abstract class LayoutDivF4f4f5Binding extends ViewDataBinding {
  /**
   * Only forwards to ViewDataBinding; the class has nothing else to assign.
   */
  protected LayoutDivF4f4f5Binding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static LayoutDivF4f4f5Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // The default DataBindingComponent is null unless one was installed through DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutDivF4f4f5Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // root receives the view only if attachToRoot is true; otherwise it just supplies
    // LayoutParams.
    return ViewDataBinding.<LayoutDivF4f4f5Binding>inflateInternal(inflater, R.layout.layout_div_f4f4f5, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutDivF4f4f5Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutDivF4f4f5Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passing null and false skips the root's layout_ attributes, and the caller must attach the
    // view.
    return ViewDataBinding.<LayoutDivF4f4f5Binding>inflateInternal(inflater, R.layout.layout_div_f4f4f5, null, false, component);
  }

  public static LayoutDivF4f4f5Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutDivF4f4f5Binding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from layout_div_f4f4f5.
    return (LayoutDivF4f4f5Binding)bind(component, view, R.layout.layout_div_f4f4f5);
  }
}
