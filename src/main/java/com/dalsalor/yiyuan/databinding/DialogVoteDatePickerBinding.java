/*
 * Abstract data binding for R.layout.dialog_vote_date_picker that gives typed access to a
 * DatePicker and two TextViews, confirmView and cancelView. Each inflate and bind overload calls
 * ViewDataBinding with the layout id and either the caller's component or
 * DataBindingUtil.getDefaultComponent(). The concrete subclass supplies the three views through
 * the protected constructor.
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

public abstract class DialogVoteDatePickerBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.DatePicker datePicker;

  @NonNull
  public final TextView confirmView;

  @NonNull
  public final TextView cancelView;

  /**
   * The subclass passes the views it found in the tree, plus its own count of watched fields.
   */
  protected DialogVoteDatePickerBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.DatePicker datePicker, TextView confirmView, TextView cancelView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.datePicker = datePicker;
    this.confirmView = confirmView;
    this.cancelView = cancelView;
  }

  @NonNull
  public static DialogVoteDatePickerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Same as the four-argument form, but uses the process-wide default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogVoteDatePickerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Returns the concrete binding that the data binding mapper registers for this layout id.
    return ViewDataBinding.<DialogVoteDatePickerBinding>inflateInternal(inflater, R.layout.dialog_vote_date_picker, root, attachToRoot, component);
  }

  @NonNull
  public static DialogVoteDatePickerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent or attachment.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogVoteDatePickerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null root with false for attachment means the view comes back detached.
    return ViewDataBinding.<DialogVoteDatePickerBinding>inflateInternal(inflater, R.layout.dialog_vote_date_picker, null, false, component);
  }

  public static DialogVoteDatePickerBinding bind(@NonNull View view) {
    // Attaches a binding to a view that is already inflated, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogVoteDatePickerBinding bind(@NonNull View view, @Nullable Object component) {
    // A view from a different layout does not produce a DialogVoteDatePickerBinding here.
    return (DialogVoteDatePickerBinding)bind(component, view, R.layout.dialog_vote_date_picker);
  }
}
