/*
 * Data binding for the a_sdk_dialog_switch_sub_account layout, exposing three of its TextViews,
 * no, ok and tvContent, as fields. The inflate methods inflate that layout and return its binding,
 * and bind wraps a view already inflated from it. The overloads without a component pass
 * DataBindingUtil's default component to the deprecated overloads that take one.
 * ASdkDialogSwitchSubAccountBindingImpl, the subclass, maps the views and passes them to the
 * constructor.
 */
package com.game.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.game.sdk.R;

public abstract class ASdkDialogSwitchSubAccountBinding extends ViewDataBinding {
  @NonNull
  public final TextView no;

  @NonNull
  public final TextView ok;

  @NonNull
  public final TextView tvContent;

  /**
   * The subclass must pass the views in this order, no, ok, tvContent, which differs from the
   * order of their ids in its table.
   */
  protected ASdkDialogSwitchSubAccountBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView no, TextView ok, TextView tvContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.no = no;
    this.ok = ok;
    this.tvContent = tvContent;
  }

  @NonNull
  public static ASdkDialogSwitchSubAccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ASdkDialogSwitchSubAccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated layout is added to root; a null root leaves it
    // unattached.
    return ViewDataBinding.<ASdkDialogSwitchSubAccountBinding>inflateInternal(inflater, R.layout.a_sdk_dialog_switch_sub_account, root, attachToRoot, component);
  }

  @NonNull
  public static ASdkDialogSwitchSubAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ASdkDialogSwitchSubAccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so the root view's layout parameters are not resolved against a
    // container.
    return ViewDataBinding.<ASdkDialogSwitchSubAccountBinding>inflateInternal(inflater, R.layout.a_sdk_dialog_switch_sub_account, null, false, component);
  }

  public static ASdkDialogSwitchSubAccountBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ASdkDialogSwitchSubAccountBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from this layout.
    return (ASdkDialogSwitchSubAccountBinding)bind(component, view, R.layout.a_sdk_dialog_switch_sub_account);
  }
}
