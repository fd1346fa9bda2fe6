/*
 * Holds one bindable MessageBean.Data.Page.Result for the item_message layout and provides the
 * factories that build the binding from that layout. It exposes no views, and
 * ItemMessageBindingImpl fills them from the stored result. getResult returns whatever was last
 * passed to setResult. inflate attaches to the given parent only when attachToRoot is true, and
 * the one-argument inflate builds a detached view. bind wraps a view already inflated from
 * item_message. Overloads without a component use DataBindingUtil's default component.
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

import com.dalsalor.yiyuan.bean.message.MessageBean;
import com.norteria.kapaiougdt00.R;

public abstract class ItemMessageBinding extends ViewDataBinding {
  @Bindable
  protected MessageBean.Data.Page.Result mResult;

  /**
   * Takes no views, so callers reach the layout only through getRoot and the result variable.
   */
  protected ItemMessageBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setResult(@Nullable MessageBean.Data.Page.Result result);

  @Nullable
  public MessageBean.Data.Page.Result getResult() {
    return mResult;
  }

  @NonNull
  public static ItemMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemMessageBinding>inflateInternal(inflater, R.layout.item_message, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemMessageBinding>inflateInternal(inflater, R.layout.item_message, null, false, component);
  }

  public static ItemMessageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMessageBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from item_message.
    return (ItemMessageBinding)bind(component, view, R.layout.item_message);
  }
}
