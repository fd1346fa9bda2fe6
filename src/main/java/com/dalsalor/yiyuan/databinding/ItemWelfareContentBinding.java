/*
 * Exposes the title text view of a data-binding item layout and routes every inflate and bind
 * overload into ViewDataBinding for item_welfare_content. The overloads without a component
 * parameter pass DataBindingUtil's default component. The library chooses the concrete subclass,
 * which supplies tvTitle through the protected constructor.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.norteria.kapaiougdt00.R;

/**
 * Binding for one welfare line of the game detail.
 */
public abstract class ItemWelfareContentBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvTitle;

  protected ItemWelfareContentBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ItemWelfareContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // This overload forwards root and attachToRoot unchanged and only adds the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemWelfareContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates item_welfare_content and returns its binding. When attachToRoot is
    // true, the new view is added to root.
    return ViewDataBinding.<ItemWelfareContentBinding>inflateInternal(inflater, R.layout.item_welfare_content, root, attachToRoot, component);
  }

  @NonNull
  public static ItemWelfareContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemWelfareContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // This variant always inflates detached, with a null root and attachToRoot false.
    return ViewDataBinding.<ItemWelfareContentBinding>inflateInternal(inflater, R.layout.item_welfare_content, null, false, component);
  }

  public static ItemWelfareContentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemWelfareContentBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout ID tells the library which binding to create for view. The result is cast to this
    // abstract type.
    return (ItemWelfareContentBinding)bind(component, view, R.layout.item_welfare_content);
  }
}
