/*
 * Declares the binding for a discover header section. It holds ten views fixed at construction (a
 * title, an icon, a game list, jump and tips views and an arrow), a bindable String mData and a
 * protected Object mTitle. Subclasses implement setData and setTitle. The static inflate methods
 * build the binding from layout_discover_head_item.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalsalor.yiyuan.custom.recycleview.RightSlipRecyclerView;
import com.norteria.kapaiougdt00.R;

public abstract class LayoutDiscoverHeadItemBinding extends ViewDataBinding {
  
  @NonNull
  public final TextView titleView;
  
  @NonNull
  public final ImageView iconView;
  
  @NonNull
  public final RightSlipRecyclerView gameListView;
  
  @NonNull
  public final TextView gotoTipsView;
  
  @NonNull
  public final ImageView jumpOtherIconView;
  
  @NonNull
  public final TextView jumpTipsView;
  
  @NonNull
  public final LinearLayout jumpOtherTipsLayout;
  
  @Bindable
  public String mData;
  
  @NonNull
  public final LinearLayout jumpLayout;

  @NonNull
  public final View arrowView;

  @NonNull
  public final TextView tipsText;

  @Bindable
  protected Object mTitle;

  /**
   * The parameter order differs from the field order. Several views share a type (four TextViews,
   * two ImageViews and two LinearLayouts), so swapped arguments of one type still compile but bind
   * the wrong view.
   */
  public LayoutDiscoverHeadItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView iconView, ImageView jumpOtherIconView,
      LinearLayout jumpOtherTipsLayout, RightSlipRecyclerView gameListView, TextView gotoTipsView,
      TextView jumpTipsView, TextView titleView, LinearLayout jumpLayout, View arrowView, TextView tipsText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleView = titleView;
    this.iconView = iconView;
    this.gameListView = gameListView;
    this.gotoTipsView = gotoTipsView;
    this.jumpOtherIconView = jumpOtherIconView;
    this.jumpTipsView = jumpTipsView;
    this.jumpOtherTipsLayout = jumpOtherTipsLayout;
    this.jumpLayout = jumpLayout;
    this.arrowView = arrowView;
    this.tipsText = tipsText;
  }

  public abstract void setData(@Nullable String data);

  public abstract void setTitle(@Nullable Object title);

  @Nullable
  public Object getTitle() {
    // Returns the last title stored by the subclass, or null before any store.
    return mTitle;
  }

  @NonNull
  public static LayoutDiscoverHeadItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent, which stays null unless the app registers one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutDiscoverHeadItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates layout_discover_head_item; with attachToRoot false, the new root is not added to
    // root.
    return ViewDataBinding.<LayoutDiscoverHeadItemBinding>inflateInternal(inflater, R.layout.layout_discover_head_item, root, attachToRoot, component);
  }
}
