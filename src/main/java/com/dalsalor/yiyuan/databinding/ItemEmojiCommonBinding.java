/*
 * Typed entry to the item_emoji_common layout: it exposes the emoji image view as ivEmoji and
 * declares no bindable fields. Overloads without a component forward to the deprecated ones with
 * DataBindingUtil's default component. Those pass the layout id to ViewDataBinding, which inflates
 * or wraps the view and builds the concrete binding that fills ivEmoji.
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

import com.norteria.kapaiougdt00.R;

public abstract class ItemEmojiCommonBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivEmoji;

  protected ItemEmojiCommonBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivEmoji) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivEmoji = ivEmoji;
  }

  @NonNull
  public static ItemEmojiCommonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemEmojiCommonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot is passed through, so the view joins root only when it is true.
    return ViewDataBinding.<ItemEmojiCommonBinding>inflateInternal(inflater, R.layout.item_emoji_common, root, attachToRoot, component);
  }

  @NonNull
  public static ItemEmojiCommonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemEmojiCommonBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so the root gets no layout params until a container adds it.
    return ViewDataBinding.<ItemEmojiCommonBinding>inflateInternal(inflater, R.layout.item_emoji_common, null, false, component);
  }

  public static ItemEmojiCommonBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemEmojiCommonBinding bind(@NonNull View view, @Nullable Object component) {
    // Looked up by layout id; view must be the root of an item_emoji_common hierarchy for the cast
    // to hold.
    return (ItemEmojiCommonBinding)bind(component, view, R.layout.item_emoji_common);
  }
}
