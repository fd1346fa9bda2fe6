/*
 * Declares the view handles and three bindable flags for the permission dialog layout, plus static
 * entry points that inflate the layout through the data-binding library. Subclasses locate the
 * views and pass them to the constructor, which makes them final fields. The three abstract
 * setters are implemented in DialogPermissionAuthBindingImpl, which stores each flag, marks it
 * dirty and asks for a rebind, so the views that depend on a flag change only when the binding
 * next executes.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norteria.kapaiougdt00.R;

public abstract class DialogPermissionAuthBinding extends ViewDataBinding {
  @NonNull
  public final ImageView iconView;

  @NonNull
  public final ImageView arrowIcon;

  @NonNull
  public final ImageView logoIcon;

  @NonNull
  public final View dividerView;

  @NonNull
  public final TextView noButton;

  @NonNull
  public final TextView okButton;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final TextView tipText;

  @NonNull
  public final TextView ctaText;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final TextView footerText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final View spaceView;

  /**
   * Backing value for setAgreeChecked; the subclass writes it before setting its dirty bit and
   * reads it once per rebind.
   */
  @Bindable
  public boolean mIsAgreeChecked;

  /**
   * Backing value for setLinkVisible, read on each rebind after the dirty mask has been cleared.
   */
  @Bindable
  public boolean mIsLinkVisible;

  /**
   * Backing value for setPrimaryEnabled; a plain field, so a direct write without the setter marks
   * nothing dirty and triggers no rebind.
   */
  @Bindable
  public boolean mIsPrimaryEnabled;

  @NonNull
  public final TextView yesButton;

  /**
   * The view parameters are matched by position, so a subclass must pass each located view in the
   * slot of the field it fills. None of the arguments is checked for null, despite the
   * annotations.
   */
  public DialogPermissionAuthBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iconView, ImageView arrowIcon, ImageView logoIcon, View dividerView,
      TextView noButton, TextView okButton, TextView subtitleText, TextView descriptionText,
      TextView tipText, TextView ctaText, TextView hintText, TextView footerText,
      TextView titleText, View spaceView, TextView yesButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconView = iconView;
    this.arrowIcon = arrowIcon;
    this.logoIcon = logoIcon;
    this.dividerView = dividerView;
    this.noButton = noButton;
    this.okButton = okButton;
    this.subtitleText = subtitleText;
    this.descriptionText = descriptionText;
    this.tipText = tipText;
    this.ctaText = ctaText;
    this.hintText = hintText;
    this.footerText = footerText;
    this.titleText = titleText;
    this.spaceView = spaceView;
    this.yesButton = yesButton;
  }

  public abstract void setPrimaryEnabled(boolean isPrimaryEnabled);

  @NonNull
  public static DialogPermissionAuthBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the two-argument form with DataBindingUtil's default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogPermissionAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates dialog_permission_auth with a null parent and attachToRoot false, so the caller
    // must add the returned root to its dialog or container.
    return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_permission_auth, null, false, bindingComponent);
  }

  public abstract void setAgreeChecked(boolean isAgreeChecked);

  public abstract void setLinkVisible(boolean isLinkVisible);
}
