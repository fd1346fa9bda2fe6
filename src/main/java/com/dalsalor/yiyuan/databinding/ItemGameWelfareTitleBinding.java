/*
 * Declares the two image handles of the welfare section title item and its bindable
 * GameWelfareCommunityBean. Both setters are abstract; ItemGameWelfareTitleBindingImpl implements
 * them and routes both into mCommunityBean. Instances come from the static inflate methods.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalsalor.yiyuan.bean.details.GameWelfareCommunityBean;
import com.norteria.kapaiougdt00.R;

public abstract class ItemGameWelfareTitleBinding extends ViewDataBinding {
  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final ImageView arrowImage;

  /**
   * The single backing field for both setWelfareCommunity and setCommunityBean, so
   * getCommunityBean returns whichever bean was set last through either one.
   */
  @Bindable
  protected GameWelfareCommunityBean mCommunityBean;

  public ItemGameWelfareTitleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iconImage, ImageView arrowImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconImage = iconImage;
    this.arrowImage = arrowImage;
  }

  public abstract void setWelfareCommunity(@Nullable GameWelfareCommunityBean communityBean);

  public abstract void setCommunityBean(@Nullable GameWelfareCommunityBean communityBean);

  @Nullable
  public GameWelfareCommunityBean getCommunityBean() {
    return mCommunityBean;
  }

  @NonNull
  public static ItemGameWelfareTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the default binding component set through DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemGameWelfareTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // ViewDataBinding.inflateInternal inflates item_game_welfare_title and builds the concrete
    // binding for it.
    return ViewDataBinding.<ItemGameWelfareTitleBinding>inflateInternal(inflater, R.layout.item_game_welfare_title, root, attachToRoot, bindingComponent);
  }
}
