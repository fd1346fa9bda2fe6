package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalsalor.common.view.AlwaysMarqueeTextView;
import com.dalsalor.common.view.OrderLayout;
import com.dalsalor.common.view.RoundImageView;
import com.dalsalor.yiyuan.bean.main.RankListBean;
import com.dalsalor.yiyuan.custom.LightGameView;
import com.dalsalor.yiyuan.main.download.DownloadButton;
import com.norteria.kapaiougdt00.R;

import handler.GameClickHandler;

/**
 * One rank-list row: the views are final and set once in the constructor. The three bound
 * variables change only through the abstract setters, so the subclass can flag them for the next
 * binding pass.
 */
public abstract class ItemRankGameBinding extends ViewDataBinding {

  @NonNull
  public final OrderLayout rankOrder;

  @NonNull
  public final DownloadButton downloadButton;

  @NonNull
  public final ConstraintLayout itemContainer;

  @NonNull
  public final RoundImageView gameIcon;

  @NonNull
  public final ImageView topBadge;

  @NonNull
  public final ImageView scoreIcon;

  @NonNull
  public final ImageView sortIcon;

  @NonNull
  public final LinearLayout sortRoot;

  @NonNull
  public final LinearLayout downloadGroup;

  @NonNull
  public final TextView rankBadge;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final View divisionView1;

  @NonNull
  public final View divisionView2;

  @NonNull
  public final View divisionView3;

  @NonNull
  public final LightGameView gameLabel;

  @NonNull
  public final AlwaysMarqueeTextView gameName;

  @NonNull
  public final TextView playersText;

  @NonNull
  public final TextView scoreText;

  @NonNull
  public final TextView tagText1;

  @NonNull
  public final TextView tagText2;

  @NonNull
  public final View tagDivider;

  /**
   * Read when the row is clicked, not when it is bound, so a new handler takes effect on the next
   * click without a rebind.
   */
  @Bindable
  public GameClickHandler clickHandler;

  @Bindable
  public RankListBean.DataPage.Result rankItem;

  /**
   * Null is bound as false, which shows rankBadge and hides topBadge.
   */
  @Bindable
  public Boolean highlighted;

  public ItemRankGameBinding(Object _bindingComponent, View _root, int _localFieldCount,
      OrderLayout rankOrder, DownloadButton downloadButton, ConstraintLayout itemContainer,
      RoundImageView gameIcon, ImageView topBadge, ImageView scoreIcon, ImageView sortIcon,
      LinearLayout sortRoot, LinearLayout downloadGroup, TextView rankBadge,
      ConstraintLayout contentLayout, View divisionView1, View divisionView2, View divisionView3,
      LightGameView gameLabel, AlwaysMarqueeTextView gameName, TextView playersText,
      TextView scoreText, TextView tagText1, TextView tagText2, View tagDivider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rankOrder = rankOrder;
    this.downloadButton = downloadButton;
    this.itemContainer = itemContainer;
    this.gameIcon = gameIcon;
    this.topBadge = topBadge;
    this.scoreIcon = scoreIcon;
    this.sortIcon = sortIcon;
    this.sortRoot = sortRoot;
    this.downloadGroup = downloadGroup;
    this.rankBadge = rankBadge;
    this.contentLayout = contentLayout;
    this.divisionView1 = divisionView1;
    this.divisionView2 = divisionView2;
    this.divisionView3 = divisionView3;
    this.gameLabel = gameLabel;
    this.gameName = gameName;
    this.playersText = playersText;
    this.scoreText = scoreText;
    this.tagText1 = tagText1;
    this.tagText2 = tagText2;
    this.tagDivider = tagDivider;
  }

  public abstract void setClickHandler(@Nullable GameClickHandler clickHandler);

  public abstract void setRankItem(@Nullable RankListBean.DataPage.Result rankItem);

  public abstract void setHighlighted(@Nullable Boolean highlighted);

  /**
   * Uses the default binding component. The returned object is the one for layout item_rank_game,
   * cast to this type.
   */
  @NonNull
  public static ItemRankGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates item_rank_game and attaches it only when attachToRoot is true.
   */
  @NonNull
  @Deprecated
  public static ItemRankGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemRankGameBinding>inflateInternal(inflater, R.layout.item_rank_game, root, attachToRoot, component);
  }
}
