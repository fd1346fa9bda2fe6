/*
 * Declares the data binding type for the dialog_un_support_game layout, whose only exposed child
 * is a DWebView from the dsbridge library. The inflate overloads all route to
 * ViewDataBinding.inflateInternal with R.layout.dialog_un_support_game, and the bind overloads
 * cast the result of ViewDataBinding.bind. The overloads without a component argument use
 * DataBindingUtil.getDefaultComponent().
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import wendu.dsbridge.DWebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norteria.kapaiougdt00.R;

public abstract class DialogUnSupportGameBinding extends ViewDataBinding {
  @NonNull
  public final DWebView web;

  /**
   * The web view is passed in already resolved from the inflated tree; this type only keeps the
   * reference.
   */
  protected DialogUnSupportGameBinding(Object _bindingComponent, View _root, int _localFieldCount, DWebView web) {
    super(_bindingComponent, _root, _localFieldCount);
    this.web = web;
  }

  @NonNull
  public static DialogUnSupportGameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot true, the inflated root is added to root; otherwise it is returned
    // detached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogUnSupportGameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The fixed layout id means every binding from this class wraps a dialog_un_support_game tree.
    return ViewDataBinding.<DialogUnSupportGameBinding>inflateInternal(inflater, R.layout.dialog_un_support_game, root, attachToRoot, component);
  }

  @NonNull
  public static DialogUnSupportGameBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent or attachment, so the caller must place the root itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogUnSupportGameBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<DialogUnSupportGameBinding>inflateInternal(inflater, R.layout.dialog_un_support_game, null, false, component);
  }

  public static DialogUnSupportGameBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogUnSupportGameBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of this layout.
    return (DialogUnSupportGameBinding)bind(component, view, R.layout.dialog_un_support_game);
  }
}
