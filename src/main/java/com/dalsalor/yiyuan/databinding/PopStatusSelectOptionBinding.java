/*
 * Abstract binding for the pop_status_select_option layout that exposes its confirm and reset
 * TextViews and two bindable booleans, selected and isSelected. The subclass implements the
 * setters so it can mark changes dirty and schedule rebinds. Static inflate overloads create the
 * view tree from the layout resource and return the binding, and bind overloads wrap an existing
 * view. The overloads without a component pass DataBindingUtil.getDefaultComponent() to the
 * deprecated ones that accept it.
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

public abstract class PopStatusSelectOptionBinding extends ViewDataBinding {
  @NonNull
  public final TextView confirmButton;

  @NonNull
  public final TextView resetButton;

  /**
   * Read by getSelected; the subclass setter writes it and flags the change.
   */
  @Bindable
  protected boolean mSelected;

  @Bindable
  protected boolean mIsSelected;

  /**
   * _localFieldCount is how many observable fields the binding watches; the subclass passes 0.
   */
  protected PopStatusSelectOptionBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView confirmButton, TextView resetButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.confirmButton = confirmButton;
    this.resetButton = resetButton;
  }

  public abstract void setSelected(@Nullable boolean selected);

  @Nullable
  public boolean getSelected() {
    return mSelected;
  }

  public abstract void setIsSelected(@Nullable boolean isSelected);

  @Nullable
  public boolean getIsSelected() {
    return mIsSelected;
  }

  @NonNull
  public static PopStatusSelectOptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopStatusSelectOptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates pop_status_select_option into root, attaching it only when
    // attachToRoot is true, and returns the binding for the new views.
    return ViewDataBinding.<PopStatusSelectOptionBinding>inflateInternal(inflater, R.layout.pop_status_select_option, root, attachToRoot, component);
  }

  @NonNull
  public static PopStatusSelectOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopStatusSelectOptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null parent and false, so the inflated view is left detached.
    return ViewDataBinding.<PopStatusSelectOptionBinding>inflateInternal(inflater, R.layout.pop_status_select_option, null, false, component);
  }

  public static PopStatusSelectOptionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PopStatusSelectOptionBinding bind(@NonNull View view, @Nullable Object component) {
    return (PopStatusSelectOptionBinding)bind(component, view, R.layout.pop_status_select_option);
  }
}
