/*
 * Declares the page-bar data binding, with the back ImageView and title TextView as fields, and
 * leaves rebinding to a subclass created by the data-binding runtime. Every inflate overload fills
 * in the default DataBindingComponent when none is given and inflates the a_sdk_page_bar layout
 * through inflateInternal. Both bind overloads hand an already inflated view to the runtime under
 * the same layout id.
 */
package com.game.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.game.sdk.R;

public abstract class ASdkPageBarBinding extends ViewDataBinding {
  @NonNull
  public final ImageView back;

  @NonNull
  public final TextView title;

  protected ASdkPageBarBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView back,
      TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.title = title;
  }

  @NonNull
  public static ASdkPageBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // A null root with attachToRoot true is forwarded unchanged, so the rules are the runtime's.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ASdkPageBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding the runtime creates for it.
    return ViewDataBinding.<ASdkPageBarBinding>inflateInternal(inflater, R.layout.a_sdk_page_bar, root, attachToRoot, component);
  }

  @NonNull
  public static ASdkPageBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ASdkPageBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // This path never attaches, so the returned root has no parent until the caller adds it.
    return ViewDataBinding.<ASdkPageBarBinding>inflateInternal(inflater, R.layout.a_sdk_page_bar, null, false, component);
  }

  public static ASdkPageBarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ASdkPageBarBinding bind(@NonNull View view, @Nullable Object component) {
    // The runtime matches the view against a_sdk_page_bar, so a view from another layout does not
    // give a page-bar binding.
    return (ASdkPageBarBinding)bind(component, view, R.layout.a_sdk_page_bar);
  }
}
