/*
 * Exposes one FrameLayout, flRoot, from the nim_item_topic_reply_message layout, which declares no
 * variables. The non-deprecated inflate and bind overloads fill in DataBindingUtil's default
 * component. They forward to deprecated overloads that call ViewDataBinding.inflateInternal or
 * bind with that layout id.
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
import android.widget.FrameLayout;

public abstract class NimItemTopicReplyMessageBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flRoot;

  /**
   * Stores the view passed by the concrete binding. The local field count goes unchanged to
   * ViewDataBinding.
   */
  protected NimItemTopicReplyMessageBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout flRoot) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flRoot = flRoot;
  }

  @NonNull
  public static NimItemTopicReplyMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NimItemTopicReplyMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated layout is added to root. The binding returned
    // belongs to the layout's own root.
    return ViewDataBinding.<NimItemTopicReplyMessageBinding>inflateInternal(inflater, R.layout.nim_item_topic_reply_message, root, attachToRoot, component);
  }

  @NonNull
  public static NimItemTopicReplyMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NimItemTopicReplyMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<NimItemTopicReplyMessageBinding>inflateInternal(inflater, R.layout.nim_item_topic_reply_message, null, false, component);
  }

  public static NimItemTopicReplyMessageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NimItemTopicReplyMessageBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts whatever binding ViewDataBinding's bind returns for view and the
    // nim_item_topic_reply_message id, so view should come from that layout.
    return (NimItemTopicReplyMessageBinding)bind(component, view, R.layout.nim_item_topic_reply_message);
  }
}
