/*
 * Exposes the version_text view of the layout_version_info_item layout together with one bindable
 * VersionInfoBean. It creates the binding either by inflating that layout or by attaching to a
 * view already inflated from it. All inflate and bind overloads pass the same layout id to
 * ViewDataBinding, using DataBindingUtil's default component when none is given. The bean is
 * stored here and returned by getVersionInfo; how a new bean reaches the views is left to the
 * subclass's setVersionInfo.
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

import com.dalsalor.yiyuan.bean.VersionInfoBean;
import com.norteria.kapaiougdt00.R;

public abstract class LayoutVersionInfoItemBinding extends ViewDataBinding {
  /**
   * Text view with the version_text id; the subclass writes the bean's description into it.
   */
  @NonNull
  public final TextView versionText;

  /**
   * Null until setVersionInfo is called; getVersionInfo returns it as stored.
   */
  @Bindable
  protected VersionInfoBean mVersionInfo;

  protected LayoutVersionInfoItemBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView versionText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.versionText = versionText;
  }

  public abstract void setVersionInfo(@Nullable VersionInfoBean versionInfo);

  @Nullable
  public VersionInfoBean getVersionInfo() {
    return mVersionInfo;
  }

  @NonNull
  public static LayoutVersionInfoItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutVersionInfoItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutVersionInfoItemBinding>inflateInternal(inflater, R.layout.layout_version_info_item, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutVersionInfoItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutVersionInfoItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<LayoutVersionInfoItemBinding>inflateInternal(inflater, R.layout.layout_version_info_item, null, false, component);
  }

  public static LayoutVersionInfoItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutVersionInfoItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutVersionInfoItemBinding)bind(component, view, R.layout.layout_version_info_item);
  }
}
