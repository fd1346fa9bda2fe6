/*
 * Declares the binding for the dialog_shortcut_gift layout: final references to the gift code
 * text, close icon, title and copy text, with no bindable variables. Every inflate and bind
 * overload resolves through ViewDataBinding with that layout id. The variants without a component
 * use DataBindingUtil's default component, and the forms that take a component are deprecated.
 */
package com.game.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.game.sdk.R;

public abstract class DialogShortcutGiftBinding extends ViewDataBinding {
  @NonNull
  public final TextView giftCode;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvCopy;

  /**
   * Stores views the subclass has already mapped. _localFieldCount goes to ViewDataBinding
   * unchanged, and the view references are final.
   */
  public DialogShortcutGiftBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView giftCode, ImageView ivClose, TextView title, TextView tvCopy) {
    super(_bindingComponent, _root, _localFieldCount);
    this.giftCode = giftCode;
    this.ivClose = ivClose;
    this.title = title;
    this.tvCopy = tvCopy;
  }

  @NonNull
  public static DialogShortcutGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When root is given, it supplies the layout parameters, and attachToRoot decides whether the
    // inflated view is added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogShortcutGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogShortcutGiftBinding>inflateInternal(inflater, R.layout.dialog_shortcut_gift, root, attachToRoot, component);
  }

  @NonNull
  public static DialogShortcutGiftBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must add the root view itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogShortcutGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogShortcutGiftBinding>inflateInternal(inflater, R.layout.dialog_shortcut_gift, null, false, component);
  }

  /**
   * The view must come from dialog_shortcut_gift, because binding is keyed by that layout id.
   */
  public static DialogShortcutGiftBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogShortcutGiftBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogShortcutGiftBinding)bind(component, view, R.layout.dialog_shortcut_gift);
  }
}
