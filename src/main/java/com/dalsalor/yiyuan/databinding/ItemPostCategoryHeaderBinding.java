/*
 * Abstract binding for the post category header layout, which exposes no child views and so adds
 * no fields of its own. Each inflate overload ends in inflateInternal with this layout resource,
 * and the overloads without a component supply DataBindingUtil's default one. The bind overloads
 * pass an existing view and the same layout id to ViewDataBinding's bind and cast the result to
 * this type.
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

public abstract class ItemPostCategoryHeaderBinding extends ViewDataBinding {
  /**
   * Only the root, component and local field count are forwarded, since there are no child views
   * to keep.
   */
  protected ItemPostCategoryHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ItemPostCategoryHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Adds the default component so this behaves like the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPostCategoryHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemPostCategoryHeaderBinding>inflateInternal(inflater, R.layout.item_post_category_header, root, attachToRoot, component);
  }

  @NonNull
  public static ItemPostCategoryHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the overload that uses no parent and does not attach.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPostCategoryHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent with false yields a detached root without parent-derived layout parameters.
    return ViewDataBinding.<ItemPostCategoryHeaderBinding>inflateInternal(inflater, R.layout.item_post_category_header, null, false, component);
  }

  public static ItemPostCategoryHeaderBinding bind(@NonNull View view) {
    // Supplies the default component before delegating.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPostCategoryHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the binding matched for this view was made for this layout.
    return (ItemPostCategoryHeaderBinding)bind(component, view, R.layout.item_post_category_header);
  }
}
