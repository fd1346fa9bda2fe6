/*
 * Declares the abstract data-binding class for a collapsing-toolbar screen layout. It holds fixed
 * references to its header, toolbar, text, divider and pager views, plus two @Bindable Float
 * values. The values are changed through abstract setters that a concrete subclass implements. The
 * static inflate overloads route through ViewDataBinding.inflateInternal with this layout's
 * resource ID. That call creates the layout's binding subclass and returns it under this type.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalsalor.yiyuan.custom.InterceptViewPage;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.norteria.kapaiougdt00.R;

public abstract class MoneyCardMainActivityBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleText;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final ImageView backImage;

  @NonNull
  public final ImageView shareImage;

  @NonNull
  public final ImageView closeImage;

  @NonNull
  public final ImageView logoImage;

  @NonNull
  public final RelativeLayout headerLayout;

  @NonNull
  public final Space spacer;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView subtitleView;

  @NonNull
  public final TextView ruleText;

  @NonNull
  public final TextView tipText;

  @NonNull
  public final View topDivider;

  @NonNull
  public final View middleDivider;

  @NonNull
  public final View bottomDivider;

  @NonNull
  public final InterceptViewPage viewPager;

  @Bindable
  public Float scrollOffset;

  @Bindable
  public Float toolbarAlpha;

  @NonNull
  public final View vStatusBarTop;

  /**
   * The first three arguments go to ViewDataBinding. _localFieldCount sizes its observer tracking,
   * and the view arguments are stored unchecked, with no null tests.
   */
  public MoneyCardMainActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText, AppBarLayout appBarLayout, CoordinatorLayout coordinatorLayout,
      ImageView backImage, ImageView shareImage, ImageView closeImage, ImageView logoImage,
      RelativeLayout headerLayout, Space spacer, Toolbar toolbar,
      CollapsingToolbarLayout collapsingToolbar, TextView titleView, TextView subtitleView,
      TextView ruleText, TextView tipText, View topDivider, View middleDivider, View bottomDivider,
      InterceptViewPage viewPager, View vStatusBarTop) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.appBarLayout = appBarLayout;
    this.coordinatorLayout = coordinatorLayout;
    this.backImage = backImage;
    this.shareImage = shareImage;
    this.closeImage = closeImage;
    this.logoImage = logoImage;
    this.headerLayout = headerLayout;
    this.spacer = spacer;
    this.toolbar = toolbar;
    this.collapsingToolbar = collapsingToolbar;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.ruleText = ruleText;
    this.tipText = tipText;
    this.topDivider = topDivider;
    this.middleDivider = middleDivider;
    this.bottomDivider = bottomDivider;
    this.viewPager = viewPager;
    this.vStatusBarTop = vStatusBarTop;
  }

  /**
   * The parameter name differs from the field it sets. A subclass's implementation decides how the
   * value is stored and applied to the views.
   */
  public abstract void setScrollOffset(@Nullable Float zoomScale);

  public abstract void setToolbarAlpha(@Nullable Float toolbarAlpha);

  @Nullable
  public Float getToolbarAlpha() {
    return toolbarAlpha;
  }

  @NonNull
  public static MoneyCardMainActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses DataBindingUtil's process-wide default component, which is null unless the application
    // has set one.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MoneyCardMainActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the result's root is detached. The explicit
    // type argument casts the generic result to this abstract class.
    return ViewDataBinding.<MoneyCardMainActivityBinding>inflateInternal(inflater, R.layout.money_card_main_activity, null, false, component);
  }
}
