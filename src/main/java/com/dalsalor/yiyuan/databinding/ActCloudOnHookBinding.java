/*
 * Exposes the title bar, its three buttons, a spacer and the ViewPager2 of the act_cloud_on_hook
 * layout, together with a bindable onHook flag. After inflation the caller sets the flag through
 * setOnHook. The subclass stores it and, on the next rebind, uses it to drive the visibility of
 * the included loading view.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.norteria.kapaiougdt00.R;

public abstract class ActCloudOnHookBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout titleLayout;
  @NonNull
  public final ImageView helpButton;
  @NonNull
  public final ImageView closeButton;
  @NonNull
  public final ImageView customerButton;
  @NonNull
  public final View spaceView;
  @NonNull
  public final ViewPager2 viewPager;
  /**
   * Stays false until setOnHook is called; it is read by the subclass during executeBindings.
   */
  @Bindable
  public boolean mOnHook;

  /**
   * closeButton comes before helpButton here, while the fields are declared the other way round,
   * so subclasses must pass arguments in this parameter order.
   */
  public ActCloudOnHookBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout titleLayout, ImageView closeButton, ImageView helpButton,
      ImageView customerButton, View spaceView, ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleLayout = titleLayout;
    this.helpButton = helpButton;
    this.closeButton = closeButton;
    this.customerButton = customerButton;
    this.spaceView = spaceView;
    this.viewPager = viewPager;
  }

  /**
   * Implementations record the value and request a rebind; the view update happens later.
   */
  public abstract void setOnHook(boolean onHook);

  @NonNull
  public static ActCloudOnHookBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must place the root view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActCloudOnHookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActCloudOnHookBinding>inflateInternal(inflater, R.layout.act_cloud_on_hook, null, false, component);
  }
}
