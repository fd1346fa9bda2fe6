/*
 * Declares the data-binding base for the reserve game tip dialog. It holds seventeen child views
 * received through the constructor and four bindable boolean flags for title, content, buttons and
 * icon. inflate delegates to inflateInternal with the default component, no parent and no
 * attachment. The flags are meant to change through abstract setters, so the concrete binding can
 * react to each change.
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

public abstract class DialogReserveGameTipBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvNote;

  @NonNull
  public final TextView tvRule;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvGame;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvTag;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvExtra;

  @NonNull
  public final TextView tvFooter;

  /**
   * All four flags start false until their setters run. Only title and buttons have getters here;
   * content and icon are reachable only through their fields.
   */
  @Bindable
  public boolean mTitleVisible;

  @Bindable
  public boolean mContentVisible;

  @Bindable
  public boolean mButtonsVisible;

  @Bindable
  public boolean mIconVisible;

  /**
   * Views are stored exactly as passed, so a caller that supplies them in a different order binds
   * the wrong view to each field.
   */
  public DialogReserveGameTipBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivClose, TextView tvTitle, TextView tvContent, TextView tvConfirm, TextView tvCancel,
      TextView tvHint, TextView tvSubtitle, TextView tvNote, TextView tvRule, TextView tvDesc,
      TextView tvTime, TextView tvGame, TextView tvPrice, TextView tvTag, TextView tvStatus,
      TextView tvExtra, TextView tvFooter) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivClose = ivClose;
    this.tvTitle = tvTitle;
    this.tvContent = tvContent;
    this.tvConfirm = tvConfirm;
    this.tvCancel = tvCancel;
    this.tvHint = tvHint;
    this.tvSubtitle = tvSubtitle;
    this.tvNote = tvNote;
    this.tvRule = tvRule;
    this.tvDesc = tvDesc;
    this.tvTime = tvTime;
    this.tvGame = tvGame;
    this.tvPrice = tvPrice;
    this.tvTag = tvTag;
    this.tvStatus = tvStatus;
    this.tvExtra = tvExtra;
    this.tvFooter = tvFooter;
  }

  public abstract void setTitleVisible(boolean titleVisible);

  /**
   * Returns the last value stored in mTitleVisible, or false if no value has been set.
   */
  @Nullable
  public boolean getTitleVisible() {
    return mTitleVisible;
  }

  public abstract void setContentVisible(boolean contentVisible);

  public abstract void setButtonsVisible(boolean buttonsVisible);

  @Nullable
  public boolean getButtonsVisible() {
    return mButtonsVisible;
  }

  public abstract void setIconVisible(boolean iconVisible);

  @NonNull
  public static DialogReserveGameTipBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component registered with DataBindingUtil, which is null unless one has
    // been set.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogReserveGameTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates unattached and returns the concrete binding that inflateInternal creates for this
    // layout.
    return ViewDataBinding.<DialogReserveGameTipBinding>inflateInternal(inflater, R.layout.dialog_reserve_game_tip, null, false, component);
  }
}
