/*
 * Declares the data binding type for the dialog_set_bubble layout and publishes its bubble
 * RecyclerView and close ImageView as final fields. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with R.layout.dialog_set_bubble. Every bind overload ends in
 * ViewDataBinding.bind with that same layout, so the library picks the concrete binding class from
 * the layout id. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent().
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
import android.widget.ImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.norteria.kapaiougdt00.R;

public abstract class DialogSetBubbleBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvBubble;

  @NonNull
  public final ImageView ivClose;

  /**
   * Subclasses pass in views already resolved from the inflated layout; this type only stores
   * them.
   */
  protected DialogSetBubbleBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView rvBubble, ImageView ivClose) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvBubble = rvBubble;
    this.ivClose = ivClose;
  }

  @NonNull
  public static DialogSetBubbleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Both non-deprecated paths that take a parent end up in the four-argument form. When
    // attachToRoot is true, the new root is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogSetBubbleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The layout id is fixed here, so every binding built by this class wraps a dialog_set_bubble
    // view tree.
    return ViewDataBinding.<DialogSetBubbleBinding>inflateInternal(inflater, R.layout.dialog_set_bubble, root, attachToRoot, component);
  }

  @NonNull
  public static DialogSetBubbleBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the root's layout params are not fitted to
    // any parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogSetBubbleBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<DialogSetBubbleBinding>inflateInternal(inflater, R.layout.dialog_set_bubble, null, false, component);
  }

  public static DialogSetBubbleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogSetBubbleBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of a dialog_set_bubble layout.
    return (DialogSetBubbleBinding)bind(component, view, R.layout.dialog_set_bubble);
  }
}
