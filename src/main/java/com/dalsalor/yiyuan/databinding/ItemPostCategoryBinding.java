/*
 * Abstract binding for a layout holding one category text view, exposed as the public final field
 * tvCategory and set by the subclass constructor. All inflate overloads reach inflateInternal with
 * this layout resource, and those without a component argument supply DataBindingUtil's default
 * component. The bind overloads take an existing view through ViewDataBinding's bind with the same
 * layout id and cast the result.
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
import android.widget.TextView;

public abstract class ItemPostCategoryBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvCategory;

  /**
   * The local field count is the number of observable fields the subclass tracks; the
   * implementation for this layout passes 0.
   */
  protected ItemPostCategoryBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvCategory) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvCategory = tvCategory;
  }

  @NonNull
  public static ItemPostCategoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component so the result matches the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPostCategoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemPostCategoryBinding>inflateInternal(inflater, R.layout.item_post_category, root, attachToRoot, component);
  }

  @NonNull
  public static ItemPostCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards to the overload below with no parent and no attachment.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPostCategoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent and false, the root comes back detached and without parent-derived layout
    // parameters.
    return ViewDataBinding.<ItemPostCategoryBinding>inflateInternal(inflater, R.layout.item_post_category, null, false, component);
  }

  public static ItemPostCategoryBinding bind(@NonNull View view) {
    // Supplies the default component, then defers to the two-argument bind.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPostCategoryBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the binding found for this view belongs to this layout.
    return (ItemPostCategoryBinding)bind(component, view, R.layout.item_post_category);
  }
}
