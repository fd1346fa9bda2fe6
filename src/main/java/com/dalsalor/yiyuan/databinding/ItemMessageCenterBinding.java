/*
 * Abstract data-binding holder for the R.layout.item_message_center row. It exposes seven views
 * from that layout as final fields, plus a bindable MessageCenterBean that a concrete subclass
 * applies through setMessageCenter. An instance comes from an inflate overload, which inflates the
 * layout, or from bind, which wraps a view already inflated from it. Every path goes through
 * ViewDataBinding with the default binding component unless one is passed. getMessageCenter only
 * reads the stored field, so it returns null until a bean has been set.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalsalor.yiyuan.bean.message.MessageCenterBean;
import com.google.android.material.imageview.ShapeableImageView;
import com.norteria.kapaiougdt00.R;

public abstract class ItemMessageCenterBinding extends ViewDataBinding {
  @NonNull
  public final ImageView doNotDisturbIcon;

  @NonNull
  public final ShapeableImageView iconImage;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final TextView publishTimeText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView showCountText;

  @NonNull
  public final LinearLayout vgTitle;

  /**
   * The subclass's setMessageCenter writes this field, and getMessageCenter returns it; which
   * views change for a given bean is decided in the subclass.
   */
  @Bindable
  protected MessageCenterBean messageCenter;

  /**
   * The subclass supplies the view references after mapping them out of the inflated hierarchy.
   * _localFieldCount is the number of observable fields the base class tracks for change
   * notifications.
   */
  protected ItemMessageCenterBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView doNotDisturbIcon, ShapeableImageView iconImage, TextView contentText, TextView publishTimeText, TextView titleText, TextView showCountText, LinearLayout vgTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.doNotDisturbIcon = doNotDisturbIcon;
    this.iconImage = iconImage;
    this.contentText = contentText;
    this.publishTimeText = publishTimeText;
    this.titleText = titleText;
    this.showCountText = showCountText;
    this.vgTitle = vgTitle;
  }

  public abstract void setMessageCenter(@Nullable MessageCenterBean messageCenter);

  @Nullable
  public MessageCenterBean getMessageCenter() {
    return messageCenter;
  }

  /**
   * Uses the app-wide default component. With attachToRoot true the row is added to root; with
   * false, root only supplies layout parameters.
   */
  @NonNull
  public static ItemMessageCenterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMessageCenterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemMessageCenterBinding>inflateInternal(inflater, R.layout.item_message_center, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMessageCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMessageCenterBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemMessageCenterBinding>inflateInternal(inflater, R.layout.item_message_center, null, false, component);
  }

  /**
   * Wraps a view already inflated from item_message_center instead of inflating a new one. The
   * cast expects the view to come from this layout.
   */
  public static ItemMessageCenterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMessageCenterBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemMessageCenterBinding)bind(component, view, R.layout.item_message_center);
  }
}
