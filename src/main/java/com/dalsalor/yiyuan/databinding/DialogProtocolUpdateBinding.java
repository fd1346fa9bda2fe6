/*
 * Holds the nine views of the protocol-update dialog and inflates dialog_protocol_update through
 * the data-binding library, unattached and with no parent. It declares no bindable variables. A
 * subclass locates the views and passes them to the constructor in its fixed parameter order,
 * after which the fields cannot change.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norteria.kapaiougdt00.R;

public abstract class DialogProtocolUpdateBinding extends ViewDataBinding {
  @NonNull
  public final TextView agreeButton;

  @NonNull
  public final TextView cancelButton;

  @NonNull
  public final View dividerLine;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final TextView readText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final View splitView;

  @NonNull
  public final TextView protocolText;

  /**
   * Arguments are matched by position, so swapping two TextView arguments would still compile but
   * bind the wrong views.
   */
  public DialogProtocolUpdateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView agreeButton, TextView cancelButton, View dividerLine, TextView contentText,
      TextView hintText, TextView readText, TextView titleText, View splitView, TextView protocolText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.agreeButton = agreeButton;
    this.cancelButton = cancelButton;
    this.dividerLine = dividerLine;
    this.contentText = contentText;
    this.hintText = hintText;
    this.readText = readText;
    this.titleText = titleText;
    this.splitView = splitView;
    this.protocolText = protocolText;
  }

  @NonNull
  public static DialogProtocolUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with DataBindingUtil's default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogProtocolUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflated with a null parent and attachToRoot false, so the caller must attach the returned
    // root itself.
    return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_protocol_update, null, false, bindingComponent);
  }
}
