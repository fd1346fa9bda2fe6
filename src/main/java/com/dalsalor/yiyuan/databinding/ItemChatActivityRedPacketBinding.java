/*
 * Base type for the item_chat_activity_red_packet binding, exposing fifteen views as public final
 * fields: title and action texts, two ConstraintLayouts, cover and icon images, a source text,
 * three describe sections typed only as View, and the day, hour, minute, progress and header
 * texts. Inflate overloads go through ViewDataBinding.inflateInternal with this layout id and bind
 * overloads through ViewDataBinding.bind, so the concrete subclass fills every field through the
 * protected constructor. There is no bindable variable, so callers set text, images and visibility
 * directly on the fields.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norteria.kapaiougdt00.R;

public abstract class ItemChatActivityRedPacketBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView tvAction;

  @NonNull
  public final ConstraintLayout itemLayout;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ImageView ivUserCover;

  @NonNull
  public final TextView tvRedPacketSource;

  @NonNull
  public final ImageView ivIcon;

  /**
   * Typed as plain View, so only View methods such as setVisibility are available without a cast;
   * the same holds for the two fields below.
   */
  @NonNull
  public final View layoutDescribe;

  @NonNull
  public final View layoutTimeDescribe;

  @NonNull
  public final View layoutProgressDescribe;

  @NonNull
  public final TextView receiveDayText;

  @NonNull
  public final TextView receiveHoursText;

  @NonNull
  public final TextView receiveMinuteText;

  @NonNull
  public final TextView reserveProgressText;

  @NonNull
  public final TextView reserveHeaderText;

  /**
   * Arguments must come in field order, since the subclass passes them straight from numbered
   * slots of its mapped array.
   */
  protected ItemChatActivityRedPacketBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView titleText, TextView tvAction, ConstraintLayout itemLayout, ConstraintLayout contentLayout, ImageView ivUserCover, TextView tvRedPacketSource, ImageView ivIcon, View layoutDescribe, View layoutTimeDescribe, View layoutProgressDescribe, TextView receiveDayText, TextView receiveHoursText, TextView receiveMinuteText, TextView reserveProgressText, TextView reserveHeaderText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.tvAction = tvAction;
    this.itemLayout = itemLayout;
    this.contentLayout = contentLayout;
    this.ivUserCover = ivUserCover;
    this.tvRedPacketSource = tvRedPacketSource;
    this.ivIcon = ivIcon;
    this.layoutDescribe = layoutDescribe;
    this.layoutTimeDescribe = layoutTimeDescribe;
    this.layoutProgressDescribe = layoutProgressDescribe;
    this.receiveDayText = receiveDayText;
    this.receiveHoursText = receiveHoursText;
    this.receiveMinuteText = receiveMinuteText;
    this.reserveProgressText = reserveProgressText;
    this.reserveHeaderText = reserveHeaderText;
  }

  @NonNull
  public static ItemChatActivityRedPacketBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Picks up the default DataBindingComponent, which is null unless one has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemChatActivityRedPacketBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // root gives the inflated view its LayoutParams; with attachToRoot true the view is also added
    // to root, which must then be non-null.
    return ViewDataBinding.<ItemChatActivityRedPacketBinding>inflateInternal(inflater, R.layout.item_chat_activity_red_packet, root, attachToRoot, component);
  }

  @NonNull
  public static ItemChatActivityRedPacketBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component and inflates with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemChatActivityRedPacketBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Null parent and false: the view is returned detached and without a container's LayoutParams.
    return ViewDataBinding.<ItemChatActivityRedPacketBinding>inflateInternal(inflater, R.layout.item_chat_activity_red_packet, null, false, component);
  }

  public static ItemChatActivityRedPacketBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemChatActivityRedPacketBinding bind(@NonNull View view, @Nullable Object component) {
    // view should be the root of an inflated item_chat_activity_red_packet layout; the cast
    // narrows the library's generic binding to this type.
    return (ItemChatActivityRedPacketBinding)bind(component, view, R.layout.item_chat_activity_red_packet);
  }
}
