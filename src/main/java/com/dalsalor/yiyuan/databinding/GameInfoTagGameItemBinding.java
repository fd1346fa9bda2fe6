/*
 * Declares the binding contract for a game row inflated from game_info_tag_game_item and driven by
 * a CategoryGameBean. It holds final references to the row's child views and five bindable
 * variables, each with an abstract setter. Its static inflate methods pass the layout to
 * ViewDataBinding.inflateInternal and return the typed binding. Getters exist only for gameItem,
 * callback and toggleFlag; the sort flag and the click handler are reachable through their public
 * fields.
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
import com.dalsalor.yiyuan.bean.category.CategoryGameBean;
import com.dalsalor.yiyuan.custom.LightGameView;
import com.dalsalor.yiyuan.main.download.DownloadButton;
import com.norteria.kapaiougdt00.R;

import handler.GameClickHandler;

public abstract class GameInfoTagGameItemBinding extends ViewDataBinding {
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
  public final LightGameView lightGameView;

  @NonNull
  public final AlwaysMarqueeTextView titleText;

  @NonNull
  public final TextView tvSortDesc;

  @NonNull
  public final TextView tvTag1;

  @NonNull
  public final TextView tvTag2;

  @NonNull
  public final View viewBg;

  /**
   * The game shown by the row. It may be null and is returned as stored by getGameItem.
   */
  @Bindable
  public CategoryGameBean mGameItem;

  @Bindable
  public Boolean mSortDescShown;

  /**
   * Has the same type as mCallback but is a separate field with its own setter, so setting one
   * does not fill the other.
   */
  @Bindable
  public GameClickHandler mOnGameClickListener;

  @NonNull
  public final ImageView ivRankNumIcon;

  @NonNull
  public final TextView num;

  /**
   * This field is protected, unlike the public variables above, so code outside the package or its
   * subclasses reads it only through getCallback.
   */
  @Bindable
  protected GameClickHandler mCallback;

  /**
   * Boxed and nullable, so getToggleFlag returns null rather than false when the flag was never
   * set.
   */
  @Bindable
  protected Boolean mToggleFlag;

  /**
   * Each view argument is stored in the field of the same name. Several arguments share a type
   * (TextView, ImageView, View, LinearLayout, ConstraintLayout), so swapping two of them still
   * compiles but binds the wrong view.
   */
  public GameInfoTagGameItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      OrderLayout orderLayout, DownloadButton downloadButton, ConstraintLayout gameItemRoot,
      RoundImageView iconImage, ImageView topIcon, ImageView scoreIcon, ImageView ivSortDesc,
      LinearLayout llSortDescRoot, LinearLayout midLayout, TextView tagLabel,
      ConstraintLayout downloadGroup, View division1, View tagDivision2, LightGameView lightGameView,
      AlwaysMarqueeTextView titleText, TextView tvSortDesc, TextView tvTag1, TextView tvTag2,
      View viewBg, ImageView ivRankNumIcon, TextView num) {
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
    this.lightGameView = lightGameView;
    this.titleText = titleText;
    this.tvSortDesc = tvSortDesc;
    this.tvTag1 = tvTag1;
    this.tvTag2 = tvTag2;
    this.viewBg = viewBg;
    this.ivRankNumIcon = ivRankNumIcon;
    this.num = num;
  }

  public abstract void setGameItem(@Nullable CategoryGameBean gameItem);

  @Nullable
  public CategoryGameBean getGameItem() {
    return mGameItem;
  }

  public abstract void setSortDescShown(@Nullable Boolean sortDescShown);

  public abstract void setOnGameClickListener(@Nullable GameClickHandler clickHandler);

  public abstract void setCallback(@Nullable GameClickHandler callback);

  @Nullable
  public GameClickHandler getCallback() {
    return mCallback;
  }

  public abstract void setToggleFlag(@Nullable Boolean toggleFlag);

  @Nullable
  public Boolean getToggleFlag() {
    return mToggleFlag;
  }

  @NonNull
  public static GameInfoTagGameItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates using DataBindingUtil's default component, which is null unless one has been
    // registered.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GameInfoTagGameItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout into root only when attachToRoot is true. Otherwise root only supplies
    // layout parameters. The binding is returned typed as this class.
    return ViewDataBinding.<GameInfoTagGameItemBinding>inflateInternal(inflater, R.layout.game_info_tag_game_item, root, attachToRoot, component);
  }
}
