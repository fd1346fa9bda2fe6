/*
 * Declares the single container view of the fullscreen video dialog and the static factories that
 * produce the binding. Inflating and binding both end in ViewDataBinding helpers that receive this
 * layout's ID, so the library returns the subclass tied to dialog_fullscreen_video. Overloads
 * without a component pass the library's default component.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norteria.kapaiougdt00.R;

public abstract class DialogFullscreenVideoBinding extends ViewDataBinding {
  /**
   * The LinearLayout registered under R.id.container; it is a child view, separate from the
   * layout's root.
   */
  @NonNull
  public final LinearLayout container;

  /**
   * The local field count gives how many observable fields the parent class tracks for this
   * binding.
   */
  protected DialogFullscreenVideoBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
  }

  @NonNull
  public static DialogFullscreenVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogFullscreenVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the root is added to the given ViewGroup, which must then be
    // non-null.
    return ViewDataBinding.<DialogFullscreenVideoBinding>inflateInternal(inflater, R.layout.dialog_fullscreen_video, root, attachToRoot, component);
  }

  @NonNull
  public static DialogFullscreenVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogFullscreenVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the root comes back detached and without container layout parameters.
    return ViewDataBinding.<DialogFullscreenVideoBinding>inflateInternal(inflater, R.layout.dialog_fullscreen_video, null, false, component);
  }

  public static DialogFullscreenVideoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogFullscreenVideoBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from dialog_fullscreen_video.
    return (DialogFullscreenVideoBinding)bind(component, view, R.layout.dialog_fullscreen_video);
  }
}
