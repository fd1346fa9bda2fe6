/*
 * Declares the typed view holder for the fragment_community_forum layout. It keeps one final
 * reference for each exposed view, six bindable variables, and abstract setters for those
 * variables. FragmentCommunityForumBindingImpl fills the constructor arguments by casting slots of
 * the array that mapBindings builds. It also implements the setters, so each one records a dirty
 * bit and schedules a rebind. Callers inflate through the static inflate methods and then set the
 * variables; the views change on the next binding pass, not inside the setter.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.airbnb.lottie.LottieAnimationView;
import com.dalsalor.yiyuan.bean.chart.community.CommunityTopConfigBean;
import com.dalsalor.yiyuan.main.home.view.GradientTabLayoutContainer;
import com.dalsalor.yiyuan.main.home.view.HeaderScrollView;
import com.dalsalor.yiyuan.main.web.NestedScrollableHost;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.norteria.kapaiougdt00.R;

/**
 * Holds view references and variable values only; dirty-flag tracking and the code that writes
 * variables into views live in FragmentCommunityForumBindingImpl.
 */
public abstract class FragmentCommunityForumBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ConstraintLayout clCommunityInfo;

  @NonNull
  public final ConstraintLayout clTopBottomInfo;

  @NonNull
  public final ConstraintLayout clTopCollapsed;

  @NonNull
  public final FrameLayout flGroup;

  @NonNull
  public final FrameLayout flSearch;

  @NonNull
  public final FrameLayout flSelectedType;

  @NonNull
  public final FrameLayout flSign;

  /**
   * Shown or hidden by mVisibility alone during the binding pass.
   */
  @NonNull
  public final NestedScrollableHost homeViewpager;

  @NonNull
  public final HeaderScrollView hsv;

  @NonNull
  public final ImageView ivArticlePublish;

  @NonNull
  public final ImageView ivCommunityManager;

  @NonNull
  public final ImageView ivSigned;

  @NonNull
  public final LinearLayout llBottomNav;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout llCommunityList;

  @NonNull
  public final LinearLayout llScrollTitle;

  @NonNull
  public final SwipeRefreshLayout refresh;

  @NonNull
  public final RecyclerView rvAd;

  /**
   * rvAdmin0, rvAdmin1 and rvAdmin2 are bindings of three included image_forum_admin layouts, not
   * views; each takes an image URL through setImageUrl and is rebound by the Impl after its own
   * pass.
   */
  @NonNull
  public final ImageForumAdminBinding rvAdmin0;

  @NonNull
  public final ImageForumAdminBinding rvAdmin1;

  @NonNull
  public final ImageForumAdminBinding rvAdmin2;

  @NonNull
  public final RecyclerView rvCommunity;

  @NonNull
  public final RecyclerView rvTopList;

  @NonNull
  public final GradientTabLayoutContainer tabGroup;

  @NonNull
  public final TabLayout tabLayout;

  /**
   * Visible only when the config's showSpaceCircle() returns true; a null config hides it.
   */
  @NonNull
  public final View viewSignBg;

  @NonNull
  public final TextView tvCommunityName;

  @NonNull
  public final TextView tvGameName;

  @NonNull
  public final TextView tvGroup;

  @NonNull
  public final TextView tvHotNum;

  @NonNull
  public final TextView tvNewMsg;

  @NonNull
  public final TextView tvSelectedType;

  @NonNull
  public final TextView tvTotalComment;

  @NonNull
  public final ImageView vBottomSpace;

  @NonNull
  public final View vTabIndicator;

  @NonNull
  public final LottieAnimationView viewSign;

  @NonNull
  public final View viewSignPoint;

  @NonNull
  public final ViewPager2 vp;

  /**
   * Supplies the logo, title, hot count, comment total, game-name suffix and sign-background
   * visibility; null clears those texts and hides viewSignBg.
   */
  @Bindable
  public CommunityTopConfigBean mConfig;

  /**
   * The binding pass hands this string to rvAdmin2.setImageUrl and hides rvAdmin2 when it is null
   * or empty.
   */
  @Bindable
  public String mForumName;

  /**
   * Image URL for rvAdmin1; rvAdmin1 is hidden when this is null or empty.
   */
  @Bindable
  public String mAdmin3;

  /**
   * Image URL for rvAdmin0, which stays visible whatever this holds.
   */
  @Bindable
  public String mAdmin2;

  /**
   * cardView is visible only when mTopVisible and mVisibility are both true, so true with false
   * hides it.
   */
  @Bindable
  public boolean mTopVisible;

  @Bindable
  public boolean mVisibility;

  /**
   * Filled from the slot mapped to R.id.new_msg_text, a different view from tvNewMsg
   * (R.id.tv_new_msg).
   */
  @NonNull
  public final TextView newMsgText;

  /**
   * Only stores references; the Impl casts slots of the mapped bindings array before calling this,
   * so a layout whose view types differ fails with ClassCastException at that cast.
   */
  public FragmentCommunityForumBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBarLayout, CardView cardView, ConstraintLayout clCommunityInfo,
      ConstraintLayout clTopBottomInfo, ConstraintLayout clTopCollapsed, FrameLayout flGroup,
      FrameLayout flSearch, FrameLayout flSelectedType, FrameLayout flSign,
      NestedScrollableHost homeViewpager, HeaderScrollView hsv, ImageView ivArticlePublish,
      ImageView ivCommunityManager, ImageView ivSigned, LinearLayout llBottomNav,
      LinearLayout llContent, LinearLayout llCommunityList, LinearLayout llScrollTitle,
      SwipeRefreshLayout refresh, RecyclerView rvAd, ImageForumAdminBinding rvAdmin0,
      ImageForumAdminBinding rvAdmin1, ImageForumAdminBinding rvAdmin2, RecyclerView rvCommunity,
      RecyclerView rvTopList, GradientTabLayoutContainer tabGroup, TabLayout tabLayout, View viewSignBg,
      TextView tvCommunityName, TextView tvGameName, TextView tvGroup, TextView tvHotNum,
      TextView tvNewMsg, TextView tvSelectedType, TextView tvTotalComment, ImageView vBottomSpace,
      View vTabIndicator, LottieAnimationView viewSign, View viewSignPoint, ViewPager2 vp, TextView newMsgText) {
    // _localFieldCount is the number of observed local fields; the Impl passes 3, one per included
    // admin binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.cardView = cardView;
    this.clCommunityInfo = clCommunityInfo;
    this.clTopBottomInfo = clTopBottomInfo;
    this.clTopCollapsed = clTopCollapsed;
    this.flGroup = flGroup;
    this.flSearch = flSearch;
    this.flSelectedType = flSelectedType;
    this.flSign = flSign;
    this.homeViewpager = homeViewpager;
    this.hsv = hsv;
    this.ivArticlePublish = ivArticlePublish;
    this.ivCommunityManager = ivCommunityManager;
    this.ivSigned = ivSigned;
    this.llBottomNav = llBottomNav;
    this.llContent = llContent;
    this.llCommunityList = llCommunityList;
    this.llScrollTitle = llScrollTitle;
    this.refresh = refresh;
    this.rvAd = rvAd;
    this.rvAdmin0 = rvAdmin0;
    this.rvAdmin1 = rvAdmin1;
    this.rvAdmin2 = rvAdmin2;
    this.rvCommunity = rvCommunity;
    this.rvTopList = rvTopList;
    this.tabGroup = tabGroup;
    this.tabLayout = tabLayout;
    this.viewSignBg = viewSignBg;
    this.tvCommunityName = tvCommunityName;
    this.tvGameName = tvGameName;
    this.tvGroup = tvGroup;
    this.tvHotNum = tvHotNum;
    this.tvNewMsg = tvNewMsg;
    this.tvSelectedType = tvSelectedType;
    this.tvTotalComment = tvTotalComment;
    this.vBottomSpace = vBottomSpace;
    this.vTabIndicator = vTabIndicator;
    this.viewSign = viewSign;
    this.viewSignPoint = viewSignPoint;
    this.vp = vp;
    this.newMsgText = newMsgText;
  }

  /**
   * Each setter stores its value and marks it dirty; views change when the pending rebind runs, so
   * a view read right after a setter can still show the old value.
   */
  public abstract void setVisibility(boolean visibility);

  public abstract void setForumName(@Nullable String forumName);

  public abstract void setTopVisible(boolean topVisible);

  public abstract void setConfig(@Nullable CommunityTopConfigBean config);

  public abstract void setAdmin3(@Nullable String admin3);

  public abstract void setAdmin2(@Nullable String admin2);

  @NonNull
  public static FragmentCommunityForumBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the process-wide default DataBindingComponent from DataBindingUtil.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCommunityForumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and attachToParent false, so the root's layout params come from
    // no container and the caller must add the root to a hierarchy itself.
    return ViewDataBinding.<FragmentCommunityForumBinding>inflateInternal(inflater, R.layout.fragment_community_forum, null, false, component);
  }
}
