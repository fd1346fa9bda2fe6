/*
 * Declares the binding for the share dialog layout: a close icon, three lists for share groups,
 * share types and community management, and two dividers, all final and filled in by the subclass
 * constructor. The static factories inflate or bind that layout through the data binding runtime,
 * with the plain overloads supplying DataBindingUtil's default component.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.norteria.kapaiougdt00.R;

public abstract class DialogCommonShareBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RecyclerView rvShareGroup;

  @NonNull
  public final RecyclerView rvShareType;

  /**
   * Typed as plain View, so the layout may use any view class for the divider.
   */
  @NonNull
  public final View dividerShareType;

  @NonNull
  public final RecyclerView rvCommunityManage;

  @NonNull
  public final View dividerCommunityManage;

  /**
   * The argument order must match the subclass's calls: close icon, group list, type list, its
   * divider, management list, its divider.
   */
  protected DialogCommonShareBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivClose, RecyclerView rvShareGroup, RecyclerView rvShareType, View dividerShareType, RecyclerView rvCommunityManage, View dividerCommunityManage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivClose = ivClose;
    this.rvShareGroup = rvShareGroup;
    this.rvShareType = rvShareType;
    this.dividerShareType = dividerShareType;
    this.rvCommunityManage = rvCommunityManage;
    this.dividerCommunityManage = dividerCommunityManage;
  }

  @NonNull
  public static DialogCommonShareBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogCommonShareBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogCommonShareBinding>inflateInternal(inflater, R.layout.dialog_common_share, root, attachToRoot, component);
  }

  @NonNull
  public static DialogCommonShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogCommonShareBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent given, the root's own layout_* attributes are not turned into layout params,
    // so the caller's later addView decides them.
    return ViewDataBinding.<DialogCommonShareBinding>inflateInternal(inflater, R.layout.dialog_common_share, null, false, component);
  }

  public static DialogCommonShareBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogCommonShareBinding bind(@NonNull View view, @Nullable Object component) {
    // The runtime returns the base ViewDataBinding type, so the result is cast to this binding.
    return (DialogCommonShareBinding)bind(component, view, R.layout.dialog_common_share);
  }
}
