/*
 * Declares the data-binding type for the item_nim_active_member layout. It keeps the avatar view,
 * a bindable user bean, and the abstract setUser, which a concrete subclass implements to push the
 * bean into the views. Both inflate overloads end in ViewDataBinding.inflateInternal with this
 * layout; the shorter one supplies DataBindingUtil's default binding component.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalsalor.common.view.RoundImageView;
import com.dalsalor.yiyuan.bean.chart.NimOnlineUserBean;
import com.norteria.kapaiougdt00.R;

public abstract class ItemNimActiveMemberBinding extends ViewDataBinding {
  @NonNull
  public final RoundImageView avatar;

  @Bindable
  public NimOnlineUserBean mUser;

  public ItemNimActiveMemberBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RoundImageView avatar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatar = avatar;
  }

  /**
   * Implementations store the user and schedule a rebind; a null user is accepted.
   */
  public abstract void setUser(@Nullable NimOnlineUserBean user);

  @NonNull
  public static ItemNimActiveMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemNimActiveMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemNimActiveMemberBinding>inflateInternal(inflater, R.layout.item_nim_active_member, root, attachToRoot, component);
  }
}
