/*
 * Holds typed references to the five views of an article link item: app icon, rounded image,
 * title, description and a split view. They are assigned once through the constructor, which the
 * concrete subclass calls after locating them. The class has no inflate method or variables of its
 * own; creation and rebinding live in the subclass.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.dalsalor.common.view.RoundImageView;

public abstract class NimArticleLinkItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView appIcon;

  @NonNull
  public final RoundImageView imageView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView descText;

  @NonNull
  public final View splitView;

  public NimArticleLinkItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView appIcon, RoundImageView imageView, TextView titleText, TextView descText,
      View splitView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appIcon = appIcon;
    this.imageView = imageView;
    this.titleText = titleText;
    this.descText = descText;
    this.splitView = splitView;
  }
}
