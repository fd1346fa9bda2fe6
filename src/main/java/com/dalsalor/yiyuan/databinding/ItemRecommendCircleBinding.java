/*
 * Declares the image and two text views of a circular recommendation item, plus static factories
 * that inflate item_recommend_circle through ViewDataBinding.inflateInternal. The layout defines
 * no bound variables, so only the view fields are exposed.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.norteria.kapaiougdt00.R;

public abstract class ItemRecommendCircleBinding extends androidx.databinding.ViewDataBinding {

  @NonNull
  public final ShapeableImageView shapeImage;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView subtitleText;

  /**
   * Fields follow parameter order: shapeImage, nameText, subtitleText.
   */
  public ItemRecommendCircleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ShapeableImageView shapeImage, TextView nameText, TextView subtitleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.shapeImage = shapeImage;
    this.nameText = nameText;
    this.subtitleText = subtitleText;
  }

  /**
   * Uses the default component from DataBindingUtil and delegates to the overload below.
   */
  @NonNull
  public static ItemRecommendCircleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  /**
   * Casts the inflated binding to this type; attachToRoot decides whether the view is added to
   * root.
   */
  @Deprecated
  @NonNull
  public static ItemRecommendCircleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return (ItemRecommendCircleBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_recommend_circle, root, attachToRoot, component);
  }
}
