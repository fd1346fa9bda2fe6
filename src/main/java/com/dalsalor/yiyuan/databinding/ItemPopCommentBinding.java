/*
 * Abstract binding for a layout that exposes no child views, so the class carries no fields beyond
 * what ViewDataBinding holds. The inflate overloads reach inflateInternal with this layout
 * resource, and those without a component argument supply DataBindingUtil's default component. The
 * bind overloads work the same way for a view that already exists, casting the base class result
 * to this type.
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

public abstract class ItemPopCommentBinding extends ViewDataBinding {
  /**
   * With no child fields to store, the constructor only forwards root, component and local field
   * count to the base class.
   */
  protected ItemPopCommentBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ItemPopCommentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Adds the default component so this overload behaves like the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPopCommentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemPopCommentBinding>inflateInternal(inflater, R.layout.item_pop_comment, root, attachToRoot, component);
  }

  @NonNull
  public static ItemPopCommentBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards to the overload that inflates with no parent and does not attach.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPopCommentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passing null and false returns a detached root without parent-derived layout parameters.
    return ViewDataBinding.<ItemPopCommentBinding>inflateInternal(inflater, R.layout.item_pop_comment, null, false, component);
  }

  public static ItemPopCommentBinding bind(@NonNull View view) {
    // Fills in the default component before delegating.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPopCommentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the binding matched for this view was built for this layout.
    return (ItemPopCommentBinding)bind(component, view, R.layout.item_pop_comment);
  }
}
