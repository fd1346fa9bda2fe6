/*
 * Entry points for the item_enter_group_tip layout, which exposes no child views and declares no
 * bindable fields. Each inflate or bind overload without a component forwards to its deprecated
 * counterpart with DataBindingUtil's default component. That counterpart hands the layout id to
 * ViewDataBinding, which inflates or wraps the view and returns the concrete binding.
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

public abstract class ItemEnterGroupTipBinding extends ViewDataBinding {
  protected ItemEnterGroupTipBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ItemEnterGroupTipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemEnterGroupTipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot is passed through, so the view is added to root only when it is true.
    return ViewDataBinding.<ItemEnterGroupTipBinding>inflateInternal(inflater, R.layout.item_enter_group_tip, root, attachToRoot, component);
  }

  @NonNull
  public static ItemEnterGroupTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemEnterGroupTipBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent, the root gets no layout params from a container; whoever adds it must supply
    // them.
    return ViewDataBinding.<ItemEnterGroupTipBinding>inflateInternal(inflater, R.layout.item_enter_group_tip, null, false, component);
  }

  public static ItemEnterGroupTipBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemEnterGroupTipBinding bind(@NonNull View view, @Nullable Object component) {
    // The binding is chosen by this layout id, so view must be the root of an item_enter_group_tip
    // hierarchy for the cast to hold.
    return (ItemEnterGroupTipBinding)bind(component, view, R.layout.item_enter_group_tip);
  }
}
