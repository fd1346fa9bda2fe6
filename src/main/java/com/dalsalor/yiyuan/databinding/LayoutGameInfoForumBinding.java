/*
 * Abstract data-binding class for the forum block. It exposes the root LinearLayout, RecyclerView
 * and more TextView as public fields set in the subclass constructor. It declares no bindable
 * variables, so the binding only holds these views. The overloads without a component pass
 * DataBindingUtil's default component to deprecated overloads, which have ViewDataBinding inflate
 * or bind layout_game_info_forum and cast the result to this type.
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
 * Binding for the forum block of the game detail: the welfare posts list and its "more" link.
 */
public abstract class LayoutGameInfoForumBinding extends ViewDataBinding {
  /**
   * Mapped from bindings[0]. The subclass clears its tag before setting the root tag.
   */
  @NonNull
  public final LinearLayout llForumRoot;

  /**
   * The binding itself sets no adapter or items on the list.
   */
  @NonNull
  public final RecyclerView rvCommunity;

  @NonNull
  public final TextView tvForumMore;

  protected LayoutGameInfoForumBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout llForumRoot, RecyclerView rvCommunity, TextView tvForumMore) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llForumRoot = llForumRoot;
    this.rvCommunity = rvCommunity;
    this.tvForumMore = tvForumMore;
  }

  @NonNull
  public static LayoutGameInfoForumBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutGameInfoForumBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Passing root also lets the inflater build layout params from it, even when attachToRoot is
    // false.
    return ViewDataBinding.<LayoutGameInfoForumBinding>inflateInternal(inflater, R.layout.layout_game_info_forum, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutGameInfoForumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutGameInfoForumBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<LayoutGameInfoForumBinding>inflateInternal(inflater, R.layout.layout_game_info_forum, null, false, component);
  }

  public static LayoutGameInfoForumBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutGameInfoForumBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the layout id maps to a subclass of this type.
    return (LayoutGameInfoForumBinding)bind(component, view, R.layout.layout_game_info_forum);
  }
}
