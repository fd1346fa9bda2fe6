/*
 * Abstract base for the emoji item layout's binding. It exposes one image view and a bindable
 * emoji string whose setter a subclass implements. The inflate methods inflate nim_item_emoji and
 * return the binding typed as this class.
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

public abstract class NimItemEmojiBinding extends ViewDataBinding {
  @NonNull
  public final ImageView emojiImage;

  @Bindable
  public String mEmoji;

  public NimItemEmojiBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView emojiImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emojiImage = emojiImage;
  }

  /**
   * Implementations store the value and schedule a rebind that later draws it into emojiImage.
   */
  public abstract void setEmoji(@Nullable String emoji);

  @NonNull
  public static NimItemEmojiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static NimItemEmojiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Returns the binding that data binding creates for the inflated layout, typed as this class.
    return ViewDataBinding.<NimItemEmojiBinding>inflateInternal(inflater, R.layout.nim_item_emoji, root, attachToRoot, component);
  }
}
