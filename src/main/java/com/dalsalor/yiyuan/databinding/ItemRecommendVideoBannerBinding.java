/*
 * Abstract data-binding base for a banner card with a video view. It holds fifteen child views
 * passed in by a subclass plus the banner bean to display. Its static inflate methods create
 * item_recommend_video_banner through ViewDataBinding and return the matching binding. The bean is
 * applied through the abstract setBannerBean.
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
import com.dalsalor.yiyuan.custom.dkplayer.banner.BannerCardVideoView;
import com.dalsalor.yiyuan.main.home.view.QualityGameLabel;
import com.norteria.kapaiougdt00.R;

public abstract class ItemRecommendVideoBannerBinding extends ViewDataBinding {
  @NonNull
  public final OrderLayout orderLayout;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView imageFirst;

  @NonNull
  public final ImageView imageSecond;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final QualityGameLabel gameLabel;

  @NonNull
  public final ConstraintLayout constraintContent;

  @NonNull
  public final Space spaceView;

  @NonNull
  public final AlwaysMarqueeTextView marqueeTitle;

  @NonNull
  public final TextView textFirst;

  @NonNull
  public final TextView textSecond;

  @NonNull
  public final TextView textThird;

  @NonNull
  public final BannerCardVideoView videoView;

  @NonNull
  public final FrameLayout frameLayout;

  @Bindable
  public RecomTopResult.BannerListBean mBannerBean;

  public ItemRecommendVideoBannerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, OrderLayout orderLayout, CardView cardView,
      ConstraintLayout rootLayout, ImageView imageFirst, ImageView imageSecond,
      LinearLayout linearLayout, QualityGameLabel gameLabel, ConstraintLayout constraintContent,
      Space spaceView, AlwaysMarqueeTextView marqueeTitle, TextView textFirst, TextView textSecond,
      TextView textThird, BannerCardVideoView videoView, FrameLayout frameLayout) {
    // The parameter order must match the order in which an implementing subclass passes its mapped
    // views; each view is stored as given.
    super(_bindingComponent, _root, _localFieldCount);
    this.orderLayout = orderLayout;
    this.cardView = cardView;
    this.rootLayout = rootLayout;
    this.imageFirst = imageFirst;
    this.imageSecond = imageSecond;
    this.linearLayout = linearLayout;
    this.gameLabel = gameLabel;
    this.constraintContent = constraintContent;
    this.spaceView = spaceView;
    this.marqueeTitle = marqueeTitle;
    this.textFirst = textFirst;
    this.textSecond = textSecond;
    this.textThird = textThird;
    this.videoView = videoView;
    this.frameLayout = frameLayout;
  }

  /**
   * Declared here so that callers can set the bean without knowing the concrete binding class.
   */
  public abstract void setBannerBean(@Nullable RecomTopResult.BannerListBean bannerBean);

  @NonNull
  public static ItemRecommendVideoBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default DataBindingComponent, which is null when none has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated overload that takes an explicit component object.
   */
  @Deprecated
  @NonNull
  public static ItemRecommendVideoBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns its binding; when attachToRoot is true the
    // inflated view is also attached to root.
    return ViewDataBinding.<ItemRecommendVideoBannerBinding>inflateInternal(inflater, R.layout.item_recommend_video_banner, root, attachToRoot, component);
  }
}
