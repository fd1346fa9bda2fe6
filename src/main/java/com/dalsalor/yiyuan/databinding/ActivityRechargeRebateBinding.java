/*
 * Exposes the FrameLayout held in the public, non-final rootView field as this binding's root,
 * returning whatever that field holds when getRoot is called.
 */
package com.dalsalor.yiyuan.databinding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ActivityRechargeRebateBinding implements ViewBinding {
  @NonNull
  public FrameLayout rootView;

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }
}
