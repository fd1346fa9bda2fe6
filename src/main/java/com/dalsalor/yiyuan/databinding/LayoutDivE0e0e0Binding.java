/*
 * Abstract binding for layout_div_e0e0e0 that declares no views and no variables, so it holds no
 * fields of its own. Every static inflate and bind factory ends in ViewDataBinding with
 * R.layout.layout_div_e0e0e0 and returns the result typed as this class.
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

public abstract class LayoutDivE0e0e0Binding extends ViewDataBinding {
  /**
   * Passes everything to ViewDataBinding, since there are no views or variables to store.
   */
  protected LayoutDivE0e0e0Binding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static LayoutDivE0e0e0Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default DataBindingComponent, which is null unless one was installed through
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutDivE0e0e0Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the view is added to root; with false, root only supplies
    // LayoutParams.
    return ViewDataBinding.<LayoutDivE0e0e0Binding>inflateInternal(inflater, R.layout.layout_div_e0e0e0, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutDivE0e0e0Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutDivE0e0e0Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent, the root's layout_ attributes are not applied and the view is left
    // unattached.
    return ViewDataBinding.<LayoutDivE0e0e0Binding>inflateInternal(inflater, R.layout.layout_div_e0e0e0, null, false, component);
  }

  public static LayoutDivE0e0e0Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutDivE0e0e0Binding bind(@NonNull View view, @Nullable Object component) {
    // The view must have been inflated from layout_div_e0e0e0 for this cast to hold.
    return (LayoutDivE0e0e0Binding)bind(component, view, R.layout.layout_div_e0e0e0);
  }
}
