/*
 * Declares the data-binding contract for the item_welfare_add_img layout, an image slot that shows
 * either a picked image with a delete view or an add view. Its three views are public final
 * fields. Two bindable values, a has-image flag and an image URL, are set through abstract setters
 * that ItemWelfareAddImgBindingImpl implements. The inflate and bind overloads route through
 * DataBindingUtil.getDefaultComponent() to ViewDataBinding with this layout's id.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norteria.kapaiougdt00.R;

public abstract class ItemWelfareAddImgBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageView;

  @NonNull
  public final LinearLayout addView;

  @NonNull
  public final View deleteView;

  @Bindable
  protected boolean mHasImg;

  @Bindable
  protected String mImgUrl;

  /**
   * Views come in already resolved from the subclass's binding array, slots 1 to 3, and are stored
   * without checks.
   */
  protected ItemWelfareAddImgBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView imageView, LinearLayout addView, View deleteView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.addView = addView;
    this.deleteView = deleteView;
  }

  public abstract void setHasImg(@Nullable boolean hasImg);

  @Nullable
  public boolean getHasImg() {
    return mHasImg;
  }

  public abstract void setImgUrl(@Nullable String imgUrl);

  @Nullable
  public String getImgUrl() {
    return mImgUrl;
  }

  @NonNull
  public static ItemWelfareAddImgBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemWelfareAddImgBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the tree is added to root; with false, root only lends layout
    // parameters.
    return ViewDataBinding.<ItemWelfareAddImgBinding>inflateInternal(inflater, R.layout.item_welfare_add_img, root, attachToRoot, component);
  }

  @NonNull
  public static ItemWelfareAddImgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemWelfareAddImgBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so layout parameters from a container apply only once a caller adds
    // the root.
    return ViewDataBinding.<ItemWelfareAddImgBinding>inflateInternal(inflater, R.layout.item_welfare_add_img, null, false, component);
  }

  public static ItemWelfareAddImgBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemWelfareAddImgBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an inflated item_welfare_add_img layout for the cast to hold.
    return (ItemWelfareAddImgBinding)bind(component, view, R.layout.item_welfare_add_img);
  }
}
