/*
 * Declares the data-binding handle for the nim_emoji_img_item layout, which exposes one ImageView
 * field and no bound variables. The inflate and bind factories all route to ViewDataBinding with
 * this layout id, and overloads without a component use DataBindingUtil's default component. The
 * generated subclass supplies the ImageView through this constructor, so callers read emojiImage
 * directly.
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
import android.widget.ImageView;

public abstract class NimEmojiImgItemBinding extends ViewDataBinding {
  /**
   * The view found by the emoji_image id. It is set once in the constructor and never reassigned.
   */
  @NonNull
  public final ImageView emojiImage;

  protected NimEmojiImgItemBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView emojiImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emojiImage = emojiImage;
  }

  @NonNull
  public static NimEmojiImgItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates with the default component, so both root-taking overloads yield the same binding.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NimEmojiImgItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<NimEmojiImgItemBinding>inflateInternal(inflater, R.layout.nim_emoji_img_item, root, attachToRoot, component);
  }

  @NonNull
  public static NimEmojiImgItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NimEmojiImgItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<NimEmojiImgItemBinding>inflateInternal(inflater, R.layout.nim_emoji_img_item, null, false, component);
  }

  public static NimEmojiImgItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NimEmojiImgItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding for a view already inflated from this layout, cast to this type.
    return (NimEmojiImgItemBinding)bind(component, view, R.layout.nim_emoji_img_item);
  }
}
