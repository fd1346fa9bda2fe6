/*
 * Exposes a LinearLayout root through ViewBinding; rootLayout has no inflate or bind and must be
 * assigned before getRoot.
 */
package com.dalsalor.yiyuan.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ItemRecommendFocusGameBinding implements ViewBinding {

  @NonNull
  public LinearLayout rootLayout;

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }
}
