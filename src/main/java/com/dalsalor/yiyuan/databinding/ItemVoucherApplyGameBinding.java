/*
 * Typed handle on the item_voucher_apply_game layout that exposes its rounded game icon and game
 * name label. inflate passes the layout id and a binding component to
 * ViewDataBinding.inflateInternal and returns the concrete binding mapped to that layout.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalsalor.common.view.RoundImageView;
import com.norteria.kapaiougdt00.R;

public abstract class ItemVoucherApplyGameBinding extends ViewDataBinding {
  @NonNull
  public final RoundImageView ivGameIcon;

  @NonNull
  public final TextView tvGameName;

  /**
   * _localFieldCount is forwarded unchanged and tells the base class how many observable fields it
   * tracks.
   */
  public ItemVoucherApplyGameBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RoundImageView ivGameIcon, TextView tvGameName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivGameIcon = ivGameIcon;
    this.tvGameName = tvGameName;
  }

  @NonNull
  public static ItemVoucherApplyGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component; the four-argument overload is marked
    // deprecated, so prefer this one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemVoucherApplyGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemVoucherApplyGameBinding>inflateInternal(inflater, R.layout.item_voucher_apply_game, root, attachToRoot, component);
  }

}
