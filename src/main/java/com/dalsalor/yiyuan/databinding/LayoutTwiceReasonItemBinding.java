/*
 * Exposes the reason_text view of the layout_twice_reason_item layout and creates the binding
 * either by inflating that layout or by attaching to a view already inflated from it. The layout
 * has no bindable variable, so the binding only hands out its view. Each inflate and bind overload
 * passes the same layout id to ViewDataBinding, with DataBindingUtil's default component when none
 * is supplied.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norteria.kapaiougdt00.R;

public abstract class LayoutTwiceReasonItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView reasonText;

  protected LayoutTwiceReasonItemBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView reasonText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.reasonText = reasonText;
  }

  @NonNull
  public static LayoutTwiceReasonItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates with the default component; with attachToRoot false, root only supplies layout
    // parameters and the inflated view stays unattached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutTwiceReasonItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutTwiceReasonItemBinding>inflateInternal(inflater, R.layout.layout_twice_reason_item, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutTwiceReasonItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutTwiceReasonItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so the root view gets no layout parameters from a container.
    return ViewDataBinding.<LayoutTwiceReasonItemBinding>inflateInternal(inflater, R.layout.layout_twice_reason_item, null, false, component);
  }

  public static LayoutTwiceReasonItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutTwiceReasonItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutTwiceReasonItemBinding)bind(component, view, R.layout.layout_twice_reason_item);
  }
}
