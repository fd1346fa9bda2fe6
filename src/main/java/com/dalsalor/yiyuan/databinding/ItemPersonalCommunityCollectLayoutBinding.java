/*
 * Declares the fields of a collected-community list item: an included community base binding, a
 * divider view and an item view. It also provides static inflate entry points that inflate the
 * item_personal_community_collect_layout resource through ViewDataBinding.inflateInternal.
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

public abstract class ItemPersonalCommunityCollectLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ItemPersonalCommunityBaseLayoutBinding includeCollectCommunity;

  @NonNull
  public final View viewDivides;

  @NonNull
  public final View itemView;

  /**
   * A subclass passes the included base binding and the two views already cast from its mapped
   * slots; each is kept as given.
   */
  public ItemPersonalCommunityCollectLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ItemPersonalCommunityBaseLayoutBinding includeCollectCommunity,
      View viewDivides, View itemView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.includeCollectCommunity = includeCollectCommunity;
    this.viewDivides = viewDivides;
    this.itemView = itemView;
  }

  @NonNull
  public static ItemPersonalCommunityCollectLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component comes from DataBindingUtil, so callers that have no component can use
    // this overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates the layout with the given binding component, passed as an Object.
   */
  @Deprecated
  @NonNull
  public static ItemPersonalCommunityCollectLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The type argument fixes the returned binding type; with attachToRoot true the inflated item
    // is added to root.
    return ViewDataBinding.<ItemPersonalCommunityCollectLayoutBinding>inflateInternal(inflater, R.layout.item_personal_community_collect_layout, root, attachToRoot, component);
  }
}
