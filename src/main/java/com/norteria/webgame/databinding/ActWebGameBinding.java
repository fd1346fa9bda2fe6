/*
 * Abstract data binding for the act_web_game layout, holding the included splash binding and the
 * DWebView. Every static factory ends in ViewDataBinding.inflateInternal or bind with the
 * act_web_game layout id. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent() to the deprecated overloads that take one.
 * ActWebGameBindingImpl supplies the concrete views.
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

public abstract class ActWebGameBinding extends ViewDataBinding {
  @NonNull
  public final LayoutWebSplashBinding includeSplash;

  @NonNull
  public final DWebView webView;

  /**
   * The count of observed local fields goes to the superclass; the subclass passes 1, for the
   * included splash binding.
   */
  public ActWebGameBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutWebSplashBinding includeSplash, DWebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.includeSplash = includeSplash;
    this.webView = webView;
  }

  @NonNull
  public static ActWebGameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot true the inflated view is added to root; otherwise root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActWebGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActWebGameBinding>inflateInternal(inflater, R.layout.act_web_game, root, attachToRoot, component);
  }

  @NonNull
  public static ActWebGameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActWebGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // to a hierarchy itself.
    return ViewDataBinding.<ActWebGameBinding>inflateInternal(inflater, R.layout.act_web_game, null, false, component);
  }

  public static ActWebGameBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActWebGameBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated act_web_game layout for the cast to this type to
    // hold.
    return (ActWebGameBinding)bind(component, view, R.layout.act_web_game);
  }
}
