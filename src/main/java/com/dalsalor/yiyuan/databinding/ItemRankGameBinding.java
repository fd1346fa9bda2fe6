/*
 * Connects the ranked-game list row layout to code. It keeps one field for each view the row uses
 * and holds the bindable state: the click handler, the rank entry and whether the row is
 * highlighted. Setters are abstract, so a concrete subclass must store each value and schedule a
 * rebind. The static inflate methods inflate the row layout and return the binding typed as this
 * class.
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
 * Every view field is final and set once in the constructor, so code holding the binding can use
 * views directly without findViewById. The row's state lives in the bindable fields declared
 * below.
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
  public final ImageView ivSortDesc;

  @NonNull
  public final LinearLayout llSortDescRoot;

  @NonNull
  public final LinearLayout downloadGroup;

  @NonNull
  public final TextView rankBadge;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final View divisionView1;

  @NonNull
  public final View tagDivision2;

  @NonNull
  public final View tagDivision3;

  @NonNull
  public final LightGameView gameLabel;

  @NonNull
  public final AlwaysMarqueeTextView gameName;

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
   * Read when a click happens rather than when the binding is set, so changing it takes effect on
   * the next click without a rebind.
   */
  @Bindable
  public GameClickHandler mOnIconClick;

  @Bindable
  public RankListBean.DataPage.Result rankItem;

  /**
   * Boxed and nullable: the concrete binding unboxes it, so null behaves like false and the top
   * badge is hidden.
   */
  @Bindable
  public Boolean highlighted;

  @NonNull
  public final TextView num;

  @NonNull
  public final ImageView ivRankNumIcon;

  /**
   * Set through setResult; the concrete binding also forwards that value to setRankItem, so both
   * fields end up holding the same entry.
   */
  @Bindable
  protected RankListBean.DataPage.Result mResult;

  /**
   * Mirrors the primitive given to setTopRank, which the concrete binding forwards boxed to
   * setHighlighted.
   */
  @Bindable
  protected boolean mTopRank;

  /**
   * The third argument is passed to the base class unchanged; the subclass passes 0 here.
   */
  public ItemRankGameBinding(Object _bindingComponent, View _root, int _localFieldCount,
      OrderLayout rankOrder, DownloadButton downloadButton, ConstraintLayout itemContainer,
      RoundImageView gameIcon, ImageView topBadge, ImageView scoreIcon, ImageView ivSortDesc,
      LinearLayout llSortDescRoot, LinearLayout downloadGroup, TextView rankBadge,
      ConstraintLayout contentLayout, View divisionView1, View tagDivision2, View tagDivision3,
      LightGameView gameLabel, AlwaysMarqueeTextView gameName, TextView playersText,
      TextView tvSortDesc, TextView tvTag1, TextView tvTag2, View viewBg, TextView num, ImageView ivRankNumIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rankOrder = rankOrder;
    this.downloadButton = downloadButton;
    this.itemContainer = itemContainer;
    this.gameIcon = gameIcon;
    this.topBadge = topBadge;
    this.scoreIcon = scoreIcon;
    this.ivSortDesc = ivSortDesc;
    this.llSortDescRoot = llSortDescRoot;
    this.downloadGroup = downloadGroup;
    this.rankBadge = rankBadge;
    this.contentLayout = contentLayout;
    this.divisionView1 = divisionView1;
    this.tagDivision2 = tagDivision2;
    this.tagDivision3 = tagDivision3;
    this.gameLabel = gameLabel;
    this.gameName = gameName;
    this.playersText = playersText;
    this.tvSortDesc = tvSortDesc;
    this.tvTag1 = tvTag1;
    this.tvTag2 = tvTag2;
    this.viewBg = viewBg;
    this.num = num;
    this.ivRankNumIcon = ivRankNumIcon;
  }

  /**
   * Concrete subclasses must store the handler in mOnIconClick, since getOnIconClick below reads
   * that field directly.
   */
  public abstract void setOnIconClick(@Nullable GameClickHandler onIconClick);

  @Nullable
  public GameClickHandler getOnIconClick() {
    return mOnIconClick;
  }

  public abstract void setRankItem(@Nullable RankListBean.DataPage.Result rankItem);

  public abstract void setHighlighted(@Nullable Boolean highlighted);

  /**
   * The concrete binding keeps this value in mResult and also passes it on as the rank item, so it
   * redraws the same views as setRankItem.
   */
  public abstract void setResult(@Nullable RankListBean.DataPage.Result result);

  @Nullable
  public RankListBean.DataPage.Result getResult() {
    return mResult;
  }

  /**
   * The matching getter returns mTopRank, so a subclass must write that field for the getter to
   * report the value.
   */
  public abstract void setTopRank(@Nullable boolean topRank);

  @Nullable
  public boolean getTopRank() {
    return mTopRank;
  }

  /**
   * Uses the default binding component, so most callers need only this overload.
   */
  @NonNull
  public static ItemRankGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates the row layout and returns the binding typed as this class; with attachToRoot false
   * the caller adds the view itself, which is the usual case for list rows.
   */
  @NonNull
  @Deprecated
  public static ItemRankGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemRankGameBinding>inflateInternal(inflater, R.layout.item_rank_game, root, attachToRoot, component);
  }
}
