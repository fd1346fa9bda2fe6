/*
 * Wraps one Space view as a view-binding root; getRoot returns the public, non-final rootView
 * field.
 */
package com.dalsalor.yiyuan.databinding;

import android.widget.Space;

import androidx.annotation.NonNull;

public final class FragmentGameInfoHeaderSpaceBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  public Space rootView;

  @Override
  @NonNull
  public android.widget.Space getRoot() {
    return rootView;
  }

}
