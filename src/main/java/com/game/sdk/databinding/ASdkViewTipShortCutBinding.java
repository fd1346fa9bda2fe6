/*
 * Declares the binding contract for the a_sdk_view_tip_short_cut tip layout. It holds final
 * references to the tip group, title, content, button and two arrow images, plus one bindable
 * flag, isLeft, which a concrete subclass turns into arrow visibility. Callers get an instance
 * only through the static inflate or bind methods, and each of them ends in ViewDataBinding's
 * inflateInternal or bind with that layout id. The overloads without a component argument pass
 * DataBindingUtil's default component. After that, a caller sets isLeft with setIsLeft and the
 * subclass schedules the view update.
 */
package com.game.sdk.databinding;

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

import com.game.sdk.R;

public abstract class ASdkViewTipShortCutBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnKnow;

  @NonNull
  public final ConstraintLayout clTipGroup;

  @NonNull
  public final TextView tvTipContent;

  @NonNull
  public final TextView tvTipTitle;

  @NonNull
  public final ImageView vArrowLeft;

  @NonNull
  public final ImageView vArrowRight;

  @Bindable
  protected boolean mIsLeft;

  /**
   * Receives views the subclass has already located, and passes _localFieldCount straight to
   * ViewDataBinding. Each reference is stored once and is final afterwards.
   */
  public ASdkViewTipShortCutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnKnow, ConstraintLayout clTipGroup, TextView tvTipContent, TextView tvTipTitle,
      ImageView vArrowLeft, ImageView vArrowRight) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnKnow = btnKnow;
    this.clTipGroup = clTipGroup;
    this.tvTipContent = tvTipContent;
    this.tvTipTitle = tvTipTitle;
    this.vArrowLeft = vArrowLeft;
    this.vArrowRight = vArrowRight;
  }

  /**
   * The implementation also sets a dirty bit and requests a rebind. Assigning mIsLeft alone would
   * leave the arrows unchanged until some other rebind happens.
   */
  public abstract void setIsLeft(boolean isLeft);

  /**
   * Returns the last value passed to setIsLeft, which is false until one has been set.
   */
  public boolean getIsLeft() {
    return mIsLeft;
  }

  @NonNull
  public static ASdkViewTipShortCutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ASdkViewTipShortCutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ASdkViewTipShortCutBinding>inflateInternal(inflater, R.layout.a_sdk_view_tip_short_cut, root, attachToRoot, component);
  }

  @NonNull
  public static ASdkViewTipShortCutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ASdkViewTipShortCutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ASdkViewTipShortCutBinding>inflateInternal(inflater, R.layout.a_sdk_view_tip_short_cut, null, false, component);
  }

  /**
   * The view must be the root of an inflated a_sdk_view_tip_short_cut layout, because the lookup
   * is keyed by that layout id.
   */
  public static ASdkViewTipShortCutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ASdkViewTipShortCutBinding bind(@NonNull View view, @Nullable Object component) {
    return (ASdkViewTipShortCutBinding)bind(component, view, R.layout.a_sdk_view_tip_short_cut);
  }
}
