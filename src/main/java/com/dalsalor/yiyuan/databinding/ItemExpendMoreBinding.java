/*
 * Entry points for the item_expend_more layout, which exposes no child views and declares no
 * bindable fields. Overloads without a component forward to their deprecated counterparts with
 * DataBindingUtil's default component. Those counterparts pass the layout id to ViewDataBinding,
 * which inflates or wraps the view and returns the concrete binding.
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

public abstract class ItemExpendMoreBinding extends ViewDataBinding {
  protected ItemExpendMoreBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ItemExpendMoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemExpendMoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot is passed through, so the view is added to root only when it is true.
    return ViewDataBinding.<ItemExpendMoreBinding>inflateInternal(inflater, R.layout.item_expend_more, root, attachToRoot, component);
  }

  @NonNull
  public static ItemExpendMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemExpendMoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent, the root gets no layout params from a container; whoever adds it must supply
    // them.
    return ViewDataBinding.<ItemExpendMoreBinding>inflateInternal(inflater, R.layout.item_expend_more, null, false, component);
  }

  public static ItemExpendMoreBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemExpendMoreBinding bind(@NonNull View view, @Nullable Object component) {
    // The binding is chosen by this layout id, so view must be the root of an item_expend_more
    // hierarchy for the cast to hold.
    return (ItemExpendMoreBinding)bind(component, view, R.layout.item_expend_more);
  }
}
