/*
 * Serves as the abstract data-binding base for the discover game-body layout, holding its icon,
 * rounded icon, badge, tag container, text views and divider, plus two bindable NewGameDetailBean
 * variables. A concrete subclass passes the views to the constructor and implements the two
 * abstract setters. inflate reaches ViewDataBinding.inflateInternal with
 * R.layout.layout_discover_body_game.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalsalor.common.view.RoundImageView;
import com.dalsalor.yiyuan.bean.game.NewGameDetailBean;
import com.norteria.kapaiougdt00.R;

public abstract class LayoutDiscoverBodyGameBinding extends ViewDataBinding {
  @NonNull
  public final ImageView gameIcon;

  @NonNull
  public final RoundImageView gameIconRound;

  @NonNull
  public final ImageView gameBadge;

  @NonNull
  public final LinearLayout tagContainer;

  @NonNull
  public final TextView gameName;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView gameSize;

  @NonNull
  public final TextView gameCategory;

  @NonNull
  public final TextView gameScore;

  @NonNull
  public final TextView gameDescription;

  @NonNull
  public final TextView gameTags;

  /**
   * mGameDetail is public and has no getter here, while mGameData is protected and read through
   * getGameData. Both hold a NewGameDetailBean.
   */
  @Bindable
  public NewGameDetailBean mGameDetail;

  @Bindable
  protected NewGameDetailBean mGameData;

  public LayoutDiscoverBodyGameBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView gameIcon, RoundImageView gameIconRound, ImageView gameBadge,
      LinearLayout tagContainer, TextView gameName, View divider, TextView gameSize,
      TextView gameCategory, TextView gameScore, TextView gameDescription, TextView gameTags) {
    // _localFieldCount is the number of observable fields the base class tracks for this layout.
    super(_bindingComponent, _root, _localFieldCount);
    this.gameIcon = gameIcon;
    this.gameIconRound = gameIconRound;
    this.gameBadge = gameBadge;
    this.tagContainer = tagContainer;
    this.gameName = gameName;
    this.divider = divider;
    this.gameSize = gameSize;
    this.gameCategory = gameCategory;
    this.gameScore = gameScore;
    this.gameDescription = gameDescription;
    this.gameTags = gameTags;
  }

  /**
   * Left to the subclass. Both setters accept null.
   */
  public abstract void setGameDetail(@Nullable NewGameDetailBean gameDetail);

  public abstract void setGameData(@Nullable NewGameDetailBean gameData);

  /**
   * Returns mGameData as stored, which stays null until something assigns it.
   */
  @Nullable
  public NewGameDetailBean getGameData() {
    return mGameData;
  }

  @NonNull
  public static LayoutDiscoverBodyGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent set through DataBindingUtil, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutDiscoverBodyGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout, attaches it to root when attachToRoot is true, and
    // returns the binding created for it.
    return ViewDataBinding.<LayoutDiscoverBodyGameBinding>inflateInternal(inflater, R.layout.layout_discover_body_game, root, attachToRoot, component);
  }
}
