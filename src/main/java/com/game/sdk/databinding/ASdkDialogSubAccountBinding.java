/*
 * Data binding for the a_sdk_dialog_sub_account layout, exposing seven of its views as fields.
 * Three of them, explain, imClose and layout_2, are typed only as View, so code needing a subclass
 * method must cast them. The inflate methods inflate that layout and return its binding, and bind
 * wraps a view already inflated from it. The overloads without a component pass DataBindingUtil's
 * default component to the deprecated ones that take it. ASdkDialogSubAccountBindingImpl, the
 * subclass, maps the views and passes them in.
 */
package com.game.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.game.sdk.R;

public abstract class ASdkDialogSubAccountBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvAdd;

  @NonNull
  public final ImageView imgAdd;

  /**
   * Typed as View, so only View methods are reachable without a cast; imClose and layout_2 below
   * are the same.
   */
  @NonNull
  public final View explain;

  @NonNull
  public final View imClose;

  @NonNull
  public final ListView list;

  @NonNull
  public final TextView account;

  @NonNull
  public final View layout_2;

  /**
   * The parameter order fixes the order in which the subclass must pass its mapped views.
   */
  protected ASdkDialogSubAccountBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvAdd, ImageView imgAdd, View explain, View imClose, ListView list, TextView account, View layout_2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvAdd = tvAdd;
    this.imgAdd = imgAdd;
    this.explain = explain;
    this.imClose = imClose;
    this.list = list;
    this.account = account;
    this.layout_2 = layout_2;
  }

  @NonNull
  public static ASdkDialogSubAccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ASdkDialogSubAccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated layout is added to root; a null root leaves it
    // unattached.
    return ViewDataBinding.<ASdkDialogSubAccountBinding>inflateInternal(inflater, R.layout.a_sdk_dialog_sub_account, root, attachToRoot, component);
  }

  @NonNull
  public static ASdkDialogSubAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ASdkDialogSubAccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so the root view's layout parameters are not resolved against a
    // container.
    return ViewDataBinding.<ASdkDialogSubAccountBinding>inflateInternal(inflater, R.layout.a_sdk_dialog_sub_account, null, false, component);
  }

  public static ASdkDialogSubAccountBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ASdkDialogSubAccountBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from this layout.
    return (ASdkDialogSubAccountBinding)bind(component, view, R.layout.a_sdk_dialog_sub_account);
  }
}
