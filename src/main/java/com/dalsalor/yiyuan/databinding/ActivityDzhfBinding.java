/*
 * Declares the binding for a layout with a list inside a swipe-to-refresh container, plus one
 * bindable page value of any type. The static factories inflate or bind that layout through the
 * data binding runtime, and the plain overloads supply DataBindingUtil's default component.
 * setPage is left to the subclass, which stores the value and marks it dirty; getPage returns the
 * stored field.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.norteria.kapaiougdt00.R;

public abstract class ActivityDzhfBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  /**
   * Typed as Object, so any value can be stored. It stays null until setPage is called.
   */
  @Bindable
  protected Object mPage;

  protected ActivityDzhfBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView recyclerView, SwipeRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  public abstract void setPage(@Nullable Object page);

  @Nullable
  public Object getPage() {
    return mPage;
  }

  @NonNull
  public static ActivityDzhfBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDzhfBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityDzhfBinding>inflateInternal(inflater, R.layout.activity_dzhf, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDzhfBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDzhfBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent given, the root's own layout_* attributes are not turned into layout params,
    // so the caller's later addView decides them.
    return ViewDataBinding.<ActivityDzhfBinding>inflateInternal(inflater, R.layout.activity_dzhf, null, false, component);
  }

  public static ActivityDzhfBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDzhfBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the runtime's base ViewDataBinding result to this type.
    return (ActivityDzhfBinding)bind(component, view, R.layout.activity_dzhf);
  }
}
