/*
 * Declares the data-binding form of the image detail item, which holds one bindable image URL and
 * no view fields. Every inflate and bind overload hands item_welfare_detail_img to
 * ViewDataBinding, with the default component where none is passed. The concrete subclass returned
 * by the library implements setImgUrl, and getImgUrl reads back whatever was stored in mImgUrl.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norteria.kapaiougdt00.R;

public abstract class ItemWelfareDetailImgBinding extends ViewDataBinding {
  /**
   * The field starts as null, so getImgUrl returns null until a value has been set.
   */
  @Bindable
  protected String mImgUrl;

  protected ItemWelfareDetailImgBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Implemented by the concrete binding. This class defines only the nullable parameter contract.
   */
  public abstract void setImgUrl(@Nullable String imgUrl);

  @Nullable
  public String getImgUrl() {
    return mImgUrl;
  }

  @NonNull
  public static ItemWelfareDetailImgBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemWelfareDetailImgBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates item_welfare_detail_img and returns its binding, adding the view to
    // root when attachToRoot is true.
    return ViewDataBinding.<ItemWelfareDetailImgBinding>inflateInternal(inflater, R.layout.item_welfare_detail_img, root, attachToRoot, component);
  }

  @NonNull
  public static ItemWelfareDetailImgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemWelfareDetailImgBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // This variant inflates with no root and no attachment.
    return ViewDataBinding.<ItemWelfareDetailImgBinding>inflateInternal(inflater, R.layout.item_welfare_detail_img, null, false, component);
  }

  public static ItemWelfareDetailImgBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemWelfareDetailImgBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout ID selects the binding the library creates for view, and the result is cast to
    // this type.
    return (ItemWelfareDetailImgBinding)bind(component, view, R.layout.item_welfare_detail_img);
  }
}
