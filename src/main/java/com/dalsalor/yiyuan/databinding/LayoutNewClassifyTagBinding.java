/*
 * Declares the base binding for the classify tag layout, exposing one text view, labelView, as a
 * final field. Static inflate and bind overloads hand this layout's id to the data binding
 * library, adding the default component when the caller gives none.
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

import com.dalsalor.yiyuan.main.home.view.QualityGameLabel;
import com.norteria.kapaiougdt00.R;

public abstract class LayoutNewClassifyTagBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView labelView;

  /**
   * labelView arrives already looked up; LayoutNewClassifyTagBindingImpl passes the view it mapped
   * to slot 1.
   */
  protected LayoutNewClassifyTagBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView labelView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.labelView = labelView;
  }

  @NonNull
  public static LayoutNewClassifyTagBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutNewClassifyTagBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated tree is added to root; either way the binding
    // describes the layout's own views.
    return ViewDataBinding.<LayoutNewClassifyTagBinding>inflateInternal(inflater, R.layout.layout_new_classify_tag, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutNewClassifyTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutNewClassifyTagBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without a parent, leaving attachment to the caller.
    return ViewDataBinding.<LayoutNewClassifyTagBinding>inflateInternal(inflater, R.layout.layout_new_classify_tag, null, false, component);
  }

  public static LayoutNewClassifyTagBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutNewClassifyTagBinding bind(@NonNull View view, @Nullable Object component) {
    // Builds the binding on a view inflated from this layout; the cast narrows the library's
    // return type.
    return (LayoutNewClassifyTagBinding)bind(component, view, R.layout.layout_new_classify_tag);
  }
}
