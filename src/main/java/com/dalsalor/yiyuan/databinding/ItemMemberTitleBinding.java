/*
 * Exposes the title TextView of item_member_title and holds one bindable value, data, typed as
 * Object so any item can be passed in. ItemMemberTitleBindingImpl decides which types produce
 * text. getData returns exactly what was stored. The static inflate overloads build the binding
 * from item_member_title, attaching to a parent only when attachToRoot is true. They use
 * DataBindingUtil's default component when none is given. bind wraps a view already inflated from
 * that layout.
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

public abstract class ItemMemberTitleBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleText;

  @Bindable
  protected Object mData;

  protected ItemMemberTitleBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    // Assigned once from the constructor argument and never changed afterwards.
    this.titleText = titleText;
  }

  public abstract void setData(@Nullable Object data);

  @Nullable
  public Object getData() {
    return mData;
  }

  @NonNull
  public static ItemMemberTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMemberTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemMemberTitleBinding>inflateInternal(inflater, R.layout.item_member_title, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMemberTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMemberTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemMemberTitleBinding>inflateInternal(inflater, R.layout.item_member_title, null, false, component);
  }

  public static ItemMemberTitleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMemberTitleBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from item_member_title.
    return (ItemMemberTitleBinding)bind(component, view, R.layout.item_member_title);
  }
}
