/*
 * Declares the view handles and card-game variables for the video sub card layout, and leaves the
 * setters and the binding pass to a concrete subclass. inflate passes
 * R.layout.item_new_game_video_sub_card and the default binding component to the data binding
 * runtime. The runtime builds the views and returns an instance whose constructor stores each of
 * them in a final field. Callers then pass a CardGameListBean through setItem or setCardGame, and
 * getItem reads back mItem. Unlike the plain sub card binding, this type has no choiceness flag.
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
import androidx.databinding.ViewDataBinding;

import com.dalsalor.common.view.AlwaysMarqueeTextView;
import com.dalsalor.common.view.OrderLayout;
import com.dalsalor.yiyuan.bean.details.RecommendResultBean;
import com.dalsalor.yiyuan.custom.card.RadiusCardView;
import com.dalsalor.yiyuan.main.home.view.QualityGameLabel;
import com.norteria.kapaiougdt00.R;

public abstract class ItemNewGameVideoSubCardBinding extends ViewDataBinding {
  @NonNull
  public final RadiusCardView videoCard;

  @NonNull
  public final CardView cvImg;

  @NonNull
  public final FrameLayout flDkVideo;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ImageView ivOfficialIcon;

  @NonNull
  public final ImageView ivScoreIcon;

  @NonNull
  public final LinearLayout llGameName;

  @NonNull
  public final ConstraintLayout rlGame;

  @NonNull
  public final TextView tvGameName;

  @NonNull
  public final OrderLayout vloTag;

  @NonNull
  public final QualityGameLabel vsvGame;

  @NonNull
  public final View vvDividing;

  @NonNull
  public final AlwaysMarqueeTextView weekHotGameItemTitle;

  @NonNull
  public final TextView weekHotGameItemVote;

  @NonNull
  public final TextView weekHotGameTagsTv;

  @NonNull
  public final TextView weekHotPlayCountTv;

  @Bindable
  public RecommendResultBean.CardGameListBean mCardGame;

  @NonNull
  public final TextView playersText;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView tagsText;

  @NonNull
  public final com.dalsalor.common.view.OrderLayout tagLayout;

  @NonNull
  public final ConstraintLayout contentLayout;

  /**
   * Set by setItem implementations and read by getItem; this class gives setItem no body, so a
   * subclass must fill it.
   */
  @Bindable
  protected RecommendResultBean.CardGameListBean mItem;

  /**
   * Takes views the binding runtime has already resolved and stores each one; _localFieldCount
   * tells the base class how many observable fields to track.
   */
  public ItemNewGameVideoSubCardBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RadiusCardView videoCard, CardView cvImg, FrameLayout flDkVideo,
      ImageView ivIcon, ImageView ivOfficialIcon, ImageView ivScoreIcon, LinearLayout llGameName,
      ConstraintLayout rlGame, TextView tvGameName, OrderLayout vloTag,
      QualityGameLabel vsvGame, View vvDividing, AlwaysMarqueeTextView weekHotGameItemTitle,
      TextView weekHotGameItemVote, TextView weekHotGameTagsTv, TextView weekHotPlayCountTv, TextView playersText, View divider, TextView tagsText, com.dalsalor.common.view.OrderLayout tagLayout, ConstraintLayout contentLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.videoCard = videoCard;
    this.cvImg = cvImg;
    this.flDkVideo = flDkVideo;
    this.ivIcon = ivIcon;
    this.ivOfficialIcon = ivOfficialIcon;
    this.ivScoreIcon = ivScoreIcon;
    this.llGameName = llGameName;
    this.rlGame = rlGame;
    this.tvGameName = tvGameName;
    this.vloTag = vloTag;
    this.vsvGame = vsvGame;
    this.vvDividing = vvDividing;
    this.weekHotGameItemTitle = weekHotGameItemTitle;
    this.weekHotGameItemVote = weekHotGameItemVote;
    this.weekHotGameTagsTv = weekHotGameTagsTv;
    this.weekHotPlayCountTv = weekHotPlayCountTv;
    this.playersText = playersText;
    this.divider = divider;
    this.tagsText = tagsText;
    this.tagLayout = tagLayout;
    this.contentLayout = contentLayout;
  }

  /**
   * Abstract so that the generated implementation can record dirty state and request a rebind;
   * null is accepted.
   */
  public abstract void setCardGame(@Nullable RecommendResultBean.CardGameListBean cardGame);

  /**
   * Inflate a new view hierarchy from the specified {@code inflater}.
   */
  public abstract void setItem(@Nullable RecommendResultBean.CardGameListBean item);

  /**
   * Returns the last bean stored through setItem, or null before one is set.
   */
  @Nullable
  public RecommendResultBean.CardGameListBean getItem() {
    return mItem;
  }

  @NonNull
  public static ItemNewGameVideoSubCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component, which makes this overload the usual
    // entry point, since the four-argument one is deprecated.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflate a new view hierarchy from the specified {@code inflater}.
   */
  @Deprecated
  @NonNull
  public static ItemNewGameVideoSubCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding mapped to its layout id, cast to
    // this type; attachToRoot decides whether the new root is added to root.
    return (ItemNewGameVideoSubCardBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.item_new_game_video_sub_card, root, attachToRoot, component);
  }
}
