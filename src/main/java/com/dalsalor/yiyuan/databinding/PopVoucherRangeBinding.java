/*
 * Abstract binding for pop_voucher_range that exposes three views found by id: closeView and
 * outsideView as plain Views, and a RecyclerView. It has no bindable variables. Static inflate
 * overloads create the views from the layout, and bind overloads wrap a view already inflated from
 * it. Those without a component argument pass DataBindingUtil.getDefaultComponent() on to the
 * deprecated overloads that accept one.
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
import androidx.recyclerview.widget.RecyclerView;

public abstract class PopVoucherRangeBinding extends ViewDataBinding {
  @NonNull
  public final View closeView;

  @NonNull
  public final View outsideView;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * The fields are final and set once here from the views the subclass maps.
   */
  protected PopVoucherRangeBinding(Object _bindingComponent, View _root, int _localFieldCount, View closeView, View outsideView, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeView = closeView;
    this.outsideView = outsideView;
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static PopVoucherRangeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopVoucherRangeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates into root, attaching only when attachToRoot is true; the result is cast to this
    // binding type.
    return ViewDataBinding.<PopVoucherRangeBinding>inflateInternal(inflater, R.layout.pop_voucher_range, root, attachToRoot, component);
  }

  @NonNull
  public static PopVoucherRangeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopVoucherRangeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent and false mean the view is inflated detached.
    return ViewDataBinding.<PopVoucherRangeBinding>inflateInternal(inflater, R.layout.pop_voucher_range, null, false, component);
  }

  public static PopVoucherRangeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PopVoucherRangeBinding bind(@NonNull View view, @Nullable Object component) {
    return (PopVoucherRangeBinding)bind(component, view, R.layout.pop_voucher_range);
  }
}
