/*
 * Declares the single tip text view of the circle tips binding, assigned once by the constructor.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class LayoutCircleTipsBinding extends ViewDataBinding {
  @NonNull
  public final TextView tipText;

  public LayoutCircleTipsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tipText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tipText = tipText;
  }
}
