/*
 * Exposes a LinearLayout as a view-binding root; getRoot returns whatever the public rootView
 * field currently holds.
 */
package com.dalsalor.yiyuan.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ItemRecomTopicBinding implements ViewBinding {
  @NonNull
  public LinearLayout rootView;

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
