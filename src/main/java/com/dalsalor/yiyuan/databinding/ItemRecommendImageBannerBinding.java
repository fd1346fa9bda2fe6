/*
 * Declares the typed view fields and the bindable banner for the image banner item, and leaves
 * setBanner to a subclass. inflate expands the item_recommend_image_banner layout through
 * ViewDataBinding.inflateInternal and casts the result to this type. getBanner returns whatever
 * setBanner last stored in mBanner, or null before any call. The subclass supplies the views
 * through the constructor, and it decides which view goes into which field.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import androidx.legacy.widget.Space;

import com.dalsalor.common.view.AlwaysMarqueeTextView;
import com.dalsalor.common.view.OrderLayout;
import com.dalsalor.yiyuan.bean.details.RecomTopResult;
import com.dalsalor.yiyuan.main.home.view.QualityGameLabel;
import com.norteria.kapaiougdt00.R;

public abstract class ItemRecommendImageBannerBinding extends ViewDataBinding {
  @NonNull
  public final OrderLayout orderLayout;

  @NonNull
  public final CardView rootCard;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ImageView backgroundBlur;

  @NonNull
  public final ImageView gameIcon;

  @NonNull
  public final ImageView gameTypeIcon;

  @NonNull
  public final LinearLayout gameGroup;

  @NonNull
  public final QualityGameLabel gameTypeLabel;

  @NonNull
  public final ConstraintLayout typeRoot;

  @NonNull
  public final Space spacer;

  @NonNull
  public final AlwaysMarqueeTextView nameView;

  @NonNull
  public final TextView scoreView;

  @NonNull
  public final TextView tagsView;

  @NonNull
  public final TextView playersView;

  @NonNull
  public final FrameLayout bannerFather;

  /**
   * This is the bound data item. The subclass's setBanner writes it and flags a rebind, so
   * assigning the field directly would not refresh the views.
   */
  @Bindable
  public RecomTopResult.BannerListBean mBanner;

  /**
   * Parameter order is fixed because the subclass passes views from its bindings array in exactly
   * this order. Reordering here without changing the subclass would put views into the wrong
   * fields.
   */
  public ItemRecommendImageBannerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      OrderLayout orderLayout, CardView rootCard, ConstraintLayout contentLayout,
      ImageView backgroundBlur, ImageView gameIcon, ImageView gameTypeIcon, LinearLayout gameGroup,
      QualityGameLabel gameTypeLabel, ConstraintLayout typeRoot, Space spacer,
      AlwaysMarqueeTextView nameView, TextView scoreView, TextView tagsView, TextView playersView,
      FrameLayout bannerFather) {
    // _localFieldCount is the number of observable fields the binding tracks; the subclass passes
    // 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.orderLayout = orderLayout;
    this.rootCard = rootCard;
    this.contentLayout = contentLayout;
    this.backgroundBlur = backgroundBlur;
    this.gameIcon = gameIcon;
    this.gameTypeIcon = gameTypeIcon;
    this.gameGroup = gameGroup;
    this.gameTypeLabel = gameTypeLabel;
    this.typeRoot = typeRoot;
    this.spacer = spacer;
    this.nameView = nameView;
    this.scoreView = scoreView;
    this.tagsView = tagsView;
    this.playersView = playersView;
    this.bannerFather = bannerFather;
  }

  public abstract void setBanner(@Nullable RecomTopResult.BannerListBean banner);

  @Nullable
  public RecomTopResult.BannerListBean getBanner() {
    return mBanner;
  }

  @NonNull
  public static ItemRecommendImageBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default binding component, which is null when none has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemRecommendImageBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false the inflated card is not added to root, but root still supplies its
    // layout params.
    return (ItemRecommendImageBannerBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_recommend_image_banner, root, attachToRoot, component);
  }
}
