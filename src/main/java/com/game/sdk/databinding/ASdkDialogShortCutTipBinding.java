/*
 * Data binding for the a_sdk_dialog_short_cut_tip layout, exposing its one tv_know TextView as a
 * field. The inflate methods inflate that layout and return its binding, and bind wraps a view
 * already inflated from it. The overloads without a component pass DataBindingUtil's default
 * component to the deprecated overloads that take one. ASdkDialogShortCutTipBindingImpl, the
 * subclass, supplies the view to the constructor.
 */
package com.game.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.game.sdk.R;

public abstract class ASdkDialogShortCutTipBinding extends ViewDataBinding {
  /**
   * Filled by the subclass from the view with id tv_know.
   */
  @NonNull
  public final TextView tvKnow;

  protected ASdkDialogShortCutTipBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvKnow) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvKnow = tvKnow;
  }

  @NonNull
  public static ASdkDialogShortCutTipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ASdkDialogShortCutTipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated layout is added to root; when root is null nothing is
    // attached.
    return ViewDataBinding.<ASdkDialogShortCutTipBinding>inflateInternal(inflater, R.layout.a_sdk_dialog_short_cut_tip, root, attachToRoot, component);
  }

  @NonNull
  public static ASdkDialogShortCutTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ASdkDialogShortCutTipBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so the root view's layout parameters are not resolved against a
    // container.
    return ViewDataBinding.<ASdkDialogShortCutTipBinding>inflateInternal(inflater, R.layout.a_sdk_dialog_short_cut_tip, null, false, component);
  }

  public static ASdkDialogShortCutTipBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ASdkDialogShortCutTipBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from this layout.
    return (ASdkDialogShortCutTipBinding)bind(component, view, R.layout.a_sdk_dialog_short_cut_tip);
  }
}
