/*
 * Holds four views of the transfer item: the root layout, two text views and a plain View. It has
 * no bindable variables, so the views are reached only through these fields.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class GameinfoItemTransferBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView transferText;

  @NonNull
  public final TextView transferDesText;

  @NonNull
  public final View spaceView;

  /**
   * Assigns the views in parameter order. Swapping the two TextView arguments would compile but
   * mix them up.
   */
  public GameinfoItemTransferBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, TextView transferText, TextView transferDesText, View spaceView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.transferText = transferText;
    this.transferDesText = transferDesText;
    this.spaceView = spaceView;
  }
}
