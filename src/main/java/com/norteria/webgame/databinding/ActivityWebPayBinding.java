/*
 * Abstract data binding for the activity_web_pay layout, whose only view is an
 * android.webkit.WebView. Every static factory ends in ViewDataBinding.inflateInternal or bind
 * with the activity_web_pay layout id. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent() to the deprecated overloads that take one.
 * ActivityWebPayBindingImpl supplies the concrete view.
 */
package com.norteria.webgame.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norteria.webgame.R;

public abstract class ActivityWebPayBinding extends ViewDataBinding {
  @NonNull
  public final WebView webView;

  public ActivityWebPayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      WebView webView) {
    // The subclass passes 0 local fields, since the layout has nothing to observe.
    super(_bindingComponent, _root, _localFieldCount);
    this.webView = webView;
  }

  @NonNull
  public static ActivityWebPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated view is added to root; otherwise root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWebPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityWebPayBinding>inflateInternal(inflater, R.layout.activity_web_pay, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityWebPayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWebPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned WebView
    // itself.
    return ViewDataBinding.<ActivityWebPayBinding>inflateInternal(inflater, R.layout.activity_web_pay, null, false, component);
  }

  public static ActivityWebPayBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWebPayBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated activity_web_pay layout for the cast to this type
    // to hold.
    return (ActivityWebPayBinding)bind(component, view, R.layout.activity_web_pay);
  }
}
