/*
 * Declares the data-binding contract for the item_share_group layout, with one bindable group
 * value typed as Object. Any value can therefore be stored, and the subclass decides what it can
 * display. The inflate and bind overloads without a component pass
 * DataBindingUtil.getDefaultComponent() to their deprecated siblings. Those siblings hand the
 * item_share_group layout id to ViewDataBinding, which inflates the layout or attaches to an
 * existing view.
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

public abstract class ItemShareGroupBinding extends ViewDataBinding {
  @Bindable
  protected Object mGroupInfo;

  protected ItemShareGroupBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setGroupInfo(@Nullable Object groupInfo);

  @Nullable
  public Object getGroupInfo() {
    return mGroupInfo;
  }

  @NonNull
  public static ItemShareGroupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemShareGroupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false the root only lends layout parameters; with true the inflated layout
    // is added to it.
    return ViewDataBinding.<ItemShareGroupBinding>inflateInternal(inflater, R.layout.item_share_group, root, attachToRoot, component);
  }

  @NonNull
  public static ItemShareGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemShareGroupBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is passed, so the root has no parent layout parameters until it is added
    // somewhere.
    return ViewDataBinding.<ItemShareGroupBinding>inflateInternal(inflater, R.layout.item_share_group, null, false, component);
  }

  public static ItemShareGroupBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemShareGroupBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an inflated item_share_group layout for the cast to hold.
    return (ItemShareGroupBinding)bind(component, view, R.layout.item_share_group);
  }
}
