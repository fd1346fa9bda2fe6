/*
 * Declares the typed view holder for the gift list item layout. The static inflate methods inflate
 * R.layout.item_my_gift through ViewDataBinding.inflateInternal, which creates the concrete
 * binding and passes the located views to this constructor. The constructor keeps each view in a
 * public final field. Callers then hand a MyGiftBean to setGiftBean, which stores it and schedules
 * the pass that fills the code, validity, game name, nickname and icon views.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.dalsalor.common.view.RoundImageView;
import com.dalsalor.yiyuan.bean.gift.MyGiftBean;
import com.norteria.kapaiougdt00.R;

public abstract class ItemMyGiftBinding extends ViewDataBinding {
  @NonNull
  public final TextView codeText;

  @NonNull
  public final TextView validityText;

  @NonNull
  public final RoundImageView giftIcon;

  @NonNull
  public final TextView gameNameText;

  @NonNull
  public final TextView spacer2;

  @NonNull
  public final TextView userNickText;

  /**
   * Set through setGiftBean. Writing the field directly marks nothing dirty and leaves the views
   * stale.
   */
  @Bindable
  public MyGiftBean mGiftBean;

  public ItemMyGiftBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView codeText, TextView validityText, RoundImageView giftIcon, TextView gameNameText,
      TextView spacer2, TextView userNickText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.codeText = codeText;
    this.validityText = validityText;
    this.giftIcon = giftIcon;
    this.gameNameText = gameNameText;
    this.spacer2 = spacer2;
    this.userNickText = userNickText;
  }

  public abstract void setGiftBean(@Nullable MyGiftBean giftBean);

  @NonNull
  public static ItemMyGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable android.view.ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default DataBindingComponent, which is null when none was set.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMyGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable android.view.ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the item is not added to
    // it.
    return ViewDataBinding.<ItemMyGiftBinding>inflateInternal(inflater, R.layout.item_my_gift, root, attachToRoot, component);
  }
}
