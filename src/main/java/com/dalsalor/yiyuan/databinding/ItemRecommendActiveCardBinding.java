/*
 * Declares the four views of an active-event recommendation card, plus static factories that
 * inflate item_recommend_active_card through ViewDataBinding.inflateInternal and cast the result
 * to this type. The layout declares no bound variables, so the class exposes views but no setters.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.norteria.kapaiougdt00.R;

public abstract class ItemRecommendActiveCardBinding extends androidx.databinding.ViewDataBinding {

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ImageView coverImage;

  @NonNull
  public final TextView titleView;

  /**
   * Fields are assigned in parameter order, so a subclass must pass the views in the order ivBg,
   * tvTitle, coverImage, titleView.
   */
  public ItemRecommendActiveCardBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivBg, TextView tvTitle, ImageView coverImage, TextView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBg = ivBg;
    this.tvTitle = tvTitle;
    this.coverImage = coverImage;
    this.titleView = titleView;
  }

  /**
   * Falls back to the default component from DataBindingUtil.
   */
  @NonNull
  public static ItemRecommendActiveCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes the optional component straight to inflateInternal.
   */
  @Deprecated
  @NonNull
  public static ItemRecommendActiveCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return (ItemRecommendActiveCardBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_recommend_active_card, root, attachToRoot, component);
  }
}
