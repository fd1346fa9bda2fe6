/*
 * Abstract data-binding class for the game gift item layout. It holds the bindable GiftWelfareBean
 * that the subclass writes into the views. Each inflate and bind overload without a component
 * fills in DataBindingUtil's default component and delegates to a deprecated overload. That
 * overload calls into ViewDataBinding to inflate or bind layout_game_gift_item and casts the
 * result.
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

import com.dalsalor.yiyuan.bean.game.GiftWelfareBean;
import com.norteria.kapaiougdt00.R;

public abstract class LayoutGameGiftItemBinding extends ViewDataBinding {
  @Bindable
  protected GiftWelfareBean mGiftWelfare;

  protected LayoutGameGiftItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setGiftWelfare(@Nullable GiftWelfareBean giftWelfare);

  @Nullable
  public GiftWelfareBean getGiftWelfare() {
    return mGiftWelfare;
  }

  @NonNull
  public static LayoutGameGiftItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutGameGiftItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot is forwarded as given, so with a non-null root and true the inflated view is
    // added to root.
    return ViewDataBinding.<LayoutGameGiftItemBinding>inflateInternal(inflater, R.layout.layout_game_gift_item, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutGameGiftItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutGameGiftItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<LayoutGameGiftItemBinding>inflateInternal(inflater, R.layout.layout_game_gift_item, null, false, component);
  }

  public static LayoutGameGiftItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutGameGiftItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the layout id resolving to a subclass of this type.
    return (LayoutGameGiftItemBinding)bind(component, view, R.layout.layout_game_gift_item);
  }
}
