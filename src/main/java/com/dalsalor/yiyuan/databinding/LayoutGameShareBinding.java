/*
 * Holds the views of the share layout, plus the bindable click listener that the subclass attaches
 * to them. The static inflate methods load the layout through the data binding runtime and cast
 * the result to this type.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalsalor.yiyuan.dialog.GameShareDialog;
import com.norteria.kapaiougdt00.R;

public abstract class LayoutGameShareBinding extends ViewDataBinding {
  @NonNull
  public final View divider;

  @NonNull
  public final LinearLayout firstShareLayout;

  @NonNull
  public final LinearLayout secondShareLayout;

  @NonNull
  public final LinearLayout thirdShareLayout;

  @NonNull
  public final TextView cancelText;

  /**
   * The subclass reads this field at click time, so a listener set after binding still gets
   * clicks; with null, every click does nothing.
   */
  @Bindable
  public GameShareDialog.ShareClickListener mShareClickListener;

  public LayoutGameShareBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View divider, LinearLayout firstShareLayout, LinearLayout secondShareLayout,
      LinearLayout thirdShareLayout, TextView cancelText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.divider = divider;
    this.firstShareLayout = firstShareLayout;
    this.secondShareLayout = secondShareLayout;
    this.thirdShareLayout = thirdShareLayout;
    this.cancelText = cancelText;
  }

  public abstract void setShareClickListener(@Nullable GameShareDialog.ShareClickListener shareClickListener);

  @NonNull
  public static LayoutGameShareBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the runtime's default binding component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutGameShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the root comes back detached and gets no
    // layout params from a container; the caller must add it to a view hierarchy.
    return (LayoutGameShareBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_game_share, null,
        false, component);
  }
}
