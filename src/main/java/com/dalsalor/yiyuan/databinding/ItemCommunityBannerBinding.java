/*
 * Declares the banner item binding, which holds only the bindable image URL, while the view
 * references live in the generated subclass. setImageUrl is left to that subclass and getImageUrl
 * returns the stored field. Both inflate overloads end in inflateInternal with the
 * item_community_banner layout; the short form uses DataBindingUtil's default component.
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

public abstract class ItemCommunityBannerBinding extends ViewDataBinding {
  /**
   * URL of the banner picture; null until a value is set.
   */
  @Bindable
  public String mImageUrl;

  public ItemCommunityBannerBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setImageUrl(@Nullable String ImageUrl);

  @Nullable
  public String getImageUrl() {
    return mImageUrl;
  }

  @NonNull
  public static ItemCommunityBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemCommunityBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ItemCommunityBannerBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_community_banner,
        root, attachToRoot, component);
  }
}
