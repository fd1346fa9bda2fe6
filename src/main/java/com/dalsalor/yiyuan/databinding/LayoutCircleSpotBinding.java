/*
 * Declares the icon and text fields of the circle spot binding, set once by the constructor; there
 * are no inflate methods, so instances come from the concrete subclass's constructors.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class LayoutCircleSpotBinding extends ViewDataBinding {
  @NonNull
  public final ImageView spotIcon;

  @NonNull
  public final TextView spotText;

  public LayoutCircleSpotBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView spotIcon, TextView spotText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.spotIcon = spotIcon;
    this.spotText = spotText;
  }
}
