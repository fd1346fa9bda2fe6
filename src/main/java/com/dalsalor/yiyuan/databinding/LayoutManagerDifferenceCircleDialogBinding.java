/*
 * Declares a binding type for the circle dialog layout that exposes six views: a reason
 * LinearLayout, cancel and confirm TextViews, a search EditText and two RecyclerViews. It has no
 * @Bindable variables; the constructor only stores the views that a subclass passes in. The static
 * inflate and bind overloads resolve to R.layout.layout_manager_difference_circle_dialog, with the
 * shorter overloads supplying DataBindingUtil's default component.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.norteria.kapaiougdt00.R;

public abstract class LayoutManagerDifferenceCircleDialogBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout reasonLayout;

  /**
   * Both buttons are TextViews; nothing in this type attaches click listeners to them.
   */
  @NonNull
  public final TextView cancelButton;

  @NonNull
  public final TextView confirmButton;

  /**
   * Nothing in this type reads the input or watches for changes to it.
   */
  @NonNull
  public final EditText searchInput;

  /**
   * Nothing here sets an adapter or layout manager on either RecyclerView, so whoever uses the
   * binding must attach them.
   */
  @NonNull
  public final RecyclerView circleNameList;

  @NonNull
  public final RecyclerView reasonList;

  /**
   * Subclasses must pass the views in this parameter order, because each one is stored into the
   * matching field by position.
   */
  protected LayoutManagerDifferenceCircleDialogBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout reasonLayout, TextView cancelButton, TextView confirmButton, EditText searchInput, RecyclerView circleNameList, RecyclerView reasonList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.reasonLayout = reasonLayout;
    this.cancelButton = cancelButton;
    this.confirmButton = confirmButton;
    this.searchInput = searchInput;
    this.circleNameList = circleNameList;
    this.reasonList = reasonList;
  }

  @NonNull
  public static LayoutManagerDifferenceCircleDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // The parent supplies layout params, and attachToRoot decides whether the root is added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutManagerDifferenceCircleDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutManagerDifferenceCircleDialogBinding>inflateInternal(inflater, R.layout.layout_manager_difference_circle_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutManagerDifferenceCircleDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutManagerDifferenceCircleDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent and false, the root is returned detached.
    return ViewDataBinding.<LayoutManagerDifferenceCircleDialogBinding>inflateInternal(inflater, R.layout.layout_manager_difference_circle_dialog, null, false, component);
  }

  public static LayoutManagerDifferenceCircleDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutManagerDifferenceCircleDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns a ViewDataBinding for the view and this layout id; the cast narrows it
    // to this type.
    return (LayoutManagerDifferenceCircleDialogBinding)bind(component, view, R.layout.layout_manager_difference_circle_dialog);
  }
}
