/*
 * Exposes six views of the layout_vote_content layout, five text views and a RecyclerView. It
 * creates the binding either by inflating that layout or by attaching to a view already inflated
 * from it. The layout declares no variables, so callers fill these views themselves. Every inflate
 * and bind overload hands the same layout id to ViewDataBinding, with DataBindingUtil's default
 * component when none is passed.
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

import com.norteria.kapaiougdt00.R;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

public abstract class LayoutVoteContentBinding extends ViewDataBinding {
  @NonNull
  public final TextView voteTitleText;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView tvCommit;

  /**
   * List view with the rv_vote id; this binding sets neither its adapter nor its layout manager.
   */
  @NonNull
  public final RecyclerView rvVote;

  @NonNull
  public final TextView tvShowMore;

  @NonNull
  public final TextView detailText;

  /**
   * Parameter order must match the order in which the subclass passes slots 1 to 6 of its bindings
   * array.
   */
  protected LayoutVoteContentBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView voteTitleText, TextView dateText, TextView tvCommit, RecyclerView rvVote, TextView tvShowMore, TextView detailText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.voteTitleText = voteTitleText;
    this.dateText = dateText;
    this.tvCommit = tvCommit;
    this.rvVote = rvVote;
    this.tvShowMore = tvShowMore;
    this.detailText = detailText;
  }

  @NonNull
  public static LayoutVoteContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Same as the four-argument form with the default component; with attachToRoot true the
    // inflated view is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutVoteContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutVoteContentBinding>inflateInternal(inflater, R.layout.layout_vote_content, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutVoteContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutVoteContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<LayoutVoteContentBinding>inflateInternal(inflater, R.layout.layout_vote_content, null, false, component);
  }

  public static LayoutVoteContentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutVoteContentBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutVoteContentBinding)bind(component, view, R.layout.layout_vote_content);
  }
}
