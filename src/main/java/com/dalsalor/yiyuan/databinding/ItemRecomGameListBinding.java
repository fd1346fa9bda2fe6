/*
 * Declares the typed handle for the item_recom_game_list layout, exposing a CardView, a
 * LinearLayout, a RecyclerView and a title TextView. It declares no variables, so nothing here
 * pushes data into these views, and callers set them through the public fields. The constructor
 * only stores the view references it receives. Every inflate and bind overload resolves to
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.item_recom_game_list, the
 * plain forms using DataBindingUtil.getDefaultComponent().
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.norteria.kapaiougdt00.R;

public abstract class ItemRecomGameListBinding extends ViewDataBinding {
  /**
   * cardRoot, llParent, rvList and tvTitle are final and set once in the constructor.
   */
  @NonNull
  public final CardView cardRoot;

  @NonNull
  public final LinearLayout llParent;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TextView tvTitle;

  protected ItemRecomGameListBinding(Object _bindingComponent, View _root, int _localFieldCount, CardView cardRoot, LinearLayout llParent, RecyclerView rvList, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardRoot = cardRoot;
    this.llParent = llParent;
    this.rvList = rvList;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ItemRecomGameListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot true the root view is added to root, while false still lets root supply
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRecomGameListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemRecomGameListBinding>inflateInternal(inflater, R.layout.item_recom_game_list, root, attachToRoot, component);
  }

  @NonNull
  public static ItemRecomGameListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRecomGameListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflated with no parent and not attached.
    return ViewDataBinding.<ItemRecomGameListBinding>inflateInternal(inflater, R.layout.item_recom_game_list, null, false, component);
  }

  public static ItemRecomGameListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRecomGameListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from item_recom_game_list.
    return (ItemRecomGameListBinding)bind(component, view, R.layout.item_recom_game_list);
  }
}
