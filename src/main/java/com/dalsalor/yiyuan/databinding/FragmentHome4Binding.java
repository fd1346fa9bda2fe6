/*
 * Declares the views and bindable variables of the fragment_home_4 screen for a data binding
 * subclass that supplies the views and implements the abstract setters. The constructor only
 * stores views that the subclass already located, including the nested medal layout binding. The
 * getters here return the m-prefixed fields directly. Callers obtain an instance through inflate,
 * which inflates fragment_home_4 with the default DataBindingComponent or a given one.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dalsalor.common.view.RoundImageView;
import com.dalsalor.common.view.download.HomeDownTipView;
import com.dalsalor.yiyuan.bean.main.MessageRedPointBean;
import com.dalsalor.yiyuan.bean.userinfo.UserData;
import com.dalsalor.yiyuan.custom.CatchViewPage;
import com.dalsalor.yiyuan.main.home.viewmodel.MyViewModel;
import com.norteria.kapaiougdt00.R;

import app.callback3.PositionClickCallback;

public abstract class FragmentHome4Binding extends ViewDataBinding {
  @NonNull
  public final ImageView avatarView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final CardView vipCard;

  /**
   * This is the included layout's own binding, so its views are reached through this object rather
   * than as fields of this class.
   */
  @NonNull
  public final LayoutMinePagerMedalDefaultBinding medalLayout;

  @NonNull
  public final HomeDownTipView downTipView;

  @NonNull
  public final ImageView settingsIcon;

  @NonNull
  public final LinearLayout menuLayout;

  @NonNull
  public final RecyclerView rvH5Game;

  @NonNull
  public final RoundImageView avatarImage;

  @NonNull
  public final RoundImageView badgeImage;

  @NonNull
  public final RecyclerView rvModule;

  @NonNull
  public final Space topSpace;

  @NonNull
  public final Space bottomSpace;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView coinText;

  @NonNull
  public final TextView levelText;

  @NonNull
  public final TextView pointsText;

  @NonNull
  public final TextView balanceText;

  @NonNull
  public final TextView versionText;

  @NonNull
  public final TextView idText;

  @NonNull
  public final View divider;

  @NonNull
  public final View statusBar;

  @NonNull
  public final CatchViewPage pageView;

  /**
   * Values of the layout variables; the getters below return these fields without recomputing
   * them.
   */
  @Bindable
  public MyViewModel mViewModel;

  @Bindable
  public float mHeaderAlpha;

  @Bindable
  public String mNickname;

  @Bindable
  public PositionClickCallback mBannerInfo;

  @Bindable
  public boolean mVipVisible;

  @Bindable
  public MessageRedPointBean mRedPointInfo;

  @Bindable
  public UserData mUserData;

  @Bindable
  public boolean mBadgeVisible;

  @Bindable
  public boolean mLoggedIn;

  @Bindable
  public boolean mSignedIn;

  @Bindable
  public String mTitle;

  @NonNull
  public final View vRedCount;

  @NonNull
  public final View vRedPoint;

  /**
   * mWhileText and mSwitchState are protected rather than public, unlike the other variables, so
   * code outside the package reads them through getWhileText and getSwitchState.
   */
  @Bindable
  protected String mWhileText;

  @Bindable
  protected boolean mSwitchState;

  @NonNull
  public final View layoutH5Game;

  @NonNull
  public final View layoutH5Empty;

  /**
   * Many parameters share a type, such as the TextViews, RoundImageViews, Spaces and plain Views.
   * The compiler cannot catch a swapped argument, so the subclass must pass them in exactly this
   * order.
   */
  public FragmentHome4Binding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView avatarView, TextView titleText, ConstraintLayout contentLayout, CardView vipCard,
      LayoutMinePagerMedalDefaultBinding medalLayout, HomeDownTipView downTipView,
      ImageView settingsIcon, LinearLayout menuLayout, RecyclerView rvH5Game, RoundImageView avatarImage,
      RoundImageView badgeImage, RecyclerView rvModule, Space topSpace, Space bottomSpace,
      NestedScrollView scrollView, TextView coinText, TextView levelText, TextView pointsText,
      TextView balanceText, TextView versionText, TextView idText, View divider, View statusBar,
      CatchViewPage pageView, View vRedCount, View vRedPoint, View layoutH5Game, View layoutH5Empty) {
    // Hands the root and the count of observed local fields to ViewDataBinding.
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarView = avatarView;
    this.titleText = titleText;
    this.contentLayout = contentLayout;
    this.vipCard = vipCard;
    this.medalLayout = medalLayout;
    this.downTipView = downTipView;
    this.settingsIcon = settingsIcon;
    this.menuLayout = menuLayout;
    this.rvH5Game = rvH5Game;
    this.avatarImage = avatarImage;
    this.badgeImage = badgeImage;
    this.rvModule = rvModule;
    this.topSpace = topSpace;
    this.bottomSpace = bottomSpace;
    this.scrollView = scrollView;
    this.coinText = coinText;
    this.levelText = levelText;
    this.pointsText = pointsText;
    this.balanceText = balanceText;
    this.versionText = versionText;
    this.idText = idText;
    this.divider = divider;
    this.statusBar = statusBar;
    this.pageView = pageView;
    this.vRedCount = vRedCount;
    this.vRedPoint = vRedPoint;
    this.layoutH5Game = layoutH5Game;
    this.layoutH5Empty = layoutH5Empty;
  }

  public abstract void setViewModel(@Nullable MyViewModel viewModel);

  public abstract void setHeaderAlpha(float headerAlpha);

  public abstract void setNickname(@Nullable String nickname);

  public abstract void setBannerInfo(@Nullable PositionClickCallback bannerInfo);

  public abstract void setVipVisible(boolean vipVisible);

  public abstract void setRedPointInfo(@Nullable MessageRedPointBean redPointInfo);

  public abstract void setUserData(@Nullable UserData userData);

  public abstract void setBadgeVisible(boolean badgeVisible);

  public abstract void setLoggedIn(boolean loggedIn);

  /**
   * Returns the stored field as it stands.
   */
  public boolean isSignedIn() {
    return mSignedIn;
  }

  public boolean isVipVisible() { return mVipVisible;  }

  public abstract void setWhileText(@Nullable String whileText);

  @Nullable
  public String getWhileText() {
    return mWhileText;
  }

  public abstract void setSwitchState(@Nullable boolean switchState);

  @Nullable
  public boolean getSwitchState() {
    return mSwitchState;
  }

  @NonNull
  public static FragmentHome4Binding inflate(@NonNull LayoutInflater layoutInflater,
      @Nullable ViewGroup viewGroup, boolean attachToParent) {
    // Uses the default component from DataBindingUtil; the four-argument overload below does the
    // inflation.
    return inflate(layoutInflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentHome4Binding inflate(@NonNull LayoutInflater layoutInflater,
      @Nullable ViewGroup viewGroup, boolean attachToParent, @Nullable Object component) {
    // inflateInternal inflates fragment_home_4 and returns its binding, attaching to viewGroup
    // only when attachToParent is true.
    return ViewDataBinding.<FragmentHome4Binding>inflateInternal(layoutInflater, R.layout.fragment_home_4, viewGroup, attachToParent, component);
  }
}
