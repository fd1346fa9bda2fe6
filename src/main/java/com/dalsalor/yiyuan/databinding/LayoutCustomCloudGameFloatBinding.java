/*
 * Exposes only the RelativeLayout root of the cloud-game float layout through getRoot. No
 * constructor or initializer sets rootView here, so getRoot returns whatever was stored in that
 * public field.
 */
package com.dalsalor.yiyuan.databinding;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class LayoutCustomCloudGameFloatBinding implements ViewBinding {
  @NonNull
  public RelativeLayout rootView;

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

}
