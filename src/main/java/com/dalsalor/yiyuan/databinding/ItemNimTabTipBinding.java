/*
 * Holds the views of a tab tip row, a round icon plus two text views for the group name and the
 * tip, passed in by a subclass; it declares no bindable variables or inflate helpers.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.dalsalor.common.view.RoundImageView;

public abstract class ItemNimTabTipBinding extends ViewDataBinding {
  @NonNull
  public final RoundImageView icon;

  @NonNull
  public final TextView groupNameText;

  @NonNull
  public final TextView tipText;

  public ItemNimTabTipBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RoundImageView icon, TextView groupNameText, TextView tipText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.groupNameText = groupNameText;
    this.tipText = tipText;
  }
}
