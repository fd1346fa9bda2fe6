/*
 * Abstract data binding for the layout_web_splash layout, exposing a background ImageView, a
 * LinearLayout that holds the progress views, a ProgressBar and a TextView. ActWebGameBindingImpl
 * includes it as includeSplash and forwards invalidation, lifecycle owner and pending bindings to
 * it. Every static factory ends in ViewDataBinding.inflateInternal or bind with the
 * layout_web_splash layout id. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent() to the deprecated overloads that take one.
 */
package com.norteria.webgame.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norteria.webgame.R;

public abstract class LayoutWebSplashBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final LinearLayout llProcessRoot;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final TextView tvProcess;

  public LayoutWebSplashBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBg, LinearLayout llProcessRoot, ProgressBar progress, TextView tvProcess) {
    // Stores the four views once after the superclass sets up the root and its count of observed
    // local fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBg = ivBg;
    this.llProcessRoot = llProcessRoot;
    this.progress = progress;
    this.tvProcess = tvProcess;
  }

  @NonNull
  public static LayoutWebSplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutWebSplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root; otherwise root only supplies
    // layout parameters.
    return ViewDataBinding.<LayoutWebSplashBinding>inflateInternal(inflater, R.layout.layout_web_splash, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutWebSplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutWebSplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // itself.
    return ViewDataBinding.<LayoutWebSplashBinding>inflateInternal(inflater, R.layout.layout_web_splash, null, false, component);
  }

  public static LayoutWebSplashBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutWebSplashBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a layout_web_splash layout, such as the included view inside
    // act_web_game, for the cast to this type to hold.
    return (LayoutWebSplashBinding)bind(component, view, R.layout.layout_web_splash);
  }
}
