/*
 * Serves as the abstract data-binding base for the a_sdk_dialog_add_sub_account layout. It exposes
 * an add button, a nickname EditText, a rule TextView and the nested binding of the included page
 * bar. Every inflate and bind overload passes this layout id to ViewDataBinding, and the
 * data-binding library uses it to build the concrete binding, which the one-argument overloads
 * return with the default DataBindingComponent. ASdkDialogAddSubAccountBindingImpl supplies the
 * views and the rebinding logic.
 */
package com.game.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.game.sdk.R;

public abstract class ASdkDialogAddSubAccountBinding extends ViewDataBinding {
  @NonNull
  public final Button add;

  @NonNull
  public final EditText inputNickName;

  @NonNull
  public final ASdkPageBarBinding titleBar;

  @NonNull
  public final TextView tvRule;

  /**
   * _localFieldCount is the number of observed fields the superclass tracks; the subclass passes
   * 1, for titleBar.
   */
  public ASdkDialogAddSubAccountBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button add, EditText inputNickName, ASdkPageBarBinding titleBar,
      TextView tvRule) {
    super(_bindingComponent, _root, _localFieldCount);
    this.add = add;
    this.inputNickName = inputNickName;
    this.titleBar = titleBar;
    // Registers the included page bar as a child binding, so its bindings run together with this
    // one.
    setContainedBinding(this.titleBar);
    this.tvRule = tvRule;
  }

  @NonNull
  public static ASdkDialogAddSubAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ASdkDialogAddSubAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ASdkDialogAddSubAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast type comes from the generic argument; the library builds whichever binding class is
    // registered for this layout id.
    return ViewDataBinding.<ASdkDialogAddSubAccountBinding>inflateInternal(inflater, R.layout.a_sdk_dialog_add_sub_account, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ASdkDialogAddSubAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ASdkDialogAddSubAccountBinding>inflateInternal(inflater, R.layout.a_sdk_dialog_add_sub_account, null, false, component);
  }

  public static ASdkDialogAddSubAccountBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ASdkDialogAddSubAccountBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The result is cast without a check, so a view whose layout is not
    // a_sdk_dialog_add_sub_account would fail here.
    return (ASdkDialogAddSubAccountBinding)bind(component, view, R.layout.a_sdk_dialog_add_sub_account);
  }
}
