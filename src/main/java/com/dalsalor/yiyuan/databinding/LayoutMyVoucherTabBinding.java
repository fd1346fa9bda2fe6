/*
 * Declares the base binding for a voucher tab. It holds a selected flag and a content string as
 * bindable properties, read through plain getters and set through abstract setters. Its static
 * inflate and bind overloads reach the data binding library with this layout's id, adding the
 * default component when none is passed.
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

public abstract class LayoutMyVoucherTabBinding extends ViewDataBinding {
  @Bindable
  protected boolean mSelected;

  @Bindable
  protected String mContent;

  protected LayoutMyVoucherTabBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * LayoutMyVoucherTabBindingImpl stores the value, marks its dirty bit and schedules a rebind.
   */
  public abstract void setSelected(@Nullable boolean selected);

  @Nullable
  public boolean getSelected() {
    return mSelected;
  }

  public abstract void setContent(@Nullable String content);

  @Nullable
  public String getContent() {
    return mContent;
  }

  @NonNull
  public static LayoutMyVoucherTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutMyVoucherTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The library maps the layout id to its binding class and returns it as this type.
    return ViewDataBinding.<LayoutMyVoucherTabBinding>inflateInternal(inflater, R.layout.layout_my_voucher_tab, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutMyVoucherTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutMyVoucherTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<LayoutMyVoucherTabBinding>inflateInternal(inflater, R.layout.layout_my_voucher_tab, null, false, component);
  }

  public static LayoutMyVoucherTabBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutMyVoucherTabBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutMyVoucherTabBinding)bind(component, view, R.layout.layout_my_voucher_tab);
  }
}
