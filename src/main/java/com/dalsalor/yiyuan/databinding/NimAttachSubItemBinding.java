/*
 * Declares the data-binding holder for a sub-item layout with an app icon, a rounded image, a
 * title and a split line. The concrete subclass supplies the view instances through the
 * constructor and implements the binding behaviour.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.dalsalor.common.view.RoundImageView;

public abstract class NimAttachSubItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView appIcon;

  @NonNull
  public final RoundImageView image;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final View splitLine;

  /**
   * _localFieldCount is passed to ViewDataBinding, which sizes its table of observed fields from
   * it.
   */
  public NimAttachSubItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView appIcon, RoundImageView image, TextView titleText, View splitLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appIcon = appIcon;
    this.image = image;
    this.titleText = titleText;
    this.splitLine = splitLine;
  }
}
