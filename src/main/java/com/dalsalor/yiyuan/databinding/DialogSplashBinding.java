/*
 * Declares the data binding type for the dialog_splash layout and exposes its first, no and ok
 * TextViews as final fields. The inflate overloads all reach ViewDataBinding.inflateInternal with
 * R.layout.dialog_splash, and the bind overloads cast what ViewDataBinding.bind returns. The forms
 * without a component argument pass DataBindingUtil.getDefaultComponent().
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norteria.kapaiougdt00.R;

public abstract class DialogSplashBinding extends ViewDataBinding {
  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView noText;

  @NonNull
  public final TextView okText;

  /**
   * Only stores the three TextViews that the subclass has already pulled from the inflated tree.
   */
  protected DialogSplashBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView firstText, TextView noText, TextView okText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstText = firstText;
    this.noText = noText;
    this.okText = okText;
  }

  @NonNull
  public static DialogSplashBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // attachToRoot true adds the new root under root; false keeps it detached and uses root only
    // for layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogSplashBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The fixed layout id ties every binding from this class to a dialog_splash tree.
    return ViewDataBinding.<DialogSplashBinding>inflateInternal(inflater, R.layout.dialog_splash, root, attachToRoot, component);
  }

  @NonNull
  public static DialogSplashBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attachment.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogSplashBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<DialogSplashBinding>inflateInternal(inflater, R.layout.dialog_splash, null, false, component);
  }

  public static DialogSplashBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogSplashBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects view to be the root of a dialog_splash layout.
    return (DialogSplashBinding)bind(component, view, R.layout.dialog_splash);
  }
}
