/*
 * Declares the data binding for the item_my_circle layout. It holds two ShapeableImageViews, three
 * text views and the bindings of two included layouts as final fields that the subclass passes in.
 * It has no bindable variable; the subclass only forwards rebinds, invalidation and the lifecycle
 * owner to the included spot and tips bindings. Inflation goes through
 * ViewDataBinding.inflateInternal, and the three-argument overload uses the default component.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.norteria.kapaiougdt00.R;

/**
 * A data binding holder class.
 */
public abstract class ItemMyCircleBinding extends ViewDataBinding {

  @NonNull
  public final ShapeableImageView commentIcon;

  @NonNull
  public final ShapeableImageView avatarIcon;

  /**
   * Nested binding of the included spot layout. The subclass links it in, so its pending work runs
   * inside this binding's executeBindings.
   */
  @NonNull
  public final LayoutCircleSpotBinding spotLayout;

  @NonNull
  public final LayoutCircleTipsBinding tipsLayout;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final TextView messagePrefixText;

  @NonNull
  public final TextView nameText;

  public ItemMyCircleBinding(Object localVariables, View _root, int _localFieldCount,
      ShapeableImageView commentIcon, ShapeableImageView avatarIcon,
      LayoutCircleSpotBinding spotLayout, LayoutCircleTipsBinding tipsLayout,
      TextView messageText, TextView messagePrefixText, TextView nameText) {
    super(localVariables, _root, _localFieldCount);
    this.commentIcon = commentIcon;
    this.avatarIcon = avatarIcon;
    this.spotLayout = spotLayout;
    this.tipsLayout = tipsLayout;
    this.messageText = messageText;
    this.messagePrefixText = messagePrefixText;
    this.nameText = nameText;
  }

  @NonNull
  public static ItemMyCircleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemMyCircleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<ItemMyCircleBinding>inflateInternal(inflater, R.layout.item_my_circle, parent, attachToParent, component);
  }
}
