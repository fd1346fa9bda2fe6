/*
 * Holds a ConstraintLayout root and one TextView in mutable fields and has no inflate or bind
 * method, so getRoot returns whatever rootView has been assigned, which is null until something
 * sets it.
 */
package com.dalsalor.yiyuan.databinding;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class DialogTipKnowBinding implements ViewBinding {
  @NonNull
  public ConstraintLayout rootView;

  @NonNull
  public TextView tvKnow;

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
