/*
 * Declares the data-binding view of the float_down_view layout: a RoundImageView, a RelativeLayout
 * container, a ProgressBar and a TextView for a countdown. The layout has no binding variables, so
 * the class only carries view references, and every inflate or bind path passes the
 * float_down_view layout id to the ViewDataBinding base class, which builds
 * FloatDownViewBindingImpl. Overloads without a component argument use DataBindingUtil's default
 * component.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalsalor.common.view.RoundImageView;
import com.norteria.kapaiougdt00.R;

public abstract class FloatDownViewBinding extends ViewDataBinding {
  @NonNull
  public final RoundImageView image;

  @NonNull
  public final RelativeLayout downloadContainer;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView downTimeText;

  /**
   * The local field count is forwarded to the base class; FloatDownViewBindingImpl passes 0, so no
   * observable fields are tracked.
   */
  protected FloatDownViewBinding(Object _bindingComponent, View _root, int _localFieldCount, RoundImageView image, RelativeLayout downloadContainer, ProgressBar progressBar, TextView downTimeText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
    this.downloadContainer = downloadContainer;
    this.progressBar = progressBar;
    this.downTimeText = downTimeText;
  }

  @NonNull
  public static FloatDownViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FloatDownViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Only the attached case needs a non-null root; with attachToRoot false the root just supplies
    // layout parameters.
    return ViewDataBinding.<FloatDownViewBinding>inflateInternal(inflater, R.layout.float_down_view, root, attachToRoot, component);
  }

  @NonNull
  public static FloatDownViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FloatDownViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FloatDownViewBinding>inflateInternal(inflater, R.layout.float_down_view, null, false, component);
  }

  public static FloatDownViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FloatDownViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The base class looks up the binding registered for the float_down_view layout id, and the
    // result is cast to this type.
    return (FloatDownViewBinding)bind(component, view, R.layout.float_down_view);
  }
}
