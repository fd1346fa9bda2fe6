/*
 * Data-binding base for the game-choice fragment, exposing a loading view, a SwipeRefreshLayout
 * and a RecyclerView. Every inflate overload leads to ViewDataBinding.inflateInternal with
 * fragment_choice_game, and every bind overload leads to ViewDataBinding.bind with the same
 * layout. When no component is given, DataBindingUtil's default is used. The concrete class finds
 * the views and passes them to the constructor here.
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dalsalor.yiyuan.custom.LoadinIMG;
import com.norteria.kapaiougdt00.R;

public abstract class FragmentChoiceGameBinding extends ViewDataBinding {
  @NonNull
  public final LoadinIMG loadingView;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Stores the three views it receives; the local field count tells the base class how many
   * observable fields the subclass tracks.
   */
  protected FragmentChoiceGameBinding(Object _bindingComponent, View _root, int _localFieldCount, LoadinIMG loadingView, SwipeRefreshLayout refreshLayout, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loadingView = loadingView;
    this.refreshLayout = refreshLayout;
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static FragmentChoiceGameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Supplies the default component so callers only pass inflater, parent and attach flag.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentChoiceGameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // All inflation paths funnel here with the layout id, so changing the layout only affects this
    // call and the no-parent one.
    return ViewDataBinding.<FragmentChoiceGameBinding>inflateInternal(inflater, R.layout.fragment_choice_game, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentChoiceGameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentChoiceGameBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without a parent or attaching; the caller must place the returned root.
    return ViewDataBinding.<FragmentChoiceGameBinding>inflateInternal(inflater, R.layout.fragment_choice_game, null, false, component);
  }

  public static FragmentChoiceGameBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentChoiceGameBinding bind(@NonNull View view, @Nullable Object component) {
    // Works on a view already inflated from this layout and casts the generic binding to this
    // type.
    return (FragmentChoiceGameBinding)bind(component, view, R.layout.fragment_choice_game);
  }
}
