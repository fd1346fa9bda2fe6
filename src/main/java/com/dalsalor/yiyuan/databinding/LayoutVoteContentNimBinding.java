/*
 * Exposes nine views of the layout_vote_content_nim layout: a LinearLayout, a ConstraintLayout, a
 * RecyclerView and six text views. It creates the binding by inflating that layout or by attaching
 * to a view already inflated from it. The layout declares no variables, so the binding only hands
 * out views for callers to fill. Each inflate and bind overload passes the same layout id to
 * ViewDataBinding, using DataBindingUtil's default component when none is given.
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
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

public abstract class LayoutVoteContentNimBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llVoteTitle;

  @NonNull
  public final TextView tvLabel;

  @NonNull
  public final TextView voteTitleText;

  @NonNull
  public final ConstraintLayout clVoteDate;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView detailText;

  @NonNull
  public final RecyclerView rvVote;

  @NonNull
  public final TextView tvShowMore;

  @NonNull
  public final TextView tvCommit;

  /**
   * The nine views arrive in the order of slots 1 to 9 of the subclass's bindings array; adding a
   * view to the layout means inserting it here at the matching position.
   */
  protected LayoutVoteContentNimBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout llVoteTitle, TextView tvLabel, TextView voteTitleText, ConstraintLayout clVoteDate, TextView dateText, TextView detailText, RecyclerView rvVote, TextView tvShowMore, TextView tvCommit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llVoteTitle = llVoteTitle;
    this.tvLabel = tvLabel;
    this.voteTitleText = voteTitleText;
    this.clVoteDate = clVoteDate;
    this.dateText = dateText;
    this.detailText = detailText;
    this.rvVote = rvVote;
    this.tvShowMore = tvShowMore;
    this.tvCommit = tvCommit;
  }

  @NonNull
  public static LayoutVoteContentNimBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutVoteContentNimBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root; with false, root only supplies
    // layout parameters.
    return ViewDataBinding.<LayoutVoteContentNimBinding>inflateInternal(inflater, R.layout.layout_vote_content_nim, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutVoteContentNimBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutVoteContentNimBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the inflated root gets no layout parameters from a container.
    return ViewDataBinding.<LayoutVoteContentNimBinding>inflateInternal(inflater, R.layout.layout_vote_content_nim, null, false, component);
  }

  public static LayoutVoteContentNimBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutVoteContentNimBinding bind(@NonNull View view, @Nullable Object component) {
    // Attaches to a view already inflated from this layout instead of inflating a new one.
    return (LayoutVoteContentNimBinding)bind(component, view, R.layout.layout_vote_content_nim);
  }
}
