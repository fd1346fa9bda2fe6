/*
 * Exposes a ConstraintLayout as a view binding's root, and getRoot returns the mutable rootView
 * field as is.
 */
package com.dalsalor.yiyuan.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class LayoutShortCutGuideBinding implements ViewBinding {

  @NonNull
  public ConstraintLayout rootView;

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
