/*
 * Exposes a single LinearLayout, llRoot, from the nim_item_reply_load_emoji layout, which defines
 * no variables. Two inflate overloads and one bind overload fill in DataBindingUtil's default
 * component and forward to their deprecated counterparts. Those call
 * ViewDataBinding.inflateInternal or bind with the layout id.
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
import android.widget.LinearLayout;

public abstract class NimItemReplyLoadEmojiBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llRoot;

  /**
   * llRoot is a child found by id, separate from the binding's root view, which ViewDataBinding
   * holds.
   */
  protected NimItemReplyLoadEmojiBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout llRoot) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llRoot = llRoot;
  }

  @NonNull
  public static NimItemReplyLoadEmojiBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NimItemReplyLoadEmojiBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the layout is added to root. The binding returned is for the
    // layout's own root regardless.
    return ViewDataBinding.<NimItemReplyLoadEmojiBinding>inflateInternal(inflater, R.layout.nim_item_reply_load_emoji, root, attachToRoot, component);
  }

  @NonNull
  public static NimItemReplyLoadEmojiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NimItemReplyLoadEmojiBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<NimItemReplyLoadEmojiBinding>inflateInternal(inflater, R.layout.nim_item_reply_load_emoji, null, false, component);
  }

  public static NimItemReplyLoadEmojiBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NimItemReplyLoadEmojiBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding for view, so view should be the root of a nim_item_reply_load_emoji
    // layout.
    return (NimItemReplyLoadEmojiBinding)bind(component, view, R.layout.nim_item_reply_load_emoji);
  }
}
