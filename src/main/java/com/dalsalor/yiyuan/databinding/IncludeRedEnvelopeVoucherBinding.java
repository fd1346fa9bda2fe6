/*
 * Abstract base for bindings of the include_red_envelope_voucher layout, with its value and record
 * TextViews held as final fields supplied by a subclass constructor. All static factories reach
 * either ViewDataBinding.inflateInternal or the inherited bind with this layout ID. The
 * component-less overloads substitute DataBindingUtil.getDefaultComponent(), and the inflater-only
 * form inflates with a null parent and attachToRoot false. These factories are the way to get an
 * instance, since the constructor is protected.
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

public abstract class IncludeRedEnvelopeVoucherBinding extends ViewDataBinding {
  @NonNull
  public final TextView valueText;

  @NonNull
  public final TextView recordButton;

  /**
   * _localFieldCount is how many observable fields the subclass listens to;
   * IncludeRedEnvelopeVoucherBindingImpl passes 0.
   */
  protected IncludeRedEnvelopeVoucherBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView valueText, TextView recordButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.valueText = valueText;
    this.recordButton = recordButton;
  }

  @NonNull
  public static IncludeRedEnvelopeVoucherBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncludeRedEnvelopeVoucherBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // If attachToRoot is true the inflated tree is added under root; the returned binding always
    // describes the inflated layout itself.
    return ViewDataBinding.<IncludeRedEnvelopeVoucherBinding>inflateInternal(inflater, R.layout.include_red_envelope_voucher, root, attachToRoot, component);
  }

  @NonNull
  public static IncludeRedEnvelopeVoucherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncludeRedEnvelopeVoucherBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // The result is unattached, so the caller must add its root view to a parent.
    return ViewDataBinding.<IncludeRedEnvelopeVoucherBinding>inflateInternal(inflater, R.layout.include_red_envelope_voucher, null, false, component);
  }

  public static IncludeRedEnvelopeVoucherBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IncludeRedEnvelopeVoucherBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the inherited bind is given this layout's own ID.
    return (IncludeRedEnvelopeVoucherBinding)bind(component, view, R.layout.include_red_envelope_voucher);
  }
}
