/*
 * Declares the binding contract for one ranked game row inflated from
 * game_info_rank_tag_game_item. It holds final references to the row's child views and three
 * bindable variables (the sort-description flag, the ranking entry and the click handler), with an
 * abstract setter for each. The static inflate methods pass the layout to
 * ViewDataBinding.inflateInternal, which returns the concrete binding. That binding passes each
 * view into the constructor and turns the variables into view state during its binding pass.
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

public abstract class GameInfoRankTagGameItemBinding extends ViewDataBinding {
  @NonNull
  public final OrderLayout orderLayout;

  @NonNull
  public final DownloadButton downloadButton;

  @NonNull
  public final ConstraintLayout gameItemRoot;

  @NonNull
  public final RoundImageView iconImage;

  @NonNull
  public final ImageView topIcon;

  @NonNull
  public final ImageView scoreIcon;

  @NonNull
  public final ImageView ivSortDesc;

  @NonNull
  public final LinearLayout llSortDescRoot;

  @NonNull
  public final LinearLayout midLayout;

  @NonNull
  public final TextView tagLabel;

  @NonNull
  public final ConstraintLayout downloadGroup;

  @NonNull
  public final View division1;

  @NonNull
  public final View tagDivision2;

  @NonNull
  public final View tagDivision3;

  @NonNull
  public final LightGameView lightGameView;

  @NonNull
  public final AlwaysMarqueeTextView titleText;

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
   * This flag is nullable and boxed. The binding pass unboxes null as false, so an unset flag
   * hides topIcon and shows tagLabel.
   */
  @Bindable
  public Boolean mSortDescShown;

  /**
   * Supplies the icon URL, title, score, player count, tag list and game id that the row shows or
   * reports. When it is null, the texts are set to null and the views gated on its flags are
   * hidden, except downloadButton, which shows.
   */
  @Bindable
  public RankListBean.DataPage.Result mRankItem;

  /**
   * Receives the game id when gameItemRoot is tapped. It is read at tap time, not during binding,
   * so changing it needs no rebind to take effect.
   */
  @Bindable
  public GameClickHandler mOnGameClickListener;

  @NonNull
  public final TextView num;

  @NonNull
  public final ImageView ivRankNumIcon;

  /**
   * Each argument is stored in the field of the same role. Many share a type (several TextView,
   * ImageView and View arguments), so a swapped argument still compiles and wires the wrong view.
   * The root view and local-field count go straight to ViewDataBinding.
   */
  public GameInfoRankTagGameItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      OrderLayout orderLayout, DownloadButton downloadButton, ConstraintLayout gameItemRoot,
      RoundImageView iconImage, ImageView topIcon, ImageView scoreIcon, ImageView ivSortDesc,
      LinearLayout llSortDescRoot, LinearLayout midLayout, TextView tagLabel,
      ConstraintLayout downloadGroup, View division1, View tagDivision2, View tagDivision3,
      LightGameView lightGameView, AlwaysMarqueeTextView titleText, TextView playersText,
      TextView tvSortDesc, TextView tvTag1, TextView tvTag2, View viewBg, TextView num, ImageView ivRankNumIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.orderLayout = orderLayout;
    this.downloadButton = downloadButton;
    this.gameItemRoot = gameItemRoot;
    this.iconImage = iconImage;
    this.topIcon = topIcon;
    this.scoreIcon = scoreIcon;
    this.ivSortDesc = ivSortDesc;
    this.llSortDescRoot = llSortDescRoot;
    this.midLayout = midLayout;
    this.tagLabel = tagLabel;
    this.downloadGroup = downloadGroup;
    this.division1 = division1;
    this.tagDivision2 = tagDivision2;
    this.tagDivision3 = tagDivision3;
    this.lightGameView = lightGameView;
    this.titleText = titleText;
    this.playersText = playersText;
    this.tvSortDesc = tvSortDesc;
    this.tvTag1 = tvTag1;
    this.tvTag2 = tvTag2;
    this.viewBg = viewBg;
    this.num = num;
    this.ivRankNumIcon = ivRankNumIcon;
  }

  /**
   * Each setter stores the value, sets its dirty bit and requests a rebind. Views change on the
   * next binding pass, not during the call.
   */
  public abstract void setSortDescShown(@Nullable Boolean sortDescShown);

  public abstract void setRankItem(@Nullable RankListBean.DataPage.Result rankItem);

  public abstract void setOnGameClickListener(@Nullable GameClickHandler clickHandler);

  @NonNull
  public static GameInfoRankTagGameItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, which is null unless one has been registered.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GameInfoRankTagGameItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the row layout and attaches it to root only when attachToRoot is true. Otherwise
    // root only supplies layout parameters. The result is returned typed as this binding.
    return ViewDataBinding.<GameInfoRankTagGameItemBinding>inflateInternal(inflater, R.layout.game_info_rank_tag_game_item, root, attachToRoot, component);
  }
}
