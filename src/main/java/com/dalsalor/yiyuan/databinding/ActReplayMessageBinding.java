/*
 * Exposes a ConstraintLayout root through the ViewBinding contract; getRoot returns whatever value
 * is currently in rootView.
 */
package com.dalsalor.yiyuan.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ActReplayMessageBinding implements ViewBinding {
  @NonNull
  public ConstraintLayout rootView;

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
