/*
 * Abstract binding for the fragment_community_circle layout: it exposes twelve views and one
 * bindable boolean, mShowLoading. Among the views are an AppBarLayout, a CollapsingToolbarLayout,
 * two RecyclerViews with two TextViews, and a LoadingView. Callers change the flag through
 * setShowLoading, whose implementation records it and schedules a rebind that updates the views
 * bound to it. Inflation goes only through the parentless overloads, so the returned root is
 * detached and must be added by the caller.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dalsalor.yiyuan.custom.LoadingView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.norteria.kapaiougdt00.R;

public abstract class FragmentCommunityCircleBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final FrameLayout flGroup;

  @NonNull
  public final LinearLayout llLookMore;

  @NonNull
  public final LoadingView loading;

  @NonNull
  public final SwipeRefreshLayout refresh;

  @NonNull
  public final RecyclerView rvFollow;

  @NonNull
  public final RecyclerView rvRec;

  @NonNull
  public final CollapsingToolbarLayout toolbar;

  @NonNull
  public final TextView tvFollowTitle;

  @NonNull
  public final TextView tvRecTitle;

  @NonNull
  public final View bottomView;

  /**
   * Backing value for the showLoading layout variable; it starts false. Change it only through
   * setShowLoading, because a direct write to this public field marks nothing dirty, schedules no
   * rebind and leaves the views as they were.
   */
  @Bindable
  public boolean mShowLoading;

  public FragmentCommunityCircleBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppBarLayout appBar, ConstraintLayout contentLayout,
      FrameLayout flGroup, LinearLayout llLookMore, LoadingView loading,
      SwipeRefreshLayout refresh, RecyclerView rvFollow, RecyclerView rvRec,
      CollapsingToolbarLayout toolbar, TextView tvFollowTitle, TextView tvRecTitle, View bottomView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.contentLayout = contentLayout;
    this.flGroup = flGroup;
    this.llLookMore = llLookMore;
    this.loading = loading;
    this.refresh = refresh;
    this.rvFollow = rvFollow;
    this.rvRec = rvRec;
    this.toolbar = toolbar;
    this.tvFollowTitle = tvFollowTitle;
    this.tvRecTitle = tvRecTitle;
    this.bottomView = bottomView;
  }

  /**
   * Implementations store the value, mark it dirty and request a rebind; the views are updated
   * later in executeBindings, not during this call.
   */
  public abstract void setShowLoading(boolean showLoading);

  @NonNull
  public static FragmentCommunityCircleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCommunityCircleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentCommunityCircleBinding>inflateInternal(inflater, R.layout.fragment_community_circle, null, false, component);
  }
}
