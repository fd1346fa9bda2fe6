/*
 * Exposes the FrameLayout flRoot and the ImageView ivAdd of the nim_item_reply_add_emoji layout,
 * which declares no variables. Every inflate overload ends in ViewDataBinding.inflateInternal with
 * that layout id. Both bind overloads go through ViewDataBinding's bind with the same id, using
 * DataBindingUtil's default component when none is given.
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
import android.widget.ImageView;

public abstract class NimItemReplyAddEmojiBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flRoot;

  @NonNull
  public final ImageView ivAdd;

  /**
   * Keeps the views handed up by the concrete binding, so callers reach them as public fields. The
   * local field count passes unchanged to ViewDataBinding.
   */
  protected NimItemReplyAddEmojiBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout flRoot, ImageView ivAdd) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flRoot = flRoot;
    this.ivAdd = ivAdd;
  }

  @NonNull
  public static NimItemReplyAddEmojiBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NimItemReplyAddEmojiBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, root receives the inflated layout. Either way, the binding
    // returned is for the layout's own root.
    return ViewDataBinding.<NimItemReplyAddEmojiBinding>inflateInternal(inflater, R.layout.nim_item_reply_add_emoji, root, attachToRoot, component);
  }

  @NonNull
  public static NimItemReplyAddEmojiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NimItemReplyAddEmojiBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without a parent, so the caller must attach getRoot() itself.
    return ViewDataBinding.<NimItemReplyAddEmojiBinding>inflateInternal(inflater, R.layout.nim_item_reply_add_emoji, null, false, component);
  }

  public static NimItemReplyAddEmojiBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NimItemReplyAddEmojiBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding found or created for view, so view should be the root of a
    // nim_item_reply_add_emoji layout.
    return (NimItemReplyAddEmojiBinding)bind(component, view, R.layout.nim_item_reply_add_emoji);
  }
}
