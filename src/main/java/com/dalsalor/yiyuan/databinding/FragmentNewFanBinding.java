/*
 * Declares the data-binding holder for fragment_new_fan: four child views supplied by the
 * generated subclass, plus a bindable loading flag whose setter the subclass implements. Both
 * inflate methods go through ViewDataBinding.inflateInternal with a null parent and attach set to
 * false, so the caller must place the returned root itself. The one-argument form uses the default
 * binding component.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dalsalor.common.view.EmptyView;
import com.dalsalor.yiyuan.custom.TitleLayout;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;
import com.norteria.kapaiougdt00.R;

public abstract class FragmentNewFanBinding extends ViewDataBinding {
  @NonNull
  public final TitleLayout clTitle;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final SwipeRecyclerView recyclerView;

  @NonNull
  public final EmptyView emptyView;

  /**
   * The implementation's executeBindings reads this flag to choose which views it marks visible.
   * Changes should go through setLoading, which also flags the binding for rebinding.
   */
  @Bindable
  public boolean mLoading;

  public FragmentNewFanBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TitleLayout clTitle, SwipeRefreshLayout swipeRefresh, SwipeRecyclerView recyclerView,
      EmptyView emptyView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clTitle = clTitle;
    this.swipeRefresh = swipeRefresh;
    this.recyclerView = recyclerView;
    this.emptyView = emptyView;
  }

  /**
   * The implementation stores the value, marks it dirty and requests a rebind, so the views update
   * on the next binding pass, not inside this call.
   */
  public abstract void setLoading(boolean loading);

  @NonNull
  public static FragmentNewFanBinding inflate(@NonNull LayoutInflater inflater) {
    return FragmentNewFanBinding.inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentNewFanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is passed, so the inflated root has no parent's layout params applied and is not
    // attached anywhere.
    return (FragmentNewFanBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_new_fan, null, false, component);
  }
}
