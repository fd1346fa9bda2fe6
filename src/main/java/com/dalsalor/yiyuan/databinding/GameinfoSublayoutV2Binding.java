/*
 * Holds references to seventeen views of the second game info sublayout: two ConstraintLayouts,
 * six image views and nine text views. It declares no bindable variables and no inflate helpers,
 * so callers reach the views only through these final fields and set their content directly.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class GameinfoSublayoutV2Binding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView leftIcon;

  @NonNull
  public final ImageView rightIcon;

  @NonNull
  public final ImageView arrowIcon;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ImageView badgeIcon;

  @NonNull
  public final ImageView logoIcon;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView descText;

  @NonNull
  public final TextView tagText;

  @NonNull
  public final TextView countText;

  @NonNull
  public final TextView valueText;

  @NonNull
  public final TextView unitText;

  @NonNull
  public final TextView footerText;

  /**
   * Assigns each argument to the field of the same name. The six ImageView parameters and the nine
   * TextView parameters each share a type, so passing two in swapped order compiles yet binds each
   * field to the other view.
   */
  public GameinfoSublayoutV2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, ImageView leftIcon, ImageView rightIcon, ImageView arrowIcon,
      ImageView closeIcon, ConstraintLayout contentLayout, ImageView badgeIcon, ImageView logoIcon,
      TextView titleText, TextView subtitleText, TextView priceText, TextView descText,
      TextView tagText, TextView countText, TextView valueText, TextView unitText,
      TextView footerText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.leftIcon = leftIcon;
    this.rightIcon = rightIcon;
    this.arrowIcon = arrowIcon;
    this.closeIcon = closeIcon;
    this.contentLayout = contentLayout;
    this.badgeIcon = badgeIcon;
    this.logoIcon = logoIcon;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.priceText = priceText;
    this.descText = descText;
    this.tagText = tagText;
    this.countText = countText;
    this.valueText = valueText;
    this.unitText = unitText;
    this.footerText = footerText;
  }
}
