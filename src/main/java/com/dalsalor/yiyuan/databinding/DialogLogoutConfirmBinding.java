/*
 * Declares the data-binding type for the logout confirmation dialog layout, exposing its seven
 * id'd views as final fields that a concrete subclass fills through the constructor. Both inflate
 * methods end in ViewDataBinding.inflateInternal, which inflates the layout without a parent and
 * returns the binding class the data binding mapper registers for that layout.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norteria.kapaiougdt00.R;

public abstract class DialogLogoutConfirmBinding extends ViewDataBinding {
  @NonNull
  public final TextView cancel;

  @NonNull
  public final LinearLayout llConfirm;

  @NonNull
  public final TextView next;

  @NonNull
  public final NestedScrollView scroll;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView nextButton;

  @NonNull
  public final TextView titleText;

  /**
   * Views are assigned by parameter name, so a subclass must pass them in exactly this order; the
   * first three arguments go straight to ViewDataBinding.
   */
  public DialogLogoutConfirmBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView cancel, LinearLayout llConfirm, TextView next, NestedScrollView scroll,
      TextView tvTitle, TextView nextButton, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancel = cancel;
    this.llConfirm = llConfirm;
    this.next = next;
    this.scroll = scroll;
    this.tvTitle = tvTitle;
    this.nextButton = nextButton;
    this.titleText = titleText;
  }

  @NonNull
  public static DialogLogoutConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the process-wide default component held by DataBindingUtil, which is null unless one
    // was set.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogLogoutConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToParent false, so the caller must add the returned root
    // to a view tree itself.
    return ViewDataBinding.<DialogLogoutConfirmBinding>inflateInternal(inflater, R.layout.dialog_logout_confirm, null, false, component);
  }
}
