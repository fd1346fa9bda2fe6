/*
 * Declares the data binding type for the dialog_small_game_gift_code layout and publishes its
 * gift-code, go and copy TextViews and its close ImageView as final fields. Every inflate overload
 * ends in ViewDataBinding.inflateInternal with that layout id. Every bind overload casts the
 * result of ViewDataBinding.bind. The component-free overloads supply
 * DataBindingUtil.getDefaultComponent(), so callers normally use only those.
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

public abstract class DialogSmallGameGiftCodeBinding extends ViewDataBinding {
  @NonNull
  public final TextView giftCodeText;

  @NonNull
  public final TextView goText;

  @NonNull
  public final TextView copyText;

  @NonNull
  public final ImageView closeIcon;

  /**
   * The four views are handed in already resolved by the subclass, in the order the subclass casts
   * its slots.
   */
  protected DialogSmallGameGiftCodeBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView giftCodeText, TextView goText, TextView copyText, ImageView closeIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.giftCodeText = giftCodeText;
    this.goText = goText;
    this.copyText = copyText;
    this.closeIcon = closeIcon;
  }

  @NonNull
  public static DialogSmallGameGiftCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot true, the inflated root becomes a child of root; otherwise root only
    // shapes its layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogSmallGameGiftCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The layout id is fixed, so every binding this class produces wraps a
    // dialog_small_game_gift_code view tree.
    return ViewDataBinding.<DialogSmallGameGiftCodeBinding>inflateInternal(inflater, R.layout.dialog_small_game_gift_code, root, attachToRoot, component);
  }

  @NonNull
  public static DialogSmallGameGiftCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with neither a parent nor attachment, leaving the root for the caller to add.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogSmallGameGiftCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<DialogSmallGameGiftCodeBinding>inflateInternal(inflater, R.layout.dialog_small_game_gift_code, null, false, component);
  }

  public static DialogSmallGameGiftCodeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogSmallGameGiftCodeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on view being the root of this layout.
    return (DialogSmallGameGiftCodeBinding)bind(component, view, R.layout.dialog_small_game_gift_code);
  }
}
