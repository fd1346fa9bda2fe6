/*
 * Declares the data-binding view holder for the start-VIP layout: five final view references and a
 * bindable title string whose setter a subclass must supply to push the value into the views. Both
 * inflate overloads end in ViewDataBinding.inflateInternal, which inflates the layout and returns
 * the binding the data-binding runtime creates for it.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norteria.kapaiougdt00.R;

public abstract class FragmentStartVipBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final ImageView ivTitle;

  @NonNull
  public final LinearLayout llRoot;

  /**
   * Written by setTitleText and read each time bindings execute.
   */
  @Bindable
  public String mTitleText;

  @NonNull
  public final TextView tvTitleText;

  @NonNull
  public final TextView tvRedPointDes;

  public FragmentStartVipBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivMore, ImageView ivTitle, LinearLayout llRoot, TextView tvTitleText,
      TextView tvRedPointDes) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivMore = ivMore;
    this.ivTitle = ivTitle;
    this.llRoot = llRoot;
    this.tvTitleText = tvTitleText;
    this.tvRedPointDes = tvRedPointDes;
  }

  public abstract void setTitleText(@Nullable String titleText);

  @NonNull
  public static FragmentStartVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the process-wide default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentStartVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot is forwarded, so attaching to root is left to inflateInternal rather than done
    // by hand as in the view-binding classes.
    return ViewDataBinding.<FragmentStartVipBinding>inflateInternal(inflater, R.layout.fragment_start_vip, root, attachToRoot, component);
  }
}
