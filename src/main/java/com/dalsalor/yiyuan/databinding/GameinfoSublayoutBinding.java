/*
 * Declares the views and bindable state of the game info sublayout, which shows gift, rebate and
 * coupon counts with a receive button. The concrete class reads mButtonText, mHasGift and
 * mGameInfo when it binds. mHasGift drives the visibility of rootLayout and tvAllGift and the
 * background of backgroundLayout, mGameInfo drives the three amount texts and four text colours,
 * and mButtonText fills tvReceive.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.dalsalor.yiyuan.bean.details.GameInfoResult;

/**
 * Binding for the game info sublayout, with three bindable variables: buttonText, hasGift and
 * gameInfo. Set them through the abstract setters, which also schedule a rebind; assigning the
 * fields directly does not.
 */
public abstract class GameinfoSublayoutBinding extends ViewDataBinding {
  /**
   * Shown or hidden from hasGift alone, through bindViewVisibility.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ConstraintLayout clGift;

  @NonNull
  public final ConstraintLayout clWelfare;

  @NonNull
  public final ConstraintLayout clCoupon;

  @NonNull
  public final LinearLayout giftDecLayout;

  @NonNull
  public final LinearLayout voucherCountLayout;

  /**
   * Its background is one of two drawables chosen by hasGift, reapplied whenever hasGift or the
   * everything bit is dirty.
   */
  @NonNull
  public final LinearLayout backgroundLayout;

  @NonNull
  public final FrameLayout tvDoubleGift;

  /**
   * Shows String.valueOf(giftCount), coloured by emptyGiftCount(). With a null gameInfo it shows
   * "0".
   */
  @NonNull
  public final TextView tvGiftAmount;

  @NonNull
  public final TextView giftDecText;

  @NonNull
  public final TextView giftDesText;

  /**
   * Its text comes from buttonText, and a null buttonText is passed straight to setText.
   */
  @NonNull
  public final TextView tvReceive;

  @NonNull
  public final TextView giftLeftText;

  /**
   * Shows rebateCount, coloured by emptyRebateCount().
   */
  @NonNull
  public final TextView tvWelfareAmount;

  @NonNull
  public final TextView rebateDesText;

  /**
   * Shows showCouponCount() as returned. It shares its colour choice with voucherDesText through
   * emptyCouponCount().
   */
  @NonNull
  public final TextView tvCouponAmount;

  @NonNull
  public final TextView rebateTitleText;

  @NonNull
  public final TextView voucherDesText;

  /**
   * Only its visibility is bound, from hasGift, so a plain View type suffices.
   */
  @NonNull
  public final View tvAllGift;

  @NonNull
  public final TextView tvCouponUnit;

  @NonNull
  public final TextView tvGiftUnit;

  @NonNull
  public final TextView tvWelfareUnit;

  @Bindable
  public String mButtonText;

  /**
   * Primitive, so it stays false until setHasGift is called.
   */
  @Bindable
  public boolean mHasGift;

  /**
   * Null is allowed. The concrete class then binds zero counts and the colours used when each
   * empty check is false.
   */
  @Bindable
  public GameInfoResult.DataBean mGameInfo;

  /**
   * Takes 22 views in a fixed order that the concrete class matches with casts from its slot
   * array. Neighbouring parameters share types, so a reorder compiles but binds the wrong view.
   */
  public GameinfoSublayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, ConstraintLayout clGift, ConstraintLayout clWelfare,
      ConstraintLayout clCoupon, LinearLayout giftDecLayout, LinearLayout voucherCountLayout,
      LinearLayout backgroundLayout, FrameLayout tvDoubleGift, TextView tvGiftAmount,
      TextView giftDecText, TextView giftDesText, TextView tvReceive, TextView giftLeftText,
      TextView tvWelfareAmount, TextView rebateDesText, TextView tvCouponAmount,
      TextView rebateTitleText, TextView voucherDesText, View tvAllGift, TextView tvCouponUnit,
      TextView tvGiftUnit, TextView tvWelfareUnit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.clGift = clGift;
    this.clWelfare = clWelfare;
    this.clCoupon = clCoupon;
    this.giftDecLayout = giftDecLayout;
    this.voucherCountLayout = voucherCountLayout;
    this.backgroundLayout = backgroundLayout;
    this.tvDoubleGift = tvDoubleGift;
    this.tvGiftAmount = tvGiftAmount;
    this.giftDecText = giftDecText;
    this.giftDesText = giftDesText;
    this.tvReceive = tvReceive;
    this.giftLeftText = giftLeftText;
    this.tvWelfareAmount = tvWelfareAmount;
    this.rebateDesText = rebateDesText;
    this.tvCouponAmount = tvCouponAmount;
    this.rebateTitleText = rebateTitleText;
    this.voucherDesText = voucherDesText;
    this.tvAllGift = tvAllGift;
    this.tvCouponUnit = tvCouponUnit;
    this.tvGiftUnit = tvGiftUnit;
    this.tvWelfareUnit = tvWelfareUnit;
  }

  public abstract void setButtonText(@Nullable String buttonText);

  @Nullable
  public String getButtonText() {
    // Returns the last buttonText set, or null before setButtonText has run.
    return mButtonText;
  }

  public abstract void setHasGift(boolean hasGift);

  public abstract void setGameInfo(@Nullable GameInfoResult.DataBean gameInfo);
}
