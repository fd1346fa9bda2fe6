/*
 * Declares the data binding for the item_my_follow_games layout. It has twelve view fields, set
 * once in the constructor, and three bindable values: a GameClickHandler, the displayed
 * MyFollowGamesResult, and a separate data value. The concrete subclass implements the setters,
 * reads the result when rebinding, and calls the handler when the item is clicked. setData, paired
 * with getData here, is how mData gets filled; inflate ends in ViewDataBinding.inflateInternal
 * like the other bindings.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalsalor.common.view.OrderLayout;
import com.dalsalor.common.view.RoundImageView;
import com.dalsalor.yiyuan.bean.game.MyFollowGamesResult;
import com.norteria.kapaiougdt00.R;

import handler.GameClickHandler;

/**
 * A data binding holder class.
 */
public abstract class ItemMyFollowGamesBinding extends ViewDataBinding {

  @NonNull
  public final OrderLayout orderLayout;

  @NonNull
  public final ConstraintLayout itemLayout;

  @NonNull
  public final ConstraintLayout wikiLayout;

  @NonNull
  public final TextView wikiText1;

  @NonNull
  public final TextView wikiText2;

  @NonNull
  public final RoundImageView gameIconImage;

  @NonNull
  public final LinearLayout tagLayout;

  @NonNull
  public final TextView namePrefixText;

  @NonNull
  public final TextView nameSuffixText;

  @NonNull
  public final TextView scoreText;

  @NonNull
  public final TextView categoryText;

  @NonNull
  public final View divider;

  /**
   * May be null; a click then does nothing, because the subclass checks it before calling
   * onGameClick.
   */
  @Bindable
  public GameClickHandler mOnGameClick;

  /**
   * Source of every value written to the views. When it is null, the texts stay null, the score
   * stays 0 and the wiki visibility flag stays false.
   */
  @Bindable
  public MyFollowGamesResult mGameResult;

  /**
   * Protected and assigned only through setData. In the subclass, setData also passes the same
   * object to setGameResult, so mData and mGameResult match after a setData call.
   */
  @Bindable
  protected MyFollowGamesResult mData;

  public ItemMyFollowGamesBinding(Object localVariables, View _root, int _localFieldCount,
      OrderLayout orderLayout, ConstraintLayout itemLayout, ConstraintLayout wikiLayout,
      TextView wikiText1, TextView wikiText2, RoundImageView gameIconImage,
      LinearLayout tagLayout, TextView namePrefixText, TextView nameSuffixText, TextView scoreText,
      TextView categoryText, View divider) {
    super(localVariables, _root, _localFieldCount);
    this.orderLayout = orderLayout;
    this.itemLayout = itemLayout;
    this.wikiLayout = wikiLayout;
    this.wikiText1 = wikiText1;
    this.wikiText2 = wikiText2;
    this.gameIconImage = gameIconImage;
    this.tagLayout = tagLayout;
    this.namePrefixText = namePrefixText;
    this.nameSuffixText = nameSuffixText;
    this.scoreText = scoreText;
    this.categoryText = categoryText;
    this.divider = divider;
  }

  public abstract void setOnGameClick(@Nullable GameClickHandler presenter);

  public abstract void setGameResult(@Nullable MyFollowGamesResult gameResult);

  public abstract void setData(@Nullable MyFollowGamesResult data);

  /**
   * Returns the last value given to setData, or null if setData was never called; setGameResult
   * alone does not change it.
   */
  @Nullable
  public MyFollowGamesResult getData() {
    return mData;
  }

  @NonNull
  public static ItemMyFollowGamesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemMyFollowGamesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<ItemMyFollowGamesBinding>inflateInternal(inflater, R.layout.item_my_follow_games, parent, attachToParent, component);
  }
}
