/*
 * Declares the binding for the discover pager layout, which holds the title text, the game list
 * and the back icon as final fields. Its static factories inflate or bind that layout through the
 * data binding runtime, which returns the concrete subclass. Each non-deprecated overload supplies
 * DataBindingUtil's default component and delegates to the deprecated overload that takes the
 * component explicitly.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.norteria.kapaiougdt00.R;

public abstract class ActivityDiscoverPagerBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvDiscoverTitle;

  @NonNull
  public final com.dalsalor.yiyuan.custom.LoadRecyclerView rvGameList;

  @NonNull
  public final ImageView ivBack;

  /**
   * The subclass passes in the views it found in the tree. A local field count of 0 means no
   * observable objects are watched.
   */
  protected ActivityDiscoverPagerBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvDiscoverTitle, com.dalsalor.yiyuan.custom.LoadRecyclerView rvGameList, ImageView ivBack) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvDiscoverTitle = tvDiscoverTitle;
    this.rvGameList = rvGameList;
    this.ivBack = ivBack;
  }

  @NonNull
  public static ActivityDiscoverPagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDiscoverPagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityDiscoverPagerBinding>inflateInternal(inflater, R.layout.activity_discover_pager, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDiscoverPagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDiscoverPagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and no attaching, so the caller must add the returned root to a view
    // hierarchy itself.
    return ViewDataBinding.<ActivityDiscoverPagerBinding>inflateInternal(inflater, R.layout.activity_discover_pager, null, false, component);
  }

  public static ActivityDiscoverPagerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDiscoverPagerBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is needed because the runtime's bind returns the base ViewDataBinding type.
    return (ActivityDiscoverPagerBinding)bind(component, view, R.layout.activity_discover_pager);
  }
}
