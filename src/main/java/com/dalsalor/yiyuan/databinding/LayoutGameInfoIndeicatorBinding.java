/*
 * Declares the binding type for the indicator layout, which carries one boolean,
 * mIndicatorSelected. Callers read it through getIndicatorSelected and write it only through the
 * abstract setter, which a subclass implements to mark the binding dirty. The static inflate and
 * bind overloads all resolve to R.layout.layout_game_info_indeicator. The overloads without a
 * component argument supply DataBindingUtil's default component and delegate to the deprecated
 * ones.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norteria.kapaiougdt00.R;

public abstract class LayoutGameInfoIndeicatorBinding extends ViewDataBinding {
  /**
   * A Java boolean field defaults to false, so an indicator reads as not selected until the setter
   * runs.
   */
  @Bindable
  protected boolean mIndicatorSelected;

  protected LayoutGameInfoIndeicatorBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Implementations must store the value and request a rebind; writing the field alone would not
   * refresh the view.
   */
  public abstract void setIndicatorSelected(@Nullable boolean indicatorSelected);

  @Nullable
  public boolean getIndicatorSelected() {
    return mIndicatorSelected;
  }

  @NonNull
  public static LayoutGameInfoIndeicatorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // The parent supplies layout params for the inflated root, and attachToRoot decides whether
    // the root is added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutGameInfoIndeicatorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and binds the result in one call, so the caller never
    // handles a bare view.
    return ViewDataBinding.<LayoutGameInfoIndeicatorBinding>inflateInternal(inflater, R.layout.layout_game_info_indeicator, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutGameInfoIndeicatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutGameInfoIndeicatorBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent and false, the root comes back detached and without parent-derived layout
    // params.
    return ViewDataBinding.<LayoutGameInfoIndeicatorBinding>inflateInternal(inflater, R.layout.layout_game_info_indeicator, null, false, component);
  }

  public static LayoutGameInfoIndeicatorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutGameInfoIndeicatorBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns a ViewDataBinding for this view and layout id; the cast narrows it to
    // this type.
    return (LayoutGameInfoIndeicatorBinding)bind(component, view, R.layout.layout_game_info_indeicator);
  }
}
