/*
 * Abstract binding for the rank card layout, which exposes one ViewPager2 through the public final
 * field vp, set by the subclass constructor. All inflate overloads end in inflateInternal with
 * this layout resource, and those without a component argument use DataBindingUtil's default
 * component. The bind overloads hand an existing view and the same layout id to ViewDataBinding's
 * bind and cast the result.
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
import androidx.viewpager2.widget.ViewPager2;

import com.norteria.kapaiougdt00.R;

public abstract class ItemRankCardBinding extends ViewDataBinding {
  @NonNull
  public final ViewPager2 vp;

  /**
   * The local field count is how many observable fields the concrete subclass watches; only the
   * pager is stored here.
   */
  protected ItemRankCardBinding(Object _bindingComponent, View _root, int _localFieldCount, ViewPager2 vp) {
    super(_bindingComponent, _root, _localFieldCount);
    this.vp = vp;
  }

  @NonNull
  public static ItemRankCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Supplies the default component so the result matches the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRankCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemRankCardBinding>inflateInternal(inflater, R.layout.item_rank_card, root, attachToRoot, component);
  }

  @NonNull
  public static ItemRankCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards to the overload that inflates with no parent and without attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRankCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With null and false the root is returned detached, so layout parameters a parent would give
    // are not applied.
    return ViewDataBinding.<ItemRankCardBinding>inflateInternal(inflater, R.layout.item_rank_card, null, false, component);
  }

  public static ItemRankCardBinding bind(@NonNull View view) {
    // Fills in the default component and defers to the two-argument bind.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRankCardBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the binding found for this view was built for this layout resource.
    return (ItemRankCardBinding)bind(component, view, R.layout.item_rank_card);
  }
}
