/*
 * Declares the views of a recommendation banner item and the bannerItem variable that feeds them.
 * The implementing class resolves each view. When setBannerItem is called, it stores the bean,
 * marks it dirty and rebinds text, images, tags and visibility from it. No inflate helpers are
 * declared here.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;

import com.dalsalor.common.view.OrderLayout;
import com.dalsalor.yiyuan.bean.details.RecomTopResult;
import androidx.annotation.Nullable;

public abstract class ItemRecommendBannerBinding extends androidx.databinding.ViewDataBinding {
  // variables
  @Bindable
  public RecomTopResult.BannerListBean mBannerItem;

  @NonNull
  public final ConstraintLayout bannerRoot;

  @NonNull
  public final ImageView bannerImage;

  @NonNull
  public final TextView tagText;

  @NonNull
  public final OrderLayout activityTagLayout;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final TextView gameNameText;

  @NonNull
  public final TextView serverTimeText;

  @NonNull
  public final TextView scoreText;

  @NonNull
  public final View vCoverBg;

  /**
   * Views are stored in parameter order; the subclass passes them by slot in this same order.
   */
  public ItemRecommendBannerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout bannerRoot, ImageView bannerImage, TextView tagText,
      OrderLayout activityTagLayout, ConstraintLayout contentLayout, TextView gameNameText,
      TextView serverTimeText, TextView scoreText, View vCoverBg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerRoot = bannerRoot;
    this.bannerImage = bannerImage;
    this.tagText = tagText;
    this.activityTagLayout = activityTagLayout;
    this.contentLayout = contentLayout;
    this.gameNameText = gameNameText;
    this.serverTimeText = serverTimeText;
    this.scoreText = scoreText;
    this.vCoverBg = vCoverBg;
  }

  public abstract void setBannerItem(@Nullable RecomTopResult.BannerListBean bannerItem);

  /**
   * Returns the stored bean without triggering any binding.
   */
  @Nullable
  public RecomTopResult.BannerListBean getBannerItem() {
    return mBannerItem;
  }
}
