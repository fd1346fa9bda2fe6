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
 * Binding for the game info sublayout, with three bindable variables: title, highlighted and
 * gameInfo. Set them through the abstract setters, which also schedule a rebind; assigning the
 * fields directly does not.
 */
public abstract class GameinfoSublayoutBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ConstraintLayout giftGroup;

  @NonNull
  public final ConstraintLayout rebateGroup;

  @NonNull
  public final ConstraintLayout voucherGroup;

  @NonNull
  public final LinearLayout giftDecLayout;

  @NonNull
  public final LinearLayout voucherCountLayout;

  @NonNull
  public final LinearLayout backgroundLayout;

  @NonNull
  public final FrameLayout doubleGiftFrame;

  @NonNull
  public final TextView giftCountText;

  @NonNull
  public final TextView giftDecText;

  @NonNull
  public final TextView giftDesText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView giftLeftText;

  @NonNull
  public final TextView rebateCountText;

  @NonNull
  public final TextView rebateDesText;

  @NonNull
  public final TextView voucherCountText;

  @NonNull
  public final TextView rebateTitleText;

  @NonNull
  public final TextView voucherDesText;

  @Bindable
  public String mTitle;

  /**
   * Primitive, so it stays false until setHighlighted is called.
   */
  @Bindable
  public boolean mHighlighted;

  @Bindable
  public GameInfoResult.DataBean mGameInfo;

  public GameinfoSublayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, ConstraintLayout giftGroup, ConstraintLayout rebateGroup,
      ConstraintLayout voucherGroup, LinearLayout giftDecLayout, LinearLayout voucherCountLayout,
      LinearLayout backgroundLayout, FrameLayout doubleGiftFrame, TextView giftCountText,
      TextView giftDecText, TextView giftDesText, TextView titleText, TextView giftLeftText,
      TextView rebateCountText, TextView rebateDesText, TextView voucherCountText,
      TextView rebateTitleText, TextView voucherDesText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.giftGroup = giftGroup;
    this.rebateGroup = rebateGroup;
    this.voucherGroup = voucherGroup;
    this.giftDecLayout = giftDecLayout;
    this.voucherCountLayout = voucherCountLayout;
    this.backgroundLayout = backgroundLayout;
    this.doubleGiftFrame = doubleGiftFrame;
    this.giftCountText = giftCountText;
    this.giftDecText = giftDecText;
    this.giftDesText = giftDesText;
    this.titleText = titleText;
    this.giftLeftText = giftLeftText;
    this.rebateCountText = rebateCountText;
    this.rebateDesText = rebateDesText;
    this.voucherCountText = voucherCountText;
    this.rebateTitleText = rebateTitleText;
    this.voucherDesText = voucherDesText;
  }

  public abstract void setTitle(@Nullable String title);

  @Nullable
  public String getTitle() {
    // Returns the last title set, or null before setTitle has run.
    return mTitle;
  }

  public abstract void setHighlighted(boolean highlighted);

  public abstract void setGameInfo(@Nullable GameInfoResult.DataBean gameInfo);
}
