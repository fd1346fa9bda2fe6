/*
 * Declares the four views of the a_sdk_at_tips_pull layout and the NimTipsBean they show, and
 * inflates that layout into a concrete binding. Inflation goes through
 * ViewDataBinding.inflateInternal, which builds the subclass with these views filled in. Callers
 * then pass a bean to setTips, whose subclass implementation marks the binding dirty so that the
 * avatar, group name and at-context text refresh together on the next rebind.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalsalor.common.view.RoundImageView;
import com.dalsalor.yiyuan.bean.nimHintBean.NimTipsBean;
import com.norteria.kapaiougdt00.R;

public abstract class ASdkAtTipsPullBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;
  @NonNull
  public final RoundImageView avatarImage;
  @NonNull
  public final TextView groupNameText;
  @NonNull
  public final TextView atContextText;
  /**
   * Holds the last bean given to setTips; it may be null, and then the bound views receive null
   * values.
   */
  @Bindable
  public NimTipsBean mTips;

  public ASdkAtTipsPullBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, RoundImageView avatarImage, TextView groupNameText,
      TextView atContextText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.avatarImage = avatarImage;
    this.groupNameText = groupNameText;
    this.atContextText = atContextText;
  }

  /**
   * Implementations store the bean and schedule a rebind instead of updating the views at once.
   */
  public abstract void setTips(@Nullable NimTipsBean tips);

  @Nullable
  public NimTipsBean getTips() {
    return mTips;
  }

  @NonNull
  public static ASdkAtTipsPullBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses the app-wide default binding component, so any component set through
    // DataBindingUtil.setDefaultComponent also applies here.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ASdkAtTipsPullBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // When attachToParent is false, parent only supplies layout parameters and the caller must add
    // the returned root itself.
    return ViewDataBinding.<ASdkAtTipsPullBinding>inflateInternal(inflater, R.layout.a_sdk_at_tips_pull, parent, attachToParent, component);
  }
}
