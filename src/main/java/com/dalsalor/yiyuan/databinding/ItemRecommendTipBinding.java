/*
 * Abstract data-binding base for the tip row; it holds an icon and a text view that a subclass
 * passes in.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ItemRecommendTipBinding extends ViewDataBinding {
  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView tipText;

  public ItemRecommendTipBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icon, TextView tipText) {
    // The binding component, the root and the count of observable fields go to ViewDataBinding;
    // the two child views are stored as given.
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.tipText = tipText;
  }
}
