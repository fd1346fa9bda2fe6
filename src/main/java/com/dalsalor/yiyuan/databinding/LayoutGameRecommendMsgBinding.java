/*
 * Holds the views of the game recommendation message layout and the ChartRoomViewModel variable
 * that drives them. The concrete subclass maps the view tree, implements setViewModel and watches
 * the view model's observable fields. This class only keeps the references.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.dalsalor.common.view.OrderLayout;
import com.dalsalor.yiyuan.main.chat.viewmodel.ChartRoomViewModel;
import com.dalsalor.yiyuan.main.download.DownloadButton;

public abstract class LayoutGameRecommendMsgBinding extends ViewDataBinding {
  @NonNull
  public final DownloadButton downloadBtn;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final DownloadButton h5DownloadBtn;

  @NonNull
  public final FrameLayout countdownContainer;

  @NonNull
  public final OrderLayout orderLayout;

  @NonNull
  public final ImageView gameIconImage;

  @NonNull
  public final TextView gameNamePrefixText;

  @NonNull
  public final TextView gameNameSuffixText;

  @NonNull
  public final LinearLayout contentLayout;

  /**
   * Assigned through setViewModel so the subclass can flag a rebind and re-register its field
   * listeners. It may be null, and then the bound views receive null or false values.
   */
  @Bindable
  public ChartRoomViewModel mViewModel;

  /**
   * Each view is stored once in a final field. The nine view arguments must arrive in exactly this
   * order because the subclass passes them by position.
   */
  public LayoutGameRecommendMsgBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DownloadButton downloadBtn, TextView titleText, DownloadButton h5DownloadBtn,
      FrameLayout countdownContainer, OrderLayout orderLayout, ImageView gameIconImage,
      TextView gameNamePrefixText, TextView gameNameSuffixText, LinearLayout contentLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.downloadBtn = downloadBtn;
    this.titleText = titleText;
    this.h5DownloadBtn = h5DownloadBtn;
    this.countdownContainer = countdownContainer;
    this.orderLayout = orderLayout;
    this.gameIconImage = gameIconImage;
    this.gameNamePrefixText = gameNamePrefixText;
    this.gameNameSuffixText = gameNameSuffixText;
    this.contentLayout = contentLayout;
  }

  /**
   * Implementations store the model, mark it dirty and request a rebind.
   */
  public abstract void setViewModel(@Nullable ChartRoomViewModel viewModel);
}
