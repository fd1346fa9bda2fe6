/*
 * Data binding for the a_sdk_dialog_web_game layout, exposing its one web view, a DSBridge
 * DWebView, as a field. The inflate methods inflate that layout and return its binding, and bind
 * wraps a view already inflated from it. The overloads without a component pass DataBindingUtil's
 * default component to the deprecated overloads that take one. ASdkDialogWebGameBindingImpl, the
 * subclass, maps the view and passes it to the constructor.
 */
package com.game.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.game.sdk.R;
import wendu.dsbridge.DWebView;

public abstract class ASdkDialogWebGameBinding extends ViewDataBinding {
  /**
   * Filled by the subclass from the view with id web_view, cast to DWebView.
   */
  @NonNull
  public final DWebView webView;

  protected ASdkDialogWebGameBinding(Object _bindingComponent, View _root, int _localFieldCount, DWebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.webView = webView;
  }

  @NonNull
  public static ASdkDialogWebGameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ASdkDialogWebGameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated layout is added to root; a null root leaves it
    // unattached.
    return ViewDataBinding.<ASdkDialogWebGameBinding>inflateInternal(inflater, R.layout.a_sdk_dialog_web_game, root, attachToRoot, component);
  }

  @NonNull
  public static ASdkDialogWebGameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ASdkDialogWebGameBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so the root view's layout parameters are not resolved against a
    // container.
    return ViewDataBinding.<ASdkDialogWebGameBinding>inflateInternal(inflater, R.layout.a_sdk_dialog_web_game, null, false, component);
  }

  public static ASdkDialogWebGameBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ASdkDialogWebGameBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from this layout.
    return (ASdkDialogWebGameBinding)bind(component, view, R.layout.a_sdk_dialog_web_game);
  }
}
