/*
 * Holds the view references and the bound RecommendResultBean for the video variant of the
 * recommended-game card. Callers get an instance through inflate, which hands the video layout to
 * the data binding runtime; the runtime creates the binding and passes each view into the
 * constructor in parameter order. setRecommendResult is abstract, so storing the bean and updating
 * the views is left to the subclass for that layout. Apart from the FrameLayout, the fields match
 * the non-video card's, so code can address both cards' views by the same names.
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
import com.dalsalor.yiyuan.bean.details.RecommendResultBean;
import com.dalsalor.yiyuan.main.home.view.QualityGameLabel;
import com.norteria.kapaiougdt00.R;

/**
 * Same card as ItemRecommendSingleGameBinding, but flDkVideo is a FrameLayout rather than an
 * ImageView. The binding targets R.layout.item_recommend_single_game_video.
 */
public abstract class ItemRecommendSingleGameVideoBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardCover;

  /**
   * Takes the place the non-video card gives to ivBg; no bean value is bound to it in this class,
   * so callers manage its contents themselves.
   */
  @NonNull
  public final FrameLayout flDkVideo;

  @NonNull
  public final ImageView labelIcon;

  @NonNull
  public final ImageView tagIcon;

  @NonNull
  public final LinearLayout gameTypeRoot;

  @NonNull
  public final OrderLayout tagOrderLayout;

  @NonNull
  public final QualityGameLabel qualityLabel;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final TextView gameName;

  @NonNull
  public final Space space;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView title;

  @NonNull
  public final AlwaysMarqueeTextView namePrefix;

  @NonNull
  public final TextView score;

  @NonNull
  public final TextView tagList;

  @NonNull
  public final TextView playersNum;

  /**
   * Public and mutable like the other card's field; the subclass setter is the path that also
   * schedules a rebind, while a direct assignment does not.
   */
  @Bindable
  public RecommendResultBean mRecommendResult;

  @NonNull
  public final LinearLayout tagLayout;

  /**
   * Parameters follow the same order as the non-video binding with flDkVideo in ivBg's position,
   * and the subclass must cast its view slots to match this order.
   */
  public ItemRecommendSingleGameVideoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CardView cardCover, FrameLayout flDkVideo, ImageView labelIcon,
      ImageView tagIcon, LinearLayout gameTypeRoot, OrderLayout tagOrderLayout,
      QualityGameLabel qualityLabel, ConstraintLayout contentLayout, TextView gameName,
      Space space, View divider, TextView description, TextView title,
      AlwaysMarqueeTextView namePrefix, TextView score, TextView tagList, TextView playersNum, LinearLayout tagLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardCover = cardCover;
    this.flDkVideo = flDkVideo;
    this.labelIcon = labelIcon;
    this.tagIcon = tagIcon;
    this.gameTypeRoot = gameTypeRoot;
    this.tagOrderLayout = tagOrderLayout;
    this.qualityLabel = qualityLabel;
    this.contentLayout = contentLayout;
    this.gameName = gameName;
    this.space = space;
    this.divider = divider;
    this.description = description;
    this.title = title;
    this.namePrefix = namePrefix;
    this.score = score;
    this.tagList = tagList;
    this.playersNum = playersNum;
    this.tagLayout = tagLayout;
  }

  /**
   * Accepts null, in which case the subclass binds the views to default values; calling it again
   * replaces the bean and schedules another rebind.
   */
  public abstract void setRecommendResult(@Nullable RecommendResultBean recommendResult);

  @NonNull
  public static ItemRecommendSingleGameVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component so binding adapters resolve the same way
    // as for other bindings.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRecommendSingleGameVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the video layout and returns its binding, attaching the result to root only when
    // attachToRoot is true.
    return ViewDataBinding.<ItemRecommendSingleGameVideoBinding>inflateInternal(inflater, R.layout.item_recommend_single_game_video, root, attachToRoot, component);
  }
}
