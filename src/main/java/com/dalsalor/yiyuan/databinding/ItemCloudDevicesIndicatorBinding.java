/*
 * Binding for item_cloud_devices_indicator, a layout with no ID-bearing views and one bindable
 * boolean, selected. Callers change it through the abstract setSelected and read it back with
 * getSelected. ItemCloudDevicesIndicatorBindingImpl implements setSelected by storing the value,
 * flagging it dirty and requesting a rebind. The inflate and bind overloads all resolve through
 * the data binding runtime with the same layout ID.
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

public abstract class ItemCloudDevicesIndicatorBinding extends ViewDataBinding {
  /**
   * Backing value for the selected variable. It is false until setSelected runs, and the Impl
   * reads it when it colours the root view.
   */
  @Bindable
  protected boolean mSelected;

  /**
   * No view fields are passed because the layout exposes none by ID.
   */
  protected ItemCloudDevicesIndicatorBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * The Impl stores the value in mSelected, marks it dirty, notifies observers and requests a
   * rebind.
   */
  public abstract void setSelected(@Nullable boolean selected);

  /**
   * Returns the last value passed to setSelected, even if the rebind that draws it is still
   * pending.
   */
  @Nullable
  public boolean getSelected() {
    return mSelected;
  }

  /**
   * Uses the default DataBindingComponent; with attachToRoot false, root only supplies layout
   * parameters.
   */
  @NonNull
  public static ItemCloudDevicesIndicatorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCloudDevicesIndicatorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemCloudDevicesIndicatorBinding>inflateInternal(inflater, R.layout.item_cloud_devices_indicator, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent; the caller must attach the returned root.
   */
  @NonNull
  public static ItemCloudDevicesIndicatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCloudDevicesIndicatorBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemCloudDevicesIndicatorBinding>inflateInternal(inflater, R.layout.item_cloud_devices_indicator, null, false, component);
  }

  /**
   * The lookup is keyed by item_cloud_devices_indicator, so view should be the root of that
   * layout.
   */
  public static ItemCloudDevicesIndicatorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCloudDevicesIndicatorBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemCloudDevicesIndicatorBinding)bind(component, view, R.layout.item_cloud_devices_indicator);
  }
}
