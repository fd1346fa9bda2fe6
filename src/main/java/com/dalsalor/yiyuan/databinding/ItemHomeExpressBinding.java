/*
 * The card's picture and title come from a CardSubjectListBean held as the binding's data
 * variable. The click area and centre view are exposed only for callers to use. The static inflate
 * and bind methods forward to ViewDataBinding with R.layout.item_home_express, using
 * DataBindingUtil's default component unless one is passed. The concrete subclass fills the four
 * public view fields and writes the bean's fields into the picture and title.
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
import com.dalsalor.yiyuan.bean.details.RecommendResultBean.CardSubjectListBean;
import com.norteria.kapaiougdt00.R;

/**
 * Binding for one topic card of the home express pager: its picture and title come from data.
 */
public abstract class ItemHomeExpressBinding extends ViewDataBinding {
  /**
   * No data is bound to this view; callers attach their own behaviour to it.
   */
  @NonNull
  public final View clickArea;

  @NonNull
  public final View viewCentre;

  @NonNull
  public final ImageView ivPic;

  @NonNull
  public final TextView tvTitle;

  /**
   * Last value passed to setData, and possibly null.
   */
  @Bindable
  protected CardSubjectListBean mData;

  /**
   * The subclass passes the views in the order of their id slots, 1 to 4, and they are stored as
   * given.
   */
  protected ItemHomeExpressBinding(Object _bindingComponent, View _root, int _localFieldCount, View clickArea, View viewCentre, ImageView ivPic, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clickArea = clickArea;
    this.viewCentre = viewCentre;
    this.ivPic = ivPic;
    this.tvTitle = tvTitle;
  }

  /**
   * Implemented by the subclass, which marks the binding dirty, notifies BR.data and schedules a
   * rebind.
   */
  public abstract void setData(@Nullable CardSubjectListBean data);

  @Nullable
  public CardSubjectListBean getData() {
    return mData;
  }

  @NonNull
  public static ItemHomeExpressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHomeExpressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal creates the view from the layout id and returns the binding type generated
    // for it.
    return ViewDataBinding.<ItemHomeExpressBinding>inflateInternal(inflater, R.layout.item_home_express, root, attachToRoot, component);
  }

  @NonNull
  public static ItemHomeExpressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHomeExpressBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemHomeExpressBinding>inflateInternal(inflater, R.layout.item_home_express, null, false, component);
  }

  /**
   * The view has to come from item_home_express, because the binding returned is cast to this
   * type.
   */
  public static ItemHomeExpressBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemHomeExpressBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemHomeExpressBinding)bind(component, view, R.layout.item_home_express);
  }
}
