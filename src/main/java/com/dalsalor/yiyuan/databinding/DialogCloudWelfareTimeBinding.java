/*
 * Holds typed references to the views of the dialog_cloud_welfare_time layout so callers can reach
 * them without looking them up by id. A subclass passes the views in through the constructor, and
 * the static inflate methods build the layout and return that binding. No variables are declared
 * as bindable, so outside code sets the view contents directly.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norteria.kapaiougdt00.R;

public abstract class DialogCloudWelfareTimeBinding extends ViewDataBinding {
  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final ImageView finishIcon;

  @NonNull
  public final LinearLayout tipsRoot;

  @NonNull
  public final TextView freeLeftText;

  @NonNull
  public final TextView freeRightText;

  @NonNull
  public final TextView freeTimeText;

  @NonNull
  public final TextView titleText;
  @NonNull
  public final TextView tipsText;


  /**
   * Each view argument goes into a final field as given. The other three arguments go to
   * ViewDataBinding unchanged.
   */
  public DialogCloudWelfareTimeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView closeIcon, ImageView finishIcon, LinearLayout tipsRoot, TextView freeLeftText,
      TextView freeRightText, TextView freeTimeText, TextView titleText, TextView tipsText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeIcon = closeIcon;
    this.finishIcon = finishIcon;
    this.tipsRoot = tipsRoot;
    this.freeLeftText = freeLeftText;
    this.freeRightText = freeRightText;
    this.freeTimeText = freeTimeText;
    this.titleText = titleText;
    this.tipsText = tipsText;
  }

  @NonNull
  public static DialogCloudWelfareTimeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes the default binding component, which is null when none has been set.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogCloudWelfareTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The layout is inflated with no parent and attachToRoot false, so the caller must add the
    // root view to a dialog or container itself.
    return ViewDataBinding.<DialogCloudWelfareTimeBinding>inflateInternal(inflater, R.layout.dialog_cloud_welfare_time, null, false, component);
  }
}
