/*
 * Abstract binding for the pop_voucher_desc layout that exposes the contentLayout
 * ConstraintLayout. It holds two bindable variables, a title string and a listener typed only as
 * Object, and the subclass implements their setters. The static inflate and bind overloads build
 * or wrap the view tree for this layout. The ones without a component argument supply
 * DataBindingUtil.getDefaultComponent() and delegate to the deprecated ones.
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
import androidx.constraintlayout.widget.ConstraintLayout;

public abstract class PopVoucherDescBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout contentLayout;

  @Bindable
  protected String mTitle;

  /**
   * Kept as Object; the subclass checks its type only when a click arrives.
   */
  @Bindable
  protected Object mListener;

  /**
   * contentLayout is the view the subclass finds by the content_layout id.
   */
  protected PopVoucherDescBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout contentLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentLayout = contentLayout;
  }

  public abstract void setTitle(@Nullable String title);

  @Nullable
  public String getTitle() {
    return mTitle;
  }

  public abstract void setListener(@Nullable Object listener);

  @Nullable
  public Object getListener() {
    return mListener;
  }

  @NonNull
  public static PopVoucherDescBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopVoucherDescBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.pop_voucher_desc into root, attaching it only if attachToRoot is true, and
    // returns its binding.
    return ViewDataBinding.<PopVoucherDescBinding>inflateInternal(inflater, R.layout.pop_voucher_desc, root, attachToRoot, component);
  }

  @NonNull
  public static PopVoucherDescBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopVoucherDescBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<PopVoucherDescBinding>inflateInternal(inflater, R.layout.pop_voucher_desc, null, false, component);
  }

  public static PopVoucherDescBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PopVoucherDescBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding for a view already inflated from pop_voucher_desc.
    return (PopVoucherDescBinding)bind(component, view, R.layout.pop_voucher_desc);
  }
}
