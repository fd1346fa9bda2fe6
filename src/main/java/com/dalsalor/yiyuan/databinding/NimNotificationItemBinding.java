/*
 * Declares the views and three boolean state variables of a notification list item, and leaves the
 * setters abstract so that a subclass records each change and redraws. Callers get an instance
 * through inflate, which hands the layout to the data-binding runtime and receives the concrete
 * binding back. They then call setShowBadge, setSelected and setInvisible to drive the item.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norteria.kapaiougdt00.R;

public abstract class NimNotificationItemBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView badgeText;

  /**
   * The m-prefixed fields hold the last values passed to the setters, and the subclass reads them
   * when it redraws; only mSelected has a getter here.
   */
  @Bindable
  public boolean mShowBadge;

  @Bindable
  public boolean mSelected;

  @Bindable
  public boolean mInvisible;

  public NimNotificationItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout container, TextView nameText, TextView badgeText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.nameText = nameText;
    this.badgeText = badgeText;
  }

  public abstract void setShowBadge(boolean showBadge);

  public boolean isSelected() {
    return mSelected;
  }

  public abstract void setSelected(boolean selected);

  public abstract void setInvisible(boolean invisible);

  @NonNull
  public static NimNotificationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Behaves like the four-argument overload, using the default component returned by
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NimNotificationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates nim_notification_item into root, attaching it only when
    // attachToRoot is true, and returns the binding the runtime created for that layout, cast to
    // this type.
    return ViewDataBinding.<NimNotificationItemBinding>inflateInternal(inflater, R.layout.nim_notification_item, root, attachToRoot, component);
  }
}
