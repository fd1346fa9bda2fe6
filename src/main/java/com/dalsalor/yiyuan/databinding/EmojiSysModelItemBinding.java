/*
 * Abstract data binding for R.layout.emoji_sys_model_item that exposes a single ImageView,
 * ivEmoji, set through the protected constructor. Each static inflate and bind overload hands the
 * layout id to ViewDataBinding, which builds the concrete binding registered for that layout.
 * Overloads without a component pass DataBindingUtil.getDefaultComponent().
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

public abstract class EmojiSysModelItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivEmoji;

  /**
   * _localFieldCount is passed through to ViewDataBinding; the Impl subclass uses 0 because
   * nothing is observed.
   */
  protected EmojiSysModelItemBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivEmoji) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivEmoji = ivEmoji;
  }

  @NonNull
  public static EmojiSysModelItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component, which is null unless it has been set globally.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EmojiSysModelItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal returns the concrete subclass for this layout id, typed here as the abstract
    // binding.
    return ViewDataBinding.<EmojiSysModelItemBinding>inflateInternal(inflater, R.layout.emoji_sys_model_item, root, attachToRoot, component);
  }

  @NonNull
  public static EmojiSysModelItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EmojiSysModelItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent and false for attachment leave the item view detached, so the caller can add
    // it later.
    return ViewDataBinding.<EmojiSysModelItemBinding>inflateInternal(inflater, R.layout.emoji_sys_model_item, null, false, component);
  }

  public static EmojiSysModelItemBinding bind(@NonNull View view) {
    // Binds a view that was already inflated, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static EmojiSysModelItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows ViewDataBinding.bind's base-type result to this binding.
    return (EmojiSysModelItemBinding)bind(component, view, R.layout.emoji_sys_model_item);
  }
}
