/*
 * Exposes a layout root as a LinearLayout through the ViewBinding interface; getRoot returns the
 * rootView field as it stands, or null if nothing has assigned it.
 */
package com.dalsalor.yiyuan.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ActVoucherListBinding implements ViewBinding {
  @NonNull
  public LinearLayout rootView;

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

}
