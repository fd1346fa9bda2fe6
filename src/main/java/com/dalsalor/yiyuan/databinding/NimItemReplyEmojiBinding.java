/*
 * Declares handles for the nim_item_reply_emoji layout: a nickname text, a reply emoji image, an
 * emoji container, a reply text and a vSpace view, with no bindable variables. The inflate
 * overloads funnel into ViewDataBinding.inflateInternal with that layout id, and the bind
 * overloads into ViewDataBinding's bind. Both fall back to DataBindingUtil's default component
 * when the caller passes none.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norteria.kapaiougdt00.R;
import android.widget.LinearLayout;

public abstract class NimItemReplyEmojiBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvNickName;

  @NonNull
  public final ImageView ivReplyEmoji;

  @NonNull
  public final LinearLayout llEmoji;

  @NonNull
  public final TextView tvReply;

  @NonNull
  public final View vSpace;

  /**
   * The view parameters are plain positional arguments, and the two TextView ones could be swapped
   * without a type error. The caller must pass them in exactly this order.
   */
  protected NimItemReplyEmojiBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvNickName, ImageView ivReplyEmoji, LinearLayout llEmoji, TextView tvReply, View vSpace) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvNickName = tvNickName;
    this.ivReplyEmoji = ivReplyEmoji;
    this.llEmoji = llEmoji;
    this.tvReply = tvReply;
    this.vSpace = vSpace;
  }

  @NonNull
  public static NimItemReplyEmojiBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates with the default component. The four-argument overload is deprecated, so this is
    // the overload callers should use.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NimItemReplyEmojiBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<NimItemReplyEmojiBinding>inflateInternal(inflater, R.layout.nim_item_reply_emoji, root, attachToRoot, component);
  }

  @NonNull
  public static NimItemReplyEmojiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NimItemReplyEmojiBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the inflated layout gets no layout params from a parent until the
    // caller adds it somewhere.
    return ViewDataBinding.<NimItemReplyEmojiBinding>inflateInternal(inflater, R.layout.nim_item_reply_emoji, null, false, component);
  }

  public static NimItemReplyEmojiBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NimItemReplyEmojiBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts whatever binding ViewDataBinding's bind returns for view and this layout id, so view
    // must come from nim_item_reply_emoji.
    return (NimItemReplyEmojiBinding)bind(component, view, R.layout.nim_item_reply_emoji);
  }
}
