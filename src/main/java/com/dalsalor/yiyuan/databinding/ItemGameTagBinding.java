/*
 * Abstract binding for the game-tag item layout. It holds the bindable OrderType whose description
 * the layout shows. The static inflate and bind methods forward to ViewDataBinding, which creates
 * the view from R.layout.item_game_tag or attaches to an existing one and returns the matching
 * subclass. The overloads without a component use DataBindingUtil's default component.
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

import com.dalsalor.yiyuan.bean.details.OrderType;
import com.norteria.kapaiougdt00.R;

public abstract class ItemGameTagBinding extends ViewDataBinding {
  @Bindable
  protected OrderType mOrderType;

  protected ItemGameTagBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * The concrete subclass stores the value, marks the binding dirty and schedules a rebind.
   */
  public abstract void setOrderType(@Nullable OrderType orderType);

  @Nullable
  public OrderType getOrderType() {
    return mOrderType;
  }

  /**
   * When attachToRoot is true, the inflated view is added to root. Otherwise root only supplies
   * the layout parameters.
   */
  @NonNull
  public static ItemGameTagBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemGameTagBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout by id and returns the binding that data binding created
    // for it.
    return ViewDataBinding.<ItemGameTagBinding>inflateInternal(inflater, R.layout.item_game_tag, root, attachToRoot, component);
  }

  @NonNull
  public static ItemGameTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemGameTagBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemGameTagBinding>inflateInternal(inflater, R.layout.item_game_tag, null, false, component);
  }

  /**
   * The view must be the root of an item_game_tag layout, because the cast assumes that this
   * binding type is returned.
   */
  public static ItemGameTagBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemGameTagBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemGameTagBinding)bind(component, view, R.layout.item_game_tag);
  }
}
