/*
 * Holds the views of the HotRecomm sort item: a nested binding for an included common layout and a
 * LinearLayout, with no bindable variables. Instances come only from the inflate methods, which
 * hand the layout id to the data binding library.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norteria.kapaiougdt00.R;
import android.widget.LinearLayout;

public abstract class ItemSortHotRecommBinding extends ViewDataBinding {
  /**
   * The included layout's own binding, so its views are reached through this field rather than
   * looked up again.
   */
  @NonNull
  public final SortItemCommonLayoutBinding commonLayout;

  @NonNull
  public final LinearLayout includeHotRecommLayout;

  public ItemSortHotRecommBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SortItemCommonLayoutBinding commonLayout, LinearLayout includeHotRecommLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.commonLayout = commonLayout;
    this.includeHotRecommLayout = includeHotRecommLayout;
  }

  @NonNull
  public static ItemSortHotRecommBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the library's default binding component, so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSortHotRecommBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemSortHotRecommBinding>inflateInternal(inflater, R.layout.item_sort_hot_recomm, root, attachToRoot, component);
  }
}
