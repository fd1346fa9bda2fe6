/*
 * Declares the views of the global reward banner (enter button, author image, author name, title)
 * and the bindable red envelope message that fills them. The subclass binds the name, the title
 * and a forecast label from the bean; the button and the image are only exposed as views for
 * callers to wire up. inflate loads the layout through the data binding runtime.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalsalor.yiyuan.bean.chart.RedEnvelopeMsgBean;
import com.google.android.material.imageview.ShapeableImageView;
import com.norteria.kapaiougdt00.R;

public abstract class LayoutGlobalRewardBinding extends ViewDataBinding {
  /**
   * Set once in the constructor and never reassigned, so holders can keep these references across
   * rebinds.
   */
  @NonNull
  public final TextView enterButton;

  @NonNull
  public final ShapeableImageView authorImage;

  @NonNull
  public final TextView authorNameText;

  @NonNull
  public final TextView titleText;

  /**
   * Set through setReward; getReward returns it, or null before the first call.
   */
  @Bindable
  public RedEnvelopeMsgBean mReward;

  public LayoutGlobalRewardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView enterButton, ShapeableImageView authorImage, TextView authorNameText,
      TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.enterButton = enterButton;
    this.authorImage = authorImage;
    this.authorNameText = authorNameText;
    this.titleText = titleText;
  }

  public abstract void setReward(@Nullable RedEnvelopeMsgBean reward);

  @Nullable
  public RedEnvelopeMsgBean getReward() {
    return mReward;
  }

  @NonNull
  public static LayoutGlobalRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutGlobalRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (LayoutGlobalRewardBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_global_reward,
        root, attachToRoot, component);
  }
}
