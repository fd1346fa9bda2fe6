/*
 * Declares the bindable contract for a recommended game tag item, holding one GameRecommendTagBean
 * and leaving setRecommendTag to a subclass. Unlike the other item bindings here it exposes no
 * view fields, only the variable and its getter. The inflate overloads load
 * item_game_recommend_tag through the data binding library.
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

import com.dalsalor.yiyuan.bean.details.GameRecommendTagBean;
import com.norteria.kapaiougdt00.R;

public abstract class ItemGameRecommendTagBinding extends ViewDataBinding {
  @Bindable
  public GameRecommendTagBean mRecommendTag;

  public ItemGameRecommendTagBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setRecommendTag(@Nullable GameRecommendTagBean recommendTag);

  @Nullable
  public GameRecommendTagBean getRecommendTag() {
    // Returns the value last stored by the subclass setter, or null before any is set.
    return mRecommendTag;
  }

  @NonNull
  public static ItemGameRecommendTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemGameRecommendTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ItemGameRecommendTagBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_game_recommend_tag, root, attachToRoot, component);
  }
}
