/*
 * Wraps one LinearLayout as a ViewBinding root; getRoot returns lin_, which nothing in this class
 * assigns.
 */
package com.dalsalor.yiyuan.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ActGiftListBinding implements ViewBinding {
  @NonNull
  public LinearLayout lin_;

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return lin_;
  }

}
