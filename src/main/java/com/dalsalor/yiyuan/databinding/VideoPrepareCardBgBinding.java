/*
 * A typed handle for the video_prepare_card_bg layout that carries one bindable string, the url.
 * Every inflate and bind overload ends in ViewDataBinding.inflateInternal or bind with that layout
 * id. The overloads without a component argument pass DataBindingUtil.getDefaultComponent(). The
 * concrete subclass implements setUrl and turns each new value into a rebind, while this class
 * only holds the field and reads it back.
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

public abstract class VideoPrepareCardBgBinding extends ViewDataBinding {
  @Bindable
  protected String mUrl;

  protected VideoPrepareCardBgBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setUrl(@Nullable String url);

  @Nullable
  public String getUrl() {
    // Returns the last value given to setUrl, or null before any call.
    return mUrl;
  }

  @NonNull
  public static VideoPrepareCardBgBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VideoPrepareCardBgBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<VideoPrepareCardBgBinding>inflateInternal(inflater, R.layout.video_prepare_card_bg, root, attachToRoot, component);
  }

  @NonNull
  public static VideoPrepareCardBgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VideoPrepareCardBgBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates detached, with no parent and attachToRoot false, so the caller places the returned
    // root itself.
    return ViewDataBinding.<VideoPrepareCardBgBinding>inflateInternal(inflater, R.layout.video_prepare_card_bg, null, false, component);
  }

  public static VideoPrepareCardBgBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static VideoPrepareCardBgBinding bind(@NonNull View view, @Nullable Object component) {
    return (VideoPrepareCardBgBinding)bind(component, view, R.layout.video_prepare_card_bg);
  }
}
