/*
 * Abstract data-binding base for a picker dialog layout: a cancel text and a done text around a
 * PickerView. Its inflate methods take a parent and an attach flag and pass both to
 * inflateInternal, together with the layout resource and a binding component.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norteria.kapaiougdt00.R;

import top.defaults.view.PickerView;

public abstract class DialogChoiceModePickerBinding extends ViewDataBinding {
  @NonNull
  public final TextView cancelView;

  @NonNull
  public final TextView doneView;

  @NonNull
  public final PickerView pickerView;

  public DialogChoiceModePickerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView cancelView, TextView doneView, PickerView pickerView) {
    // Only stores the views; the superclass keeps the component, root and field count.
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelView = cancelView;
    this.doneView = doneView;
    this.pickerView = pickerView;
  }

  @NonNull
  public static DialogChoiceModePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogChoiceModePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A parent, when given, supplies layout parameters for the root, and attachToRoot decides
    // whether the root is also added to that parent.
    return ViewDataBinding.<DialogChoiceModePickerBinding>inflateInternal(inflater, R.layout.dialog_choice_mode_picker, root, attachToRoot, component);
  }
}
