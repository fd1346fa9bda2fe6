/*
 * Binding for item_cloud_game. It holds four views taken from that layout and two bindable
 * CloudGameResult values, gameResult and mCloudGame. The getters return the stored fields. The
 * setters are abstract, so a concrete subclass decides how each value reaches the views. The
 * static inflate and bind overloads all resolve through the data binding runtime with the
 * item_cloud_game layout ID.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalsalor.common.view.RoundImageView;
import com.dalsalor.yiyuan.bean.cloud.CloudGameResult;
import com.norteria.kapaiougdt00.R;

public abstract class ItemCloudGameBinding extends ViewDataBinding {
  /**
   * Icon view of type RoundImageView, fixed at construction.
   */
  @NonNull
  public final RoundImageView gameIcon;

  @NonNull
  public final TextView gameNameView;

  @NonNull
  public final TextView categoryView;

  /**
   * Typed as a plain View, so callers can use only View methods on it without a cast.
   */
  @NonNull
  public final View gameResultView;

  /**
   * Returned by getGameResult. It is a separate field from mCloudGame although both hold a
   * CloudGameResult, so setting one does not change the other.
   */
  @Bindable
  protected CloudGameResult gameResult;

  /**
   * Returned by getCloudGame; it changes only through the abstract setCloudGame.
   */
  @Bindable
  protected CloudGameResult mCloudGame;

  /**
   * The four views arrive already found in the inflated tree; this constructor only stores them.
   */
  protected ItemCloudGameBinding(Object _bindingComponent, View _root, int _localFieldCount, RoundImageView gameIcon, TextView gameNameView, TextView categoryView, View gameResultView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.gameIcon = gameIcon;
    this.gameNameView = gameNameView;
    this.categoryView = categoryView;
    this.gameResultView = gameResultView;
  }

  /**
   * Abstract: the concrete subclass stores the value and decides when the views reflect it.
   */
  public abstract void setGameResult(@Nullable CloudGameResult gameResult);

  /**
   * Returns the stored field directly; it stays null until a subclass sets it.
   */
  @Nullable
  public CloudGameResult getGameResult() {
    return gameResult;
  }

  /**
   * Abstract: the concrete subclass stores the value in mCloudGame, which getCloudGame then
   * returns.
   */
  public abstract void setCloudGame(@Nullable CloudGameResult cloudGame);

  @Nullable
  public CloudGameResult getCloudGame() {
    return mCloudGame;
  }

  /**
   * Uses the default DataBindingComponent; with attachToRoot false, root only supplies layout
   * parameters.
   */
  @NonNull
  public static ItemCloudGameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCloudGameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemCloudGameBinding>inflateInternal(inflater, R.layout.item_cloud_game, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent; the caller must attach the returned root.
   */
  @NonNull
  public static ItemCloudGameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCloudGameBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemCloudGameBinding>inflateInternal(inflater, R.layout.item_cloud_game, null, false, component);
  }

  /**
   * The lookup is keyed by item_cloud_game, so view should be the root of that layout.
   */
  public static ItemCloudGameBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCloudGameBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemCloudGameBinding)bind(component, view, R.layout.item_cloud_game);
  }
}
