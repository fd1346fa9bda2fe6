/*
 * Base type for the item_chat_activity binding, exposing its title, action, describe and rule text
 * views, three image views and a ConstraintLayout as public final fields. Each inflate overload
 * ends in ViewDataBinding.inflateInternal with this layout id, and each bind overload in
 * ViewDataBinding.bind, so the concrete subclass the data binding library maps to this layout
 * fills the fields through the protected constructor. No bindable variable is declared, so callers
 * fill the views by hand through the fields.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norteria.kapaiougdt00.R;

public abstract class ItemChatActivityBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView tvAction;

  @NonNull
  public final ImageView ivActivityView;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvDescribe;

  @NonNull
  public final ImageView ivTag;

  @NonNull
  public final TextView tvRule;

  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * The views arrive already found and cast by the subclass; this only stores them, and
   * _localFieldCount tells ViewDataBinding how many observable fields to watch.
   */
  protected ItemChatActivityBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView titleText, TextView tvAction, ImageView ivActivityView, ImageView ivIcon, TextView tvDescribe, ImageView ivTag, TextView tvRule, ConstraintLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.tvAction = tvAction;
    this.ivActivityView = ivActivityView;
    this.ivIcon = ivIcon;
    this.tvDescribe = tvDescribe;
    this.ivTag = ivTag;
    this.tvRule = tvRule;
    this.rootLayout = rootLayout;
  }

  @NonNull
  public static ItemChatActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default DataBindingComponent, which is null unless one has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemChatActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // root supplies the LayoutParams and, when attachToRoot is true, also receives the view, so it
    // must then be non-null.
    return ViewDataBinding.<ItemChatActivityBinding>inflateInternal(inflater, R.layout.item_chat_activity, root, attachToRoot, component);
  }

  @NonNull
  public static ItemChatActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemChatActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent, so the view comes back detached and without a container's LayoutParams.
    return ViewDataBinding.<ItemChatActivityBinding>inflateInternal(inflater, R.layout.item_chat_activity, null, false, component);
  }

  public static ItemChatActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemChatActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // view should be the root of an inflated item_chat_activity layout; the cast narrows the
    // library's generic binding to this type.
    return (ItemChatActivityBinding)bind(component, view, R.layout.item_chat_activity);
  }
}
