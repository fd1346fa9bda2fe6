/*
 * Abstract binding for the more-tag layout, which exposes neither view fields nor variables; its
 * static methods only inflate the layout or bind an existing view through the data binding
 * library.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norteria.kapaiougdt00.R;

public abstract class LayoutMoreTagBinding extends ViewDataBinding {
  protected LayoutMoreTagBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static LayoutMoreTagBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the library's default component, which is null unless the app has set one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutMoreTagBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The library picks the binding class for R.layout.layout_more_tag and returns it typed as
    // this base class.
    return ViewDataBinding.<LayoutMoreTagBinding>inflateInternal(inflater, R.layout.layout_more_tag, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutMoreTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutMoreTagBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflated without a parent, so the root is not attached to any view group.
    return ViewDataBinding.<LayoutMoreTagBinding>inflateInternal(inflater, R.layout.layout_more_tag, null, false, component);
  }

  public static LayoutMoreTagBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutMoreTagBinding bind(@NonNull View view, @Nullable Object component) {
    // Builds the binding on a view already inflated from this layout.
    return (LayoutMoreTagBinding)bind(component, view, R.layout.layout_more_tag);
  }
}
