/*
 * Abstract data binding for the act_web_normal layout, holding only its DWebView. Every static
 * factory ends in ViewDataBinding.inflateInternal or bind with the act_web_normal layout id. The
 * overloads without a component pass DataBindingUtil.getDefaultComponent() to the deprecated
 * overloads that take one. ActWebNormalBindingImpl supplies the concrete view.
 */
package com.norteria.webgame.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norteria.webgame.R;

import wendu.dsbridge.DWebView;

public abstract class ActWebNormalBinding extends ViewDataBinding {
  @NonNull
  public final DWebView webView;

  public ActWebNormalBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DWebView webView) {
    // The subclass passes 0 local fields, since the layout has nothing to observe.
    super(_bindingComponent, _root, _localFieldCount);
    this.webView = webView;
  }

  @NonNull
  public static ActWebNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated view is added to root; otherwise root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActWebNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActWebNormalBinding>inflateInternal(inflater, R.layout.act_web_normal, root, attachToRoot, component);
  }

  @NonNull
  public static ActWebNormalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActWebNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // itself.
    return ViewDataBinding.<ActWebNormalBinding>inflateInternal(inflater, R.layout.act_web_normal, null, false, component);
  }

  public static ActWebNormalBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActWebNormalBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated act_web_normal layout for the cast to this type to
    // hold.
    return (ActWebNormalBinding)bind(component, view, R.layout.act_web_normal);
  }
}
