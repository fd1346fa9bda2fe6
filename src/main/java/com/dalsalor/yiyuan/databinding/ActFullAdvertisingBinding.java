/*
 * Declares the abstract data binding for the full-screen advertising layout. The generated
 * subclass supplies two image views, two plain background views and a BannerCardVideoView. The
 * static inflate methods create an instance from act_full_advertising without a parent.
 */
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
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivFull;

  @NonNull
  public final View bottomBgView;

  @NonNull
  public final View coverBgView;

  /**
   * The video player view; unlike the other fields it has the app's own BannerCardVideoView type,
   * so the cast of its slot depends on that class.
   */
  @NonNull
  public final BannerCardVideoView videoFull;

  public ActFullAdvertisingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivClose, ImageView ivFull, View bottomBgView, View coverBgView,
      BannerCardVideoView videoFull) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivClose = ivClose;
    this.ivFull = ivFull;
    this.bottomBgView = bottomBgView;
    this.coverBgView = coverBgView;
    this.videoFull = videoFull;
  }

  @NonNull
  public static ActFullAdvertisingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActFullAdvertisingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, with a null parent and attach false, so the caller adds the returned root
    // to a container.
    return androidx.databinding.ViewDataBinding.<ActFullAdvertisingBinding>inflateInternal(inflater, R.layout.act_full_advertising, null, false, component);
  }
}
