/*
 * Declares the view fields and inflate entry points for a recommended-game list item whose only
 * bound variable is showContentPadding. The static methods inflate the
 * item_recom_game_list_bottom_item layout through ViewDataBinding.inflateInternal and cast the
 * result to this type. The implementing class fills every final view field through the constructor
 * and implements setShowContentPadding to mark the value dirty and request a rebind. Views are
 * exposed directly as public fields.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.dalsalor.yiyuan.custom.mediaplayer.view.YiYuanPlayerView;
import com.dalsalor.yiyuan.main.home.view.QualityGameLabel;
import com.norteria.kapaiougdt00.R;

public abstract class ItemRecomGameListBottomItemBinding extends androidx.databinding.ViewDataBinding {
  // variables
  @Bindable
  public Boolean mShowContentPadding;

  @NonNull
  public final CardView cvImg;

  @NonNull
  public final YiYuanPlayerView flDkVideo;

  @NonNull
  public final CardView cardRoot;

  @NonNull
  public final TextView focusGameNameSuffix;

  @NonNull
  public final ImageView ivCardPicture;

  @NonNull
  public final ImageView ivFocusScore;

  @NonNull
  public final ImageView ivGameOfficialSelect;

  @NonNull
  public final ImageView ivImg;

  @NonNull
  public final ImageView ivServer;

  @NonNull
  public final LinearLayout llGameTypeRoot;

  @NonNull
  public final OrderLayout olTag;

  @NonNull
  public final QualityGameLabel qgLabel;

  @NonNull
  public final TextView ratio;

  @NonNull
  public final ConstraintLayout rlParent;

  @NonNull
  public final View tagDiv;

  @NonNull
  public final View tagDivision;

  @NonNull
  public final AlwaysMarqueeTextView tvName;

  @NonNull
  public final AlwaysMarqueeTextView tvNewServer;

  @NonNull
  public final TextView tvTag1;

  @NonNull
  public final TextView tvTag2;

  /**
   * Receives views already resolved by the subclass; the argument order here, not the layout
   * order, decides which field each view lands in, so the subclass casts must follow it exactly.
   */
  public ItemRecomGameListBottomItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CardView cvImg, YiYuanPlayerView flDkVideo, CardView cardRoot,
      TextView focusGameNameSuffix, ImageView ivCardPicture, ImageView ivFocusScore,
      ImageView ivGameOfficialSelect, ImageView ivImg, ImageView ivServer,
      LinearLayout llGameTypeRoot, OrderLayout olTag, QualityGameLabel qgLabel, TextView ratio,
      ConstraintLayout rlParent, View tagDiv, View tagDivision, AlwaysMarqueeTextView tvName,
      AlwaysMarqueeTextView tvNewServer, TextView tvTag1, TextView tvTag2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cvImg = cvImg;
    this.flDkVideo = flDkVideo;
    this.cardRoot = cardRoot;
    this.focusGameNameSuffix = focusGameNameSuffix;
    this.ivCardPicture = ivCardPicture;
    this.ivFocusScore = ivFocusScore;
    this.ivGameOfficialSelect = ivGameOfficialSelect;
    this.ivImg = ivImg;
    this.ivServer = ivServer;
    this.llGameTypeRoot = llGameTypeRoot;
    this.olTag = olTag;
    this.qgLabel = qgLabel;
    this.ratio = ratio;
    this.rlParent = rlParent;
    this.tagDiv = tagDiv;
    this.tagDivision = tagDivision;
    this.tvName = tvName;
    this.tvNewServer = tvNewServer;
    this.tvTag1 = tvTag1;
    this.tvTag2 = tvTag2;
  }

  /**
   * Implementations store the value, mark it dirty and request a rebind; the change reaches the
   * views only when bindings next execute.
   */
  public abstract void setShowContentPadding(@Nullable Boolean showContentPadding);

  /**
   * Uses the default binding component from DataBindingUtil, for callers that have no component of
   * their own.
   */
  @NonNull
  public static ItemRecomGameListBottomItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates the item layout and casts the result; as with LayoutInflater, attachToRoot decides
   * whether the new view is added to root.
   */
  @Deprecated
  @NonNull
  public static ItemRecomGameListBottomItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return (ItemRecomGameListBottomItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_recom_game_list_bottom_item, root, attachToRoot, component);
  }
}
