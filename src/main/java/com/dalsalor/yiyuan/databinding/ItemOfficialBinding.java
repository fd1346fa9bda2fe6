/*
 * Declares the data-binding type for the item_official message row: a root layout, the profile,
 * time and title texts, a red-point view, and a bindable NewMessageDetailBean. setMessageDetail is
 * abstract, so the concrete subclass stores the bean and refreshes the views from it. Both inflate
 * overloads end in inflateInternal with item_official, and the shorter one passes
 * DataBindingUtil's default component.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalsalor.yiyuan.bean.message.NewMessageDetailBean;
import com.norteria.kapaiougdt00.R;

public abstract class ItemOfficialBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView profileText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final View redPointView;

  /**
   * This field is held for the binding pass; assigning it directly schedules no rebind, unlike
   * setMessageDetail.
   */
  @Bindable
  public NewMessageDetailBean mMessageDetail;

  public ItemOfficialBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout root, TextView profileText, TextView timeText, TextView titleText,
      View redPointView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.root = root;
    this.profileText = profileText;
    this.timeText = timeText;
    this.titleText = titleText;
    this.redPointView = redPointView;
  }

  /**
   * Null is allowed; the subclass then binds null texts and passes false to both visibility
   * adapters.
   */
  public abstract void setMessageDetail(@Nullable NewMessageDetailBean messageDetail);

  @NonNull
  public static ItemOfficialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemOfficialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemOfficialBinding>inflateInternal(inflater, R.layout.item_official, root, attachToRoot, component);
  }
}
