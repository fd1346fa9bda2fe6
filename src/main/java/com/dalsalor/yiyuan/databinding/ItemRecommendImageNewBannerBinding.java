/*
 * Declares the views and the bindable banner for the newer image banner item; a subclass
 * implements setBanner and fills the views. Both inflate overloads end in
 * ViewDataBinding.inflateInternal with the item_recommend_image_new_banner layout. The
 * three-argument form passes the default binding component, which is null unless one has been set.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalsalor.common.view.RoundImageView;
import com.dalsalor.yiyuan.bean.details.RecomTopResult;
import com.dalsalor.yiyuan.main.home.view.QualityGameLabel;
import com.norteria.kapaiougdt00.R;

public abstract class ItemRecommendImageNewBannerBinding extends ViewDataBinding {
  @NonNull
  public final CardView rootCard;

  @NonNull
  public final ConstraintLayout gameGroup;

  @NonNull
  public final TextView nameSuffixView;

  @NonNull
  public final ImageView backgroundImage;

  @NonNull
  public final TextView tagsView;

  @NonNull
  public final RoundImageView gameIcon;

  @NonNull
  public final QualityGameLabel labelView;

  @NonNull
  public final ConstraintLayout labelContainer;

  @NonNull
  public final TextView prefixView;

  /**
   * Holds the bean last passed to setBanner; no getter for it is declared here.
   */
  @Bindable
  public RecomTopResult.BannerListBean mBanner;

  /**
   * Views arrive by position, so the subclass's casts must follow this exact parameter order.
   */
  public ItemRecommendImageNewBannerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CardView rootCard, ConstraintLayout gameGroup, TextView nameSuffixView,
      ImageView backgroundImage, TextView tagsView, RoundImageView gameIcon,
      QualityGameLabel labelView, ConstraintLayout labelContainer, TextView prefixView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootCard = rootCard;
    this.gameGroup = gameGroup;
    this.nameSuffixView = nameSuffixView;
    this.backgroundImage = backgroundImage;
    this.tagsView = tagsView;
    this.gameIcon = gameIcon;
    this.labelView = labelView;
    this.labelContainer = labelContainer;
    this.prefixView = prefixView;
  }

  public abstract void setBanner(@Nullable RecomTopResult.BannerListBean banner);

  @NonNull
  public static ItemRecommendImageNewBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload so that both paths share one inflation call.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemRecommendImageNewBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated card is added to root; root still supplies layout
    // params either way.
    return (ItemRecommendImageNewBannerBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_recommend_image_new_banner, root, attachToRoot, component);
  }
}
