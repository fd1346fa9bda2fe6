package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dalsalor.yiyuan.custom.dkplayer.banner.BannerCardVideoView;
import com.norteria.kapaiougdt00.R;

/**
 * 全屏广告 ActFullAdvertisingBinding
 */
public abstract class ActFullAdvertisingBinding extends ViewDataBinding {
  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final ImageView fullImage;

  @NonNull
  public final View bottomBgView;

  @NonNull
  public final View coverBgView;

  /**
   * The layout must declare this view as BannerCardVideoView, or the cast in the subclass fails.
   */
  @NonNull
  public final BannerCardVideoView videoView;

  /**
   * Receives views the subclass has already found; the parameter order must match the order the
   * subclass passes them.
   */
  public ActFullAdvertisingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView closeButton, ImageView fullImage, View bottomBgView, View coverBgView,
      BannerCardVideoView videoView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeButton = closeButton;
    this.fullImage = fullImage;
    this.bottomBgView = bottomBgView;
    this.coverBgView = coverBgView;
    this.videoView = videoView;
  }

  @NonNull
  public static ActFullAdvertisingBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component set on DataBindingUtil, which is null unless one was registered.
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActFullAdvertisingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and does not attach, so the caller adds the root to its own
    // container.
    return androidx.databinding.ViewDataBinding.<ActFullAdvertisingBinding>inflateInternal(inflater, R.layout.act_full_advertising, null, false, component);
  }
}
