/*
 * Declares the data binding type for the dialog_set_signature layout, which exposes no child views
 * or variables beyond the root held by ViewDataBinding. Each inflate overload reaches
 * ViewDataBinding.inflateInternal with that layout id, and each bind overload reaches
 * ViewDataBinding.bind. The forms without a component argument pass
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

import com.norteria.kapaiougdt00.R;

public abstract class DialogSetSignatureBinding extends ViewDataBinding {
  /**
   * Only forwards to ViewDataBinding, because the layout has no child views to store.
   */
  protected DialogSetSignatureBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static DialogSetSignatureBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot true, the inflated root is added to root; with false, root only supplies
    // layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogSetSignatureBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The layout id is fixed here, so the deprecated overloads differ from the others only by
    // taking an explicit component.
    return ViewDataBinding.<DialogSetSignatureBinding>inflateInternal(inflater, R.layout.dialog_set_signature, root, attachToRoot, component);
  }

  @NonNull
  public static DialogSetSignatureBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attachment, so the returned root stands alone until the caller
    // places it.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogSetSignatureBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<DialogSetSignatureBinding>inflateInternal(inflater, R.layout.dialog_set_signature, null, false, component);
  }

  public static DialogSetSignatureBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogSetSignatureBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of a dialog_set_signature layout.
    return (DialogSetSignatureBinding)bind(component, view, R.layout.dialog_set_signature);
  }
}
