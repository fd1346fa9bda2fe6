/*
 * Declares the data-binding holder for the community chart screen. It keeps final references to
 * the screen's views, from the app bar and collapsing toolbar to the refresh layout, recycler
 * lists, tab strip and pager. It also holds observable values such as title, subtitle,
 * description, loading and refreshing flags, top and sign configs and sign info. The class and its
 * value setters are abstract, so a concrete subclass decides how each value reaches the views. The
 * static inflate methods pass the layout id to ViewDataBinding.inflateInternal, which returns that
 * subclass unattached to any parent.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.airbnb.lottie.LottieAnimationView;
import com.dalsalor.common.view.RoundImageView;
import com.dalsalor.yiyuan.bean.chart.community.CommunityTopConfigBean;
import com.dalsalor.yiyuan.main.web.NestedScrollableHost;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.dalsalor.yiyuan.custom.tabs.TabLayout;
import com.norteria.kapaiougdt00.R;
import com.dalsalor.yiyuan.bean.chart.community.CommunitySignConfigBean;

public abstract class ActNimChartCommunityBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final CardView cardContainer;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final FrameLayout firstFrame;

  @NonNull
  public final FrameLayout flSelectedType;

  @NonNull
  public final FrameLayout thirdFrame;

  @NonNull
  public final NestedScrollableHost scrollableHost;

  @NonNull
  public final ImageView firstImage;

  @NonNull
  public final ImageView ivArticleRefresh;

  @NonNull
  public final ImageView thirdImage;

  @NonNull
  public final ImageView fourthImage;

  @NonNull
  public final LinearLayout firstLinearLayout;

  @NonNull
  public final LinearLayout secondLinearLayout;

  @NonNull
  public final SwipeRefreshLayout refresh;

  @NonNull
  public final RecyclerView rvAd;

  /**
   * Each forum admin slot is a whole nested ImageForumAdminBinding, so its child views are reached
   * through that object rather than through fields here.
   */
  @NonNull
  public final ImageForumAdminBinding firstForumAdmin;

  @NonNull
  public final ImageForumAdminBinding secondForumAdmin;

  @NonNull
  public final ImageForumAdminBinding thirdForumAdmin;

  @NonNull
  public final RoundImageView roundImage;

  @NonNull
  public final RecyclerView rvTopList;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final View firstView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final TextView thirdText;

  @NonNull
  public final TextView fourthText;

  @NonNull
  public final TextView fifthText;

  @NonNull
  public final ImageView vBottomSpace;

  @NonNull
  public final View secondView;

  @NonNull
  public final LottieAnimationView lottieView;

  @NonNull
  public final View thirdView;

  @NonNull
  public final ViewPager2 vp;

  /**
   * Bindable fields mark values that layout expressions observe; this class reads back only
   * mRefreshing, mSignInfo and mSignConfig through getters, while writes go through the abstract
   * setters.
   */
  @Bindable
  public String mDescription;

  @Bindable
  public CommunityTopConfigBean mTopConfig;

  @Bindable
  public boolean mLoading;

  @Bindable
  public boolean mRefreshing;

  @Bindable
  public String mSubtitle;

  @Bindable
  public String mTitle;

  @NonNull
  public final TextView countText;

  @NonNull
  public final LinearLayout llCircleAdmin;

  @NonNull
  public final View frameTop;

  @NonNull
  public final ImageView backIcon;

  @NonNull
  public final View roundAvatar;

  @NonNull
  public final TextView signButton;

  /**
   * Unlike the public bindable fields, sign info is protected, typed as a plain Object, and read
   * from outside only through getSignInfo.
   */
  @Bindable
  protected Object mSignInfo;

  @NonNull
  public final View viewIndicator;

  @Bindable
  protected CommunitySignConfigBean mSignConfig;

  /**
   * Views arrive by position in one long list, so a caller must pass them in exactly this order;
   * swapping two arguments of the same type, such as two TextViews, still compiles but binds the
   * wrong view to a field.
   */
  public ActNimChartCommunityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBar, CardView cardContainer, ConstraintLayout contentLayout,
      FrameLayout firstFrame, FrameLayout flSelectedType, FrameLayout thirdFrame,
      NestedScrollableHost scrollableHost, ImageView firstImage, ImageView ivArticleRefresh,
      ImageView thirdImage, ImageView fourthImage, LinearLayout firstLinearLayout,
      LinearLayout secondLinearLayout, SwipeRefreshLayout refresh,
      RecyclerView rvAd, ImageForumAdminBinding firstForumAdmin,
      ImageForumAdminBinding secondForumAdmin, ImageForumAdminBinding thirdForumAdmin,
      RoundImageView roundImage, RecyclerView rvTopList, TabLayout tabLayout,
      View firstView, Toolbar toolbar, CollapsingToolbarLayout collapsingToolbar,
      TextView firstText, TextView secondText, TextView thirdText, TextView fourthText,
      TextView fifthText, ImageView vBottomSpace, View secondView, LottieAnimationView lottieView,
      View thirdView, ViewPager2 vp, TextView countText, LinearLayout llCircleAdmin, View frameTop, ImageView backIcon, View roundAvatar, TextView signButton, View viewIndicator) {
    // _localFieldCount tells ViewDataBinding how many observable local fields it tracks with
    // change listeners, and the component is kept for binding adapters.
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.cardContainer = cardContainer;
    this.contentLayout = contentLayout;
    this.firstFrame = firstFrame;
    this.flSelectedType = flSelectedType;
    this.thirdFrame = thirdFrame;
    this.scrollableHost = scrollableHost;
    this.firstImage = firstImage;
    this.ivArticleRefresh = ivArticleRefresh;
    this.thirdImage = thirdImage;
    this.fourthImage = fourthImage;
    this.firstLinearLayout = firstLinearLayout;
    this.secondLinearLayout = secondLinearLayout;
    this.refresh = refresh;
    this.rvAd = rvAd;
    this.firstForumAdmin = firstForumAdmin;
    this.secondForumAdmin = secondForumAdmin;
    this.thirdForumAdmin = thirdForumAdmin;
    this.roundImage = roundImage;
    this.rvTopList = rvTopList;
    this.tabLayout = tabLayout;
    this.firstView = firstView;
    this.toolbar = toolbar;
    this.collapsingToolbar = collapsingToolbar;
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
    this.fourthText = fourthText;
    this.fifthText = fifthText;
    this.vBottomSpace = vBottomSpace;
    this.secondView = secondView;
    this.lottieView = lottieView;
    this.thirdView = thirdView;
    this.vp = vp;
    this.countText = countText;
    this.llCircleAdmin = llCircleAdmin;
    this.frameTop = frameTop;
    this.backIcon = backIcon;
    this.roundAvatar = roundAvatar;
    this.signButton = signButton;
    this.viewIndicator = viewIndicator;
  }

  /**
   * Setters have no body here; what storing a value does to the views is up to the concrete
   * subclass.
   */
  public abstract void setDescription(@Nullable String description);

  public abstract void setLoading(boolean loading);

  public abstract void setRefreshing(boolean refreshing);

  /**
   * Returns the stored flag as it stands, which is false until something assigns mRefreshing.
   */
  @Nullable
  public boolean getRefreshing() {
    return mRefreshing;
  }

  public abstract void setSubtitle(@Nullable String subtitle);

  public abstract void setTitle(@Nullable String title);

  public abstract void setTopConfig(@Nullable CommunityTopConfigBean topConfig);

  public abstract void setSignInfo(@Nullable Object signInfo);

  /**
   * Null until the field is assigned, since reference fields start as null.
   */
  @Nullable
  public Object getSignInfo() {
    return mSignInfo;
  }

  public abstract void setSignConfig(@Nullable CommunitySignConfigBean signConfig);

  /**
   * Returns the last stored config, or null before any is assigned.
   */
  @Nullable
  public CommunitySignConfigBean getSignConfig() {
    return mSignConfig;
  }

  @NonNull
  public static ActNimChartCommunityBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the process-wide default component from DataBindingUtil, which is null unless one has
    // been set.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated overload for passing a binding component explicitly; the one-argument form supplies
   * the default one.
   */
  @Deprecated
  @NonNull
  public static ActNimChartCommunityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false mean no parent layout params are applied and the root stays
    // detached, so the caller must add getRoot() to a hierarchy itself.
    return ViewDataBinding.<ActNimChartCommunityBinding>inflateInternal(inflater, R.layout.act_nim_chart_community, null, false, component);
  }
}
