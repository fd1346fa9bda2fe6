/*
 * Declares the typed view holder for the game item layout. The constructor receives views already
 * found in the layout and keeps each in a public final field, so callers can reach them directly.
 * The one bindable input is a MyGameResult. ItemMyGameTopMergeBindingImpl implements
 * setGameResult: it stores the result and schedules a pass that fills the title, subtitle and
 * icon, and switches between the download button and the H5 tag.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.dalsalor.common.view.RoundImageView;
import com.dalsalor.yiyuan.bean.game.MyGameResult;
import com.dalsalor.yiyuan.custom.H5GameTextView;
import com.dalsalor.yiyuan.main.download.DownloadButton;

public abstract class ItemMyGameTopMergeBinding extends ViewDataBinding {
  @NonNull
  public final DownloadButton downloadButton;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final H5GameTextView h5TagText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final RoundImageView gameIconImage;

  @NonNull
  public final RelativeLayout downloadContainer;

  /**
   * Assign through setGameResult rather than writing this field directly. A direct write sets no
   * dirty bit, so the views are not refreshed.
   */
  @Bindable
  public MyGameResult mGameResult;

  @NonNull
  public final View gradientBackground;

  public ItemMyGameTopMergeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DownloadButton downloadButton, ConstraintLayout constraintLayout, H5GameTextView h5TagText,
      TextView titleText, TextView subtitleText, RoundImageView gameIconImage,
      RelativeLayout downloadContainer, View gradientBackground) {
    super(_bindingComponent, _root, _localFieldCount);
    this.downloadButton = downloadButton;
    this.constraintLayout = constraintLayout;
    this.h5TagText = h5TagText;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.gameIconImage = gameIconImage;
    this.downloadContainer = downloadContainer;
    this.gradientBackground = gradientBackground;
  }

  public abstract void setGameResult(@Nullable MyGameResult gameResult);
}
