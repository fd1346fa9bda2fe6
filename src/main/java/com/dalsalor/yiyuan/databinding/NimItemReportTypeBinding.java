/*
 * Declares the views and bindable values for the nim_item_report_type layout: a RecyclerView
 * listReportType, a TextView cancel, a View confirm, and untyped content and isSelect values. The
 * setters are abstract, and the getters return the stored fields unchanged. The static inflate and
 * bind methods resolve to ViewDataBinding.inflateInternal or bind with that layout id, using
 * DataBindingUtil's default component unless one is passed.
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
import androidx.recyclerview.widget.RecyclerView;

import com.norteria.kapaiougdt00.R;

public abstract class NimItemReportTypeBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView listReportType;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final View confirm;

  /**
   * Typed as Object, so any value can be stored here. The concrete binding casts content to
   * CharSequence and isSelect to Boolean when it binds, and any other type fails there with a
   * ClassCastException.
   */
  @Bindable
  protected Object mContent;

  @Bindable
  protected Object mIsSelect;

  protected NimItemReportTypeBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView listReportType, TextView cancel, View confirm) {
    super(_bindingComponent, _root, _localFieldCount);
    this.listReportType = listReportType;
    this.cancel = cancel;
    this.confirm = confirm;
  }

  public abstract void setContent(@Nullable Object content);

  @Nullable
  public Object getContent() {
    return mContent;
  }

  public abstract void setIsSelect(@Nullable Object isSelect);

  @Nullable
  public Object getIsSelect() {
    return mIsSelect;
  }

  @NonNull
  public static NimItemReportTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NimItemReportTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated layout is added to root. In both cases the binding
    // returned is for the layout's own root view.
    return ViewDataBinding.<NimItemReportTypeBinding>inflateInternal(inflater, R.layout.nim_item_report_type, root, attachToRoot, component);
  }

  @NonNull
  public static NimItemReportTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NimItemReportTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates detached, so the caller must add getRoot() to a parent.
    return ViewDataBinding.<NimItemReportTypeBinding>inflateInternal(inflater, R.layout.nim_item_report_type, null, false, component);
  }

  public static NimItemReportTypeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NimItemReportTypeBinding bind(@NonNull View view, @Nullable Object component) {
    return (NimItemReportTypeBinding)bind(component, view, R.layout.nim_item_report_type);
  }
}
