/*
 * Declares the bindable state of the settings screen, a nullable Boolean and a
 * PositionClickCallback, and inflates R.layout.activity_setting through the data-binding runtime,
 * which supplies the concrete binding that implements the abstract setters.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norteria.kapaiougdt00.R;

import app.callback3.PositionClickCallback;

/**
 * Data-binding base for the settings screen; the generated Impl holds the views and applies
 * mChecked and mOnItemClickListener.
 */
public abstract class ActivitySettingBinding extends ViewDataBinding {
  @Bindable
  public Boolean mChecked;

  @Bindable
  public PositionClickCallback mOnItemClickListener;

  public ActivitySettingBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setChecked(@Nullable Boolean checked);

  /**
   * Returns the stored field directly; it stays null until a setter writes it.
   */
  @Nullable
  public Boolean getChecked() {
    return mChecked;
  }

  public abstract void setOnItemClickListener(@Nullable PositionClickCallback onItemClickListener);

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component set on DataBindingUtil, so callers need not pass one.
    return ActivitySettingBinding.inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the root gets no layout params from a
    // parent.
    return ViewDataBinding.<ActivitySettingBinding>inflateInternal(inflater, R.layout.activity_setting, null, false, component);
  }
}
