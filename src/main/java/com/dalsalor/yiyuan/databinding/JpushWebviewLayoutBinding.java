/*
 * Satisfies ViewBinding with a public, non-final JPush FullScreenView field, which getRoot returns
 * as currently assigned.
 */
package com.dalsalor.yiyuan.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import cn.jpush.android.ui.FullScreenView;

public final class JpushWebviewLayoutBinding implements ViewBinding {
  @NonNull
  public FullScreenView rootView;

  @Override
  @NonNull
  public FullScreenView getRoot() {
    return rootView;
  }
}
