/*
 * Gives typed access to the rounded image view of the item_img layout and holds one bindable
 * String, item. It also supplies the static factories that build the binding. The inflate
 * overloads that take a parent attach to it only when attachToRoot is true. The overloads without
 * a parent inflate detached. Overloads without a component fall back to DataBindingUtil's default
 * component. The bind overloads wrap a view already inflated from item_img, and ItemImgBindingImpl
 * supplies setItem.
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

import com.dalsalor.common.view.RoundImageView;
import com.norteria.kapaiougdt00.R;

public abstract class ItemImgBinding extends ViewDataBinding {
  @NonNull
  public final RoundImageView ivImg;

  @Bindable
  protected String mItem;

  protected ItemImgBinding(Object _bindingComponent, View _root, int _localFieldCount, RoundImageView ivImg) {
    super(_bindingComponent, _root, _localFieldCount);
    // Assigned once from the view passed in and never reassigned afterwards.
    this.ivImg = ivImg;
  }

  public abstract void setItem(@Nullable String item);

  @Nullable
  public String getItem() {
    return mItem;
  }

  @NonNull
  public static ItemImgBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemImgBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemImgBinding>inflateInternal(inflater, R.layout.item_img, root, attachToRoot, component);
  }

  @NonNull
  public static ItemImgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemImgBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemImgBinding>inflateInternal(inflater, R.layout.item_img, null, false, component);
  }

  public static ItemImgBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemImgBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from item_img.
    return (ItemImgBinding)bind(component, view, R.layout.item_img);
  }
}
