/*
 * Holds typed references to the views of the reserved-game item layout, plus three bindable
 * variables: a click handler, a reserve-game result and a second result slot named data. Instances
 * come from inflate, which passes the layout resource to ViewDataBinding.inflateInternal. Callers
 * then supply values through setOnGameClick, setReserveGame or setData, and the Impl subclass maps
 * them onto the views. In that subclass setData stores its argument and then forwards it to
 * setReserveGame, so both paths drive the same views.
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
import com.dalsalor.yiyuan.bean.game.MyReserveGamesResult;
import com.dalsalor.yiyuan.custom.H5GameTextView;
import com.dalsalor.yiyuan.main.download.DownloadButton;
import com.norteria.kapaiougdt00.R;

import handler.GameClickHandler;

public abstract class ItemReserveGamesBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final DownloadButton downloadButton;

  @NonNull
  public final H5GameTextView h5GameText;

  @NonNull
  public final RoundImageView gameIcon;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final LinearLayout linearLayout5;

  @NonNull
  public final TextView nameSuffixText;

  @NonNull
  public final OrderLayout orderLayout;

  @NonNull
  public final TextView scoreText;

  @NonNull
  public final TextView tagText;

  @NonNull
  public final View tvDivision;

  @NonNull
  public final TextView tvDownload;

  @NonNull
  public final TextView tvName;

  /**
   * The subclass stores this and reads it only when the content area is tapped.
   */
  @Bindable
  public GameClickHandler mOnGameClick;

  @Bindable
  public MyReserveGamesResult mReserveGame;

  /**
   * Unlike the other two variables this one is protected and exposed read-only through getData.
   * The views themselves are driven by mReserveGame, which setData also sets.
   */
  @Bindable
  protected MyReserveGamesResult mData;

  /**
   * The parameter order differs from the field declaration order. The subclass passes its mapped
   * slots in exactly this order, so reordering either side would swap views of the same type, such
   * as the several TextViews.
   */
  public ItemReserveGamesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      OrderLayout orderLayout, ConstraintLayout contentLayout, DownloadButton downloadButton,
      RoundImageView gameIcon, LinearLayout linearLayout, LinearLayout linearLayout5,
      TextView tvDownload, TextView nameSuffixText, TextView tvName, H5GameTextView h5GameText,
      TextView scoreText, TextView tagText, View tvDivision) {
    super(_bindingComponent, _root, _localFieldCount);
    this.orderLayout = orderLayout;
    this.contentLayout = contentLayout;
    this.downloadButton = downloadButton;
    this.gameIcon = gameIcon;
    this.linearLayout = linearLayout;
    this.linearLayout5 = linearLayout5;
    this.tvDownload = tvDownload;
    this.nameSuffixText = nameSuffixText;
    this.tvName = tvName;
    this.h5GameText = h5GameText;
    this.scoreText = scoreText;
    this.tagText = tagText;
    this.tvDivision = tvDivision;
  }

  /**
   * The subclass stores the handler and marks bit 0x1. It changes no view until a tap reads it.
   */
  public abstract void setOnGameClick(@Nullable GameClickHandler clickHandler);

  public abstract void setReserveGame(@Nullable MyReserveGamesResult reserveGame);

  /**
   * In the subclass this also calls setReserveGame, so both setters end in the same rebind.
   */
  public abstract void setData(@Nullable MyReserveGamesResult data);

  @Nullable
  public MyReserveGamesResult getData() {
    return mData;
  }

  @NonNull
  public static ItemReserveGamesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes DataBindingUtil.getDefaultComponent() as the binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemReserveGamesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Delegates to ViewDataBinding.inflateInternal with this item's layout resource and passes the
    // component argument through unchanged.
    return ViewDataBinding.<ItemReserveGamesBinding>inflateInternal(inflater, R.layout.item_reserve_games, root, attachToRoot, component);
  }
}
