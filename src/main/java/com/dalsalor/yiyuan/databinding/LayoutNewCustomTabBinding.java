/*
 * Declares the base binding for a custom tab layout, with title, action and subtitle text views
 * held as final fields. Its static inflate and bind overloads pass the layout's id to the data
 * binding library, which returns the matching concrete binding. They supply the default component
 * when none is given.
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

public abstract class LayoutNewCustomTabBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView actionView;

  @NonNull
  public final TextView subtitleView;

  /**
   * The three views are passed in already found, in the order title, action, subtitle, and stored
   * unchanged.
   */
  protected LayoutNewCustomTabBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView titleView, TextView actionView, TextView subtitleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleView = titleView;
    this.actionView = actionView;
    this.subtitleView = subtitleView;
  }

  @NonNull
  public static LayoutNewCustomTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutNewCustomTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot controls whether the inflated tree is added to root.
    return ViewDataBinding.<LayoutNewCustomTabBinding>inflateInternal(inflater, R.layout.layout_new_custom_tab, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutNewCustomTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutNewCustomTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the root stays detached until the caller adds it.
    return ViewDataBinding.<LayoutNewCustomTabBinding>inflateInternal(inflater, R.layout.layout_new_custom_tab, null, false, component);
  }

  public static LayoutNewCustomTabBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutNewCustomTabBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from this layout; the cast narrows the library's general
    // return type.
    return (LayoutNewCustomTabBinding)bind(component, view, R.layout.layout_new_custom_tab);
  }
}
