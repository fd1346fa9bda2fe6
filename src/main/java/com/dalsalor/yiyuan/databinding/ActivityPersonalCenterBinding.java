/*
 * Declares the typed handles for the personal center layout and one bindable personal detail
 * variable, whose setter the generated implementation supplies. One handle is a nested binding for
 * the top bar rather than a view. The constructor only stores the views and the nested binding
 * that the caller has already resolved. The inflate methods build a view tree from the layout
 * resource that is not attached to any parent, and return the concrete binding cast to this type.
 * getPersonalDetail returns the field exactly as it was last assigned.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dalsalor.common.view.CustomAvatarView;
import com.dalsalor.yiyuan.bean.personal.PersonalDetailResult;
import com.dalsalor.yiyuan.custom.InterceptViewPage;
import com.dalsalor.yiyuan.custom.UserTitleRecycleView;
import com.dalsalor.yiyuan.custom.tabs.TabLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.norteria.kapaiougdt00.R;

public abstract class ActivityPersonalCenterBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final Space spacer;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final FrameLayout contentFrame;

  @NonNull
  public final ImageView avatarBackground;

  @NonNull
  public final LinearLayout topBarLayout;

  @NonNull
  public final LinearLayout infoLayout;

  @NonNull
  public final LinearLayout actionLayout;

  @NonNull
  public final ImageView personalCenterBg;

  @NonNull
  public final TabLayout personalCenterTabsTitle;

  @NonNull
  public final RecyclerView postList;

  @NonNull
  public final UserTitleRecycleView titleRecycler;

  @NonNull
  public final View statusBarTop;

  /**
   * Holds a nested binding object rather than a view, so the top bar's own views are reached
   * through it.
   */
  @NonNull
  public final PersonalCenterTopBarBinding topBarBinding;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView levelText;

  @NonNull
  public final CustomAvatarView avatarView;

  @NonNull
  public final TextView followText;

  @NonNull
  public final View divider;

  @NonNull
  public final InterceptViewPage viewPager;

  /**
   * Null until something assigns it; getPersonalDetail returns it unchanged.
   */
  @Bindable
  public PersonalDetailResult mPersonalDetail;

  /**
   * Declared after the bindable field but, like the other view handles, assigned once in the
   * constructor from its last argument.
   */
  @NonNull
  public final TextView dressUpButton;

  /**
   * Passes the first three arguments to the base binding and assigns every other argument to the
   * field of the same name, without any checks.
   */
  public ActivityPersonalCenterBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppBarLayout appBar, Space spacer, CoordinatorLayout coordinatorLayout,
      FrameLayout contentFrame, ImageView avatarBackground, LinearLayout topBarLayout,
      LinearLayout infoLayout, LinearLayout actionLayout, ImageView personalCenterBg, TabLayout personalCenterTabsTitle,
      RecyclerView postList, UserTitleRecycleView titleRecycler, View statusBarTop,
      PersonalCenterTopBarBinding topBarBinding, Toolbar toolbar,
      CollapsingToolbarLayout collapsingToolbar, TextView nameText, TextView levelText,
      CustomAvatarView avatarView, TextView followText, View divider,
      InterceptViewPage viewPager, TextView dressUpButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.spacer = spacer;
    this.coordinatorLayout = coordinatorLayout;
    this.contentFrame = contentFrame;
    this.avatarBackground = avatarBackground;
    this.topBarLayout = topBarLayout;
    this.infoLayout = infoLayout;
    this.actionLayout = actionLayout;
    this.personalCenterBg = personalCenterBg;
    this.personalCenterTabsTitle = personalCenterTabsTitle;
    this.postList = postList;
    this.titleRecycler = titleRecycler;
    this.statusBarTop = statusBarTop;
    this.topBarBinding = topBarBinding;
    this.toolbar = toolbar;
    this.collapsingToolbar = collapsingToolbar;
    this.nameText = nameText;
    this.levelText = levelText;
    this.avatarView = avatarView;
    this.followText = followText;
    this.divider = divider;
    this.viewPager = viewPager;
    this.dressUpButton = dressUpButton;
  }

  public abstract void setPersonalDetail(@Nullable PersonalDetailResult personalDetail);

  @Nullable
  public PersonalDetailResult getPersonalDetail() {
    return mPersonalDetail;
  }

  /**
   * Delegates to the two-argument form with the library's default binding component.
   */
  @NonNull
  public static ActivityPersonalCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates activity_personal_center with a null parent and attachToParent set to false, so the
   * caller attaches the returned root; this deprecated form lets a caller pass its own component.
   */
  @NonNull
  @Deprecated
  public static ActivityPersonalCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ActivityPersonalCenterBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.activity_personal_center, null, false, component);
  }
}
