/*
 * Abstract data-binding class with three public fields: the related-games root LinearLayout, its
 * RecyclerView and the view-all TextView, all filled by the subclass constructor. It declares no
 * variables. The overloads without a component supply DataBindingUtil's default component. They
 * forward to deprecated overloads that inflate or bind layout_game_info_bottom_recomm through
 * ViewDataBinding.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.norteria.kapaiougdt00.R;

/**
 * Binding for the related-games block at the bottom of the game detail.
 */
public abstract class LayoutGameInfoBottomRecommBinding extends ViewDataBinding {
  /**
   * Mapped from bindings[0]. The subclass clears its tag after the parent constructor stores it.
   */
  @NonNull
  public final LinearLayout llRelateRoot;

  /**
   * The binding writes nothing into the list; it only holds the reference.
   */
  @NonNull
  public final RecyclerView rvRelate;

  @NonNull
  public final TextView tvRelateAll;

  protected LayoutGameInfoBottomRecommBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout llRelateRoot, RecyclerView rvRelate, TextView tvRelateAll) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llRelateRoot = llRelateRoot;
    this.rvRelate = rvRelate;
    this.tvRelateAll = tvRelateAll;
  }

  @NonNull
  public static LayoutGameInfoBottomRecommBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutGameInfoBottomRecommBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutGameInfoBottomRecommBinding>inflateInternal(inflater, R.layout.layout_game_info_bottom_recomm, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutGameInfoBottomRecommBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutGameInfoBottomRecommBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent and attachToRoot false, the result stays detached. No parent layout
    // params are applied to it.
    return ViewDataBinding.<LayoutGameInfoBottomRecommBinding>inflateInternal(inflater, R.layout.layout_game_info_bottom_recomm, null, false, component);
  }

  public static LayoutGameInfoBottomRecommBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutGameInfoBottomRecommBinding bind(@NonNull View view, @Nullable Object component) {
    // The returned binding is cast to this type, which assumes the layout id maps to a subclass of
    // it.
    return (LayoutGameInfoBottomRecommBinding)bind(component, view, R.layout.layout_game_info_bottom_recomm);
  }
}
