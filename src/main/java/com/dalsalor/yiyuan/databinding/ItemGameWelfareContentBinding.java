/*
 * Declares the typed view handles and bindable data for the welfare activity list item. The
 * binding logic is left to the abstract setters, which ItemGameWelfareContentBindingImpl
 * implements. Callers inflate it through the static inflate methods, then pass a
 * GameWelfareCommunityBean to either setter. Both setters end up driving the same view updates.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalsalor.common.view.RoundImageView;
import com.dalsalor.yiyuan.bean.details.GameWelfareCommunityBean;
import com.norteria.kapaiougdt00.R;

public abstract class ItemGameWelfareContentBinding extends ViewDataBinding {
  @NonNull
  public final RoundImageView activityIcon;

  @NonNull
  public final ImageView enterIcon;

  @NonNull
  public final TextView countDownText;

  @NonNull
  public final TextView activityNameText;

  @Bindable
  public GameWelfareCommunityBean mWelfareCommunity;

  /**
   * Kept apart from mWelfareCommunity, but the shown setWelfareData stores the bean here and then
   * forwards it to setWelfareCommunity, so after that call both fields hold the same object.
   */
  @Bindable
  protected GameWelfareCommunityBean mWelfareData;

  public ItemGameWelfareContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RoundImageView activityIcon, ImageView enterIcon, TextView countDownText,
      TextView activityNameText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.activityIcon = activityIcon;
    this.enterIcon = enterIcon;
    this.countDownText = countDownText;
    this.activityNameText = activityNameText;
  }

  public abstract void setWelfareCommunity(@Nullable GameWelfareCommunityBean welfareCommunity);

  public abstract void setWelfareData(@Nullable GameWelfareCommunityBean welfareData);

  @Nullable
  public GameWelfareCommunityBean getWelfareData() {
    return mWelfareData;
  }

  @NonNull
  public static ItemGameWelfareContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component from DataBindingUtil, so a caller that needs a specific
    // component must use the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemGameWelfareContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // Inflation and creation of the concrete binding are left to ViewDataBinding.inflateInternal,
    // keyed by the item_game_welfare_content layout.
    return ViewDataBinding.<ItemGameWelfareContentBinding>inflateInternal(inflater, R.layout.item_game_welfare_content, root, attachToRoot, bindingComponent);
  }
}
