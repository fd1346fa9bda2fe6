/*
 * Holds typed references to the views of a game list item inflated elsewhere, and the three
 * variables its layout reads: a top-three flag, the game entry and a discount label. The abstract
 * setters are implemented by the Impl subclass, which stores each value, marks what changed and
 * requests a rebind. The getters here only read the stored fields. The view fields are final, so
 * callers may keep references to them for the binding's lifetime.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.dalsalor.common.view.AlwaysMarqueeTextView;
import com.dalsalor.common.view.OrderLayout;
import com.dalsalor.common.view.RoundImageView;
import com.dalsalor.yiyuan.bean.category.CategoryGameBean;
import com.dalsalor.yiyuan.bean.details.DiscountLabelBean;
import com.dalsalor.yiyuan.main.home.view.QualityGameLabel;

public abstract class SortItemCommonLayoutBinding extends ViewDataBinding {
  @NonNull
  public final OrderLayout orderLayout;

  @NonNull
  public final ConstraintLayout itemRoot;

  @NonNull
  public final RoundImageView gameIcon;

  @NonNull
  public final ImageView ivRankNumIcon;

  @NonNull
  public final ImageView scoreIcon;

  @NonNull
  public final ImageView ivSortDesc;

  @NonNull
  public final LinearLayout llSortDescRoot;

  @NonNull
  public final LinearLayout middleLayout;

  @NonNull
  public final TextView num;

  @NonNull
  public final QualityGameLabel qualityLabel;

  @NonNull
  public final View division1;

  @NonNull
  public final View tagDivision2;

  @NonNull
  public final View division3;

  @NonNull
  public final AlwaysMarqueeTextView marqueeName;

  @NonNull
  public final TextView playersText;

  @NonNull
  public final TextView tvSortDesc;

  @NonNull
  public final TextView tvTag1;

  @NonNull
  public final TextView tvTag2;

  @NonNull
  public final View viewBg;

  /**
   * Drives ivRankNumIcon (shown when true) and num (shown when false); null is unboxed as false.
   */
  @Bindable
  public Boolean mIsTopThree;

  /**
   * Source of the icon, name, tags, score, player count and visibility flags shown by the item; a
   * null entry leaves those views at empty or hidden defaults.
   */
  @Bindable
  public CategoryGameBean mCategoryGame;

  @Bindable
  public DiscountLabelBean mDiscountLabel;

  /**
   * Receives views already located by the subclass from the inflated layout, each cast to the type
   * its field needs; the first three arguments go to the base class, which keeps the root and the
   * count of observed fields.
   */
  public SortItemCommonLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      OrderLayout orderLayout, ConstraintLayout itemRoot, RoundImageView gameIcon,
      ImageView ivRankNumIcon, ImageView scoreIcon, ImageView ivSortDesc,
      LinearLayout llSortDescRoot, LinearLayout middleLayout, TextView num,
      QualityGameLabel qualityLabel, View division1, View tagDivision2, View division3,
      AlwaysMarqueeTextView marqueeName, TextView playersText, TextView tvSortDesc,
      TextView tvTag1, TextView tvTag2, View viewBg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.orderLayout = orderLayout;
    this.itemRoot = itemRoot;
    this.gameIcon = gameIcon;
    this.ivRankNumIcon = ivRankNumIcon;
    this.scoreIcon = scoreIcon;
    this.ivSortDesc = ivSortDesc;
    this.llSortDescRoot = llSortDescRoot;
    this.middleLayout = middleLayout;
    this.num = num;
    this.qualityLabel = qualityLabel;
    this.division1 = division1;
    this.tagDivision2 = tagDivision2;
    this.division3 = division3;
    this.marqueeName = marqueeName;
    this.playersText = playersText;
    this.tvSortDesc = tvSortDesc;
    this.tvTag1 = tvTag1;
    this.tvTag2 = tvTag2;
    this.viewBg = viewBg;
  }

  /**
   * Implemented to store the flag, mark it dirty and request a rebind; reading it back goes
   * through getIsTopThree.
   */
  public abstract void setIsTopThree(@Nullable Boolean isTopThree);

  @Nullable
  public Boolean getIsTopThree() {
    return mIsTopThree;
  }

  public abstract void setCategoryGame(@Nullable CategoryGameBean categoryGame);

  public abstract void setDiscountLabel(@Nullable DiscountLabelBean discountLabel);

  @Nullable
  public DiscountLabelBean getDiscountLabel() {
    return mDiscountLabel;
  }
}
