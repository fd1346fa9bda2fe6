/*
 * Abstract base for the group item layout's binding. It holds no view fields, only a bindable
 * group name and muted flag with getters, and leaves the setters to a subclass. The inflate
 * methods inflate nim_item_group and return the binding typed as this class.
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

public abstract class NimItemGroupBinding extends ViewDataBinding {
  @Bindable
  public String mGroupName;

  /**
   * Defaults to false until setMuted is called.
   */
  @Bindable
  public boolean mMuted;

  /**
   * No views are passed in; the subclass keeps its own references to the bound views.
   */
  public NimItemGroupBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setGroupName(@Nullable String groupName);

  @Nullable
  public String getGroupName() {
    return mGroupName;
  }

  public abstract void setMuted(boolean muted);

  public boolean getMuted() {
    return mMuted;
  }

  @NonNull
  public static NimItemGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static NimItemGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<NimItemGroupBinding>inflateInternal(inflater, R.layout.nim_item_group, root, attachToRoot, component);
  }
}
