/*
 * Typed handle for a row showing a joined group, exposing the name text view and a bindable
 * JoinGroupObj item. Callers inflate or bind through the static factories, then call setItem. The
 * concrete subclass implements setItem and refreshes the row's views from the stored item on the
 * next binding pass. getItem simply returns what was last stored.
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

import com.dalsalor.yiyuan.bean.personal.JoinGroupObj;
import com.norteria.kapaiougdt00.R;

public abstract class ItemPersonalFilesGroupBinding extends ViewDataBinding {
  @NonNull
  public final TextView nameText;

  /**
   * Holds the last value passed to setItem; it is null until then, and null is also accepted.
   */
  @Bindable
  protected JoinGroupObj mItem;

  protected ItemPersonalFilesGroupBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView nameText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.nameText = nameText;
  }

  /**
   * Abstract so the concrete class can mark the item dirty and schedule a rebind alongside storing
   * it.
   */
  public abstract void setItem(@Nullable JoinGroupObj item);

  @Nullable
  public JoinGroupObj getItem() {
    return mItem;
  }

  @NonNull
  public static ItemPersonalFilesGroupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Default-component overload, with the same layout id and parent handling as the four-argument
    // form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPersonalFilesGroupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemPersonalFilesGroupBinding>inflateInternal(inflater, R.layout.item_personal_files_group, root, attachToRoot, component);
  }

  @NonNull
  public static ItemPersonalFilesGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPersonalFilesGroupBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemPersonalFilesGroupBinding>inflateInternal(inflater, R.layout.item_personal_files_group, null, false, component);
  }

  public static ItemPersonalFilesGroupBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPersonalFilesGroupBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemPersonalFilesGroupBinding)bind(component, view, R.layout.item_personal_files_group);
  }
}
