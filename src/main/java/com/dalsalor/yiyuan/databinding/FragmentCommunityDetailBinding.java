/*
 * Abstract data binding for the fragment_community_detail layout, exposing sixteen members. They
 * are three ImageViews, three TextViews, two FrameLayouts, two LinearLayouts, a
 * SwipeRefreshLayout, a RecyclerView, a UserTitleRecycleView, a CustomAvatarView, a LoadingView
 * and a nested binding for an included layout. The constructor stores each reference once.
 * Inflation goes through the static overloads, which can attach the root to a supplied parent.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dalsalor.common.view.CustomAvatarView;
import com.dalsalor.yiyuan.custom.LoadingView;
import com.dalsalor.yiyuan.custom.UserTitleRecycleView;
import com.norteria.kapaiougdt00.R;

public abstract class FragmentCommunityDetailBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBackground;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final FrameLayout flHeader;

  /**
   * Not a view but the binding object of an included layout; its views are reached through this
   * field rather than through fields of this class.
   */
  @NonNull
  public final LayoutCommunityFunctionalModuleBinding functionalModule;

  @NonNull
  public final CustomAvatarView avatarView;

  @NonNull
  public final LoadingView loadingView;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvPosts;

  @NonNull
  public final UserTitleRecycleView rvUserTitle;

  @NonNull
  public final TextView tvFollow;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final FrameLayout flBottom;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llContent;

  /**
   * Arguments are stored by position. With three ImageViews, three TextViews, two FrameLayouts and
   * two LinearLayouts among them, a subclass that swaps two of the same type still compiles but
   * wires the wrong views.
   */
  public FragmentCommunityDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivBackground, ImageView ivShare, TextView tvTitle,
      ImageView ivMore, FrameLayout flHeader, LayoutCommunityFunctionalModuleBinding functionalModule,
      CustomAvatarView avatarView, LoadingView loadingView, SwipeRefreshLayout refreshLayout,
      RecyclerView rvPosts, UserTitleRecycleView rvUserTitle, TextView tvFollow, TextView tvName,
      FrameLayout flBottom, LinearLayout llBottom, LinearLayout llContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBackground = ivBackground;
    this.ivShare = ivShare;
    this.tvTitle = tvTitle;
    this.ivMore = ivMore;
    this.flHeader = flHeader;
    this.functionalModule = functionalModule;
    this.avatarView = avatarView;
    this.loadingView = loadingView;
    this.refreshLayout = refreshLayout;
    this.rvPosts = rvPosts;
    this.rvUserTitle = rvUserTitle;
    this.tvFollow = tvFollow;
    this.tvName = tvName;
    this.flBottom = flBottom;
    this.llBottom = llBottom;
    this.llContent = llContent;
  }

  @NonNull
  public static FragmentCommunityDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the library's default DataBindingComponent; root, if given, also supplies
    // layout params for the inflated root view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCommunityDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentCommunityDetailBinding>inflateInternal(inflater, R.layout.fragment_community_detail, root, attachToRoot, component);
  }
}
