/*
 * Declares the typed views of one network-emoji list item (an image, a margin view, a name text
 * and an add button) and a bindable selected flag whose binding logic the subclass supplies
 * through setSelected. The inflate methods build it from the network_emoji_item layout.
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

public abstract class NetworkEmojiItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivNetworkEmoji;

  @NonNull
  public final View networkEmojiMargin;

  @NonNull
  public final TextView emojiName;

  @Bindable
  public boolean selected;

  @NonNull
  public final TextView addButton;

  /**
   * Each view is stored exactly as passed, so callers must keep this parameter order.
   */
  public NetworkEmojiItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivNetworkEmoji, View networkEmojiMargin, TextView emojiName, TextView addButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivNetworkEmoji = ivNetworkEmoji;
    this.networkEmojiMargin = networkEmojiMargin;
    this.emojiName = emojiName;
    this.addButton = addButton;
  }

  public abstract void setSelected(boolean selected);

  @NonNull
  public static NetworkEmojiItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates using DataBindingUtil's current default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static NetworkEmojiItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast relies on inflateInternal returning the binding registered for network_emoji_item.
    return (NetworkEmojiItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.network_emoji_item, root,
        attachToRoot, component);
  }
}
