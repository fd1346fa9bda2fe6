/*
 * Declares the typed handle for the item_rec_top_icon_list layout: a RecyclerView rvTopList, an
 * indicator View, and a bindable boolean for the indicator. The constructor only stores the views,
 * and the concrete subclass implements setIndicatorVisible and decides how the flag reaches the
 * view. Every inflate overload ends in ViewDataBinding.inflateInternal with
 * R.layout.item_rec_top_icon_list, and both bind overloads end in ViewDataBinding.bind with that
 * layout id. The plain forms pass DataBindingUtil.getDefaultComponent() as the component.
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

import com.norteria.kapaiougdt00.R;

public abstract class ItemRecTopIconListBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvTopList;

  @NonNull
  public final View viewIndicator;

  /**
   * Defaults to false until setIndicatorVisible runs, and the getter returns it without forcing a
   * rebind.
   */
  @Bindable
  protected boolean mIndicatorVisible;

  protected ItemRecTopIconListBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView rvTopList, View viewIndicator) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvTopList = rvTopList;
    this.viewIndicator = viewIndicator;
  }

  public abstract void setIndicatorVisible(@Nullable boolean indicatorVisible);

  @Nullable
  public boolean getIndicatorVisible() {
    return mIndicatorVisible;
  }

  @NonNull
  public static ItemRecTopIconListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot true the inflated view is added to root; with false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRecTopIconListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemRecTopIconListBinding>inflateInternal(inflater, R.layout.item_rec_top_icon_list, root, attachToRoot, component);
  }

  @NonNull
  public static ItemRecTopIconListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRecTopIconListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and no attachment, so the root gets no layout parameters from a
    // parent.
    return ViewDataBinding.<ItemRecTopIconListBinding>inflateInternal(inflater, R.layout.item_rec_top_icon_list, null, false, component);
  }

  public static ItemRecTopIconListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRecTopIconListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from item_rec_top_icon_list.
    return (ItemRecTopIconListBinding)bind(component, view, R.layout.item_rec_top_icon_list);
  }
}
