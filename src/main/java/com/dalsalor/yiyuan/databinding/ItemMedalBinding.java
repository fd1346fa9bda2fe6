/*
 * Gives access to the medal icon ImageView of item_medal and holds one bindable value, zipImg,
 * typed as Object. ItemMedalBindingImpl implements setZipImg and converts the stored value to a
 * string for the image loader. getZipImg returns the stored value unchanged. The static inflate
 * and bind overloads build the binding from the item_medal layout, attaching to a parent only when
 * asked. They use DataBindingUtil's default component when none is passed.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norteria.kapaiougdt00.R;

public abstract class ItemMedalBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivMedalIcon;

  @Bindable
  protected Object mZipImg;

  protected ItemMedalBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivMedalIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivMedalIcon = ivMedalIcon;
  }

  public abstract void setZipImg(@Nullable Object zipImg);

  @Nullable
  public Object getZipImg() {
    return mZipImg;
  }

  @NonNull
  public static ItemMedalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMedalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemMedalBinding>inflateInternal(inflater, R.layout.item_medal, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMedalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMedalBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemMedalBinding>inflateInternal(inflater, R.layout.item_medal, null, false, component);
  }

  public static ItemMedalBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMedalBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from item_medal.
    return (ItemMedalBinding)bind(component, view, R.layout.item_medal);
  }
}
