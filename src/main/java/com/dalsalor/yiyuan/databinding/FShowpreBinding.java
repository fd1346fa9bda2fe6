/*
 * Declares the data-binding view of the f_showpre layout: a ViewPager2, an OrderLayout, an
 * empty-state view, a hot-key FlowLayout with its title TextView, plus a bindable viewModel slot.
 * Every inflate and bind overload passes the f_showpre layout id to the ViewDataBinding base
 * class, which builds the concrete binding, FShowpreBindingImpl. The overloads without a component
 * argument fill in DataBindingUtil's default component, and the deprecated ones let a caller
 * supply it.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.dalsalor.common.view.OrderLayout;
import com.norteria.kapaiougdt00.R;

public abstract class FShowpreBinding extends ViewDataBinding {
  @NonNull
  public final ViewPager2 viewPager;

  @NonNull
  public final OrderLayout orderLayout;

  @NonNull
  public final View emptyView;

  @NonNull
  public final com.dalsalor.yiyuan.custom.search.FlowLayout hotKeyFlow;

  @NonNull
  public final TextView hotKeyTitle;

  /**
   * Written by the subclass's setViewModel and read back by getViewModel; stays null until a model
   * has been set.
   */
  @Bindable
  protected Object mViewModel;

  protected FShowpreBinding(Object _bindingComponent, View _root, int _localFieldCount, ViewPager2 viewPager, OrderLayout orderLayout, View emptyView, com.dalsalor.yiyuan.custom.search.FlowLayout hotKeyFlow, TextView hotKeyTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.viewPager = viewPager;
    this.orderLayout = orderLayout;
    this.emptyView = emptyView;
    this.hotKeyFlow = hotKeyFlow;
    this.hotKeyTitle = hotKeyTitle;
  }

  /**
   * FShowpreBindingImpl stores the model, sets dirty bit 0x1, notifies listeners of BR.viewModel
   * and asks for a rebind.
   */
  public abstract void setViewModel(@Nullable Object viewModel);

  @Nullable
  public Object getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FShowpreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FShowpreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot is handed to the base class, so root may be null only when it is false.
    return ViewDataBinding.<FShowpreBinding>inflateInternal(inflater, R.layout.f_showpre, root, attachToRoot, component);
  }

  @NonNull
  public static FShowpreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FShowpreBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FShowpreBinding>inflateInternal(inflater, R.layout.f_showpre, null, false, component);
  }

  public static FShowpreBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FShowpreBinding bind(@NonNull View view, @Nullable Object component) {
    // The base class looks up the binding for this view by the f_showpre layout id, and the result
    // is cast to this abstract type.
    return (FShowpreBinding)bind(component, view, R.layout.f_showpre);
  }
}
