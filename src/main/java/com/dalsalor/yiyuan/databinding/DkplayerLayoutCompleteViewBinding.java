/*
 * Holds only a root FrameLayout for the complete view; nothing here assigns root, so callers must
 * set it first.
 */
package com.dalsalor.yiyuan.databinding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class DkplayerLayoutCompleteViewBinding implements ViewBinding {
  @NonNull
  public FrameLayout root;

  @NonNull
  @Override
  public FrameLayout getRoot() {
    return root;
  }
}
