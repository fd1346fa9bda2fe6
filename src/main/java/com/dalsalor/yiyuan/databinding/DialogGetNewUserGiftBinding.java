/*
 * Declares the data-binding base for the new-user-gift dialog, exposing its icon, title, hint,
 * cancel, confirm and divider views as final fields. The static inflate methods go through
 * ViewDataBinding, which builds the concrete subclass for the layout, whose constructor fills
 * these fields.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norteria.kapaiougdt00.R;

public abstract class DialogGetNewUserGiftBinding extends ViewDataBinding {
  @NonNull
  public final ImageView iconView;

  @NonNull
  public final TextView cancelText;

  @NonNull
  public final TextView confirmText;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final View divider;

  /**
   * The first three arguments go straight to ViewDataBinding: the binding component, the root view
   * and how many observable local fields the subclass tracks.
   */
  public DialogGetNewUserGiftBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iconView, TextView cancelText, TextView confirmText, TextView hintText,
      TextView titleText, View divider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconView = iconView;
    this.cancelText = cancelText;
    this.confirmText = confirmText;
    this.hintText = hintText;
    this.titleText = titleText;
    this.divider = divider;
  }

  @NonNull
  public static DialogGetNewUserGiftBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the process-wide default DataBindingComponent, which may be null if none was set.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogGetNewUserGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates the layout detached, with no parent, and returns the concrete binding class the
    // library registers for this layout id.
    return ViewDataBinding.<DialogGetNewUserGiftBinding>inflateInternal(inflater, R.layout.dialog_get_new_user_gift, null, false, component);
  }
}
