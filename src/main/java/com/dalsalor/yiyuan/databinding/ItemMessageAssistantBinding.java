/*
 * Holds one bindable NewMessageDetailBean, result, for the item_message_assistant layout and
 * builds the binding from that layout. No views are exposed as fields.
 * ItemMessageAssistantBindingImpl keeps its own references and fills them from result. getResult
 * returns the stored bean. The inflate overloads attach to a parent only when attachToRoot is
 * true. They fall back to DataBindingUtil's default component when none is passed. bind wraps a
 * view already inflated from this layout.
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

import com.dalsalor.yiyuan.bean.message.NewMessageDetailBean;
import com.norteria.kapaiougdt00.R;

public abstract class ItemMessageAssistantBinding extends ViewDataBinding {
  @Bindable
  protected NewMessageDetailBean mResult;

  /**
   * Takes no views, so callers reach the layout only through getRoot and the result variable.
   */
  protected ItemMessageAssistantBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setResult(@Nullable NewMessageDetailBean result);

  @Nullable
  public NewMessageDetailBean getResult() {
    return mResult;
  }

  @NonNull
  public static ItemMessageAssistantBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMessageAssistantBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemMessageAssistantBinding>inflateInternal(inflater, R.layout.item_message_assistant, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMessageAssistantBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMessageAssistantBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemMessageAssistantBinding>inflateInternal(inflater, R.layout.item_message_assistant, null, false, component);
  }

  public static ItemMessageAssistantBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMessageAssistantBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from item_message_assistant.
    return (ItemMessageAssistantBinding)bind(component, view, R.layout.item_message_assistant);
  }
}
