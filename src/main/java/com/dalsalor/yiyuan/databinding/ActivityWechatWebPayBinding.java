/*
 * Declares the data-binding base type for the activity_wechat_web_pay layout, which exposes a
 * single WebView field. Both inflate methods reach ViewDataBinding.inflateInternal with no parent
 * and no attachment. The one-argument form supplies the default binding component. Because this
 * type is abstract, the object returned is always a concrete subclass.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norteria.kapaiougdt00.R;

public abstract class ActivityWechatWebPayBinding extends ViewDataBinding {
  @NonNull
  public final WebView webView;

  public ActivityWechatWebPayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.webView = webView;
  }

  @NonNull
  public static ActivityWechatWebPayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityWechatWebPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityWechatWebPayBinding>inflateInternal(inflater, R.layout.activity_wechat_web_pay, null, false, component);
  }
}
