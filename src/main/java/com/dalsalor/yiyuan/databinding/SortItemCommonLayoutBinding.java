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

/**
 * Base binding for the sort list item; the generated Impl supplies the views and the rebind logic,
 * and this class only holds the view references and the bindable fields.
 */
public abstract class SortItemCommonLayoutBinding extends ViewDataBinding {
  @NonNull
  public final OrderLayout orderLayout;

  @NonNull
  public final ConstraintLayout itemRoot;

  @NonNull
  public final RoundImageView gameIcon;

  @NonNull
  public final ImageView badgeIcon;

  @NonNull
  public final ImageView scoreIcon;

  @NonNull
  public final ImageView sortDescIcon;

  @NonNull
  public final LinearLayout sortDescLayout;

  @NonNull
  public final LinearLayout middleLayout;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final QualityGameLabel qualityLabel;

  @NonNull
  public final View division1;

  @NonNull
  public final View division2;

  @NonNull
  public final View division3;

  @NonNull
  public final AlwaysMarqueeTextView marqueeName;

  @NonNull
  public final TextView playersText;

  @NonNull
  public final TextView descText;

  @NonNull
  public final TextView tag1Text;

  @NonNull
  public final TextView tag2Text;

  @NonNull
  public final View backgroundView;

  /**
   * Drives badgeIcon (shown when true) and nameText (shown when false); null is unboxed as false.
   */
  @Bindable
  public Boolean mHidden;

  /**
   * Source of every game field in the item; when it is null, each derived value falls back to null
   * or false.
   */
  @Bindable
  public CategoryGameBean mCategoryGame;

  /**
   * Stored only: setting it marks nothing dirty and requests no rebind, so no view changes when it
   * is set.
   */
  @Bindable
  public DiscountLabelBean mDiscountLabel;

  /**
   * Views arrive positionally from the Impl's bindings array, so this parameter order must match
   * that cast order exactly.
   */
  public SortItemCommonLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      OrderLayout orderLayout, ConstraintLayout itemRoot, RoundImageView gameIcon,
      ImageView badgeIcon, ImageView scoreIcon, ImageView sortDescIcon,
      LinearLayout sortDescLayout, LinearLayout middleLayout, TextView nameText,
      QualityGameLabel qualityLabel, View division1, View division2, View division3,
      AlwaysMarqueeTextView marqueeName, TextView playersText, TextView descText,
      TextView tag1Text, TextView tag2Text, View backgroundView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.orderLayout = orderLayout;
    this.itemRoot = itemRoot;
    this.gameIcon = gameIcon;
    this.badgeIcon = badgeIcon;
    this.scoreIcon = scoreIcon;
    this.sortDescIcon = sortDescIcon;
    this.sortDescLayout = sortDescLayout;
    this.middleLayout = middleLayout;
    this.nameText = nameText;
    this.qualityLabel = qualityLabel;
    this.division1 = division1;
    this.division2 = division2;
    this.division3 = division3;
    this.marqueeName = marqueeName;
    this.playersText = playersText;
    this.descText = descText;
    this.tag1Text = tag1Text;
    this.tag2Text = tag2Text;
    this.backgroundView = backgroundView;
  }

  /**
   * Dirty bit 0x1; the Impl re-runs the badge and name visibility bindings.
   */
  public abstract void setHidden(@Nullable Boolean hidden);

  /**
   * Dirty bit 0x4; the Impl re-runs all game-derived bindings.
   */
  public abstract void setCategoryGame(@Nullable CategoryGameBean categoryGame);

  public abstract void setDiscountLabel(@Nullable DiscountLabelBean discountLabel);

  @Nullable
  public DiscountLabelBean getDiscountLabel() {
    return mDiscountLabel;
  }
}
