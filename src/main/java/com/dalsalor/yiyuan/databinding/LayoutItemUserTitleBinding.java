/*
 * Declares the binding type for the user title layout, with five public view fields filled by the
 * constructor and one @Bindable UserTitleBean, item. The item is read through getItem and written
 * through the abstract setItem, which a subclass implements to store the value and schedule a
 * rebind. The static inflate and bind overloads all resolve to R.layout.layout_item_user_title.
 * The shorter overloads add DataBindingUtil's default component.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.dalsalor.yiyuan.bean.userinfo.UserTitleBean;
import com.norteria.kapaiougdt00.R;

/**
 * Binding for one user title chip: the title text comes from item, sizes and colours are set by the
 * holder.
 */
public abstract class LayoutItemUserTitleBinding extends ViewDataBinding {
  /**
   * Typed as a plain View, so callers need a cast for anything beyond View methods.
   */
  @NonNull
  public final View userTitleRoot;

  /**
   * Also a plain View, for the same reason.
   */
  @NonNull
  public final View userTitleChild;

  @NonNull
  public final LinearLayout llTvTitleRoot;

  /**
   * Part of the view hierarchy only; no expression in this type reads or writes it.
   */
  @NonNull
  public final LinearLayout llTransformBackcolor;

  @NonNull
  public final TextView tvTitle;

  /**
   * Stays null until setItem runs, so readers of getItem must handle null.
   */
  @Bindable
  protected UserTitleBean mItem;

  /**
   * Subclasses must pass the views in this parameter order, because each value is stored into the
   * matching field by position.
   */
  protected LayoutItemUserTitleBinding(Object _bindingComponent, View _root, int _localFieldCount, View userTitleRoot, View userTitleChild, LinearLayout llTvTitleRoot, LinearLayout llTransformBackcolor, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.userTitleRoot = userTitleRoot;
    this.userTitleChild = userTitleChild;
    this.llTvTitleRoot = llTvTitleRoot;
    this.llTransformBackcolor = llTransformBackcolor;
    this.tvTitle = tvTitle;
  }

  /**
   * A null item is allowed; implementations decide what the views show in that case.
   */
  public abstract void setItem(@Nullable UserTitleBean item);

  @Nullable
  public UserTitleBean getItem() {
    return mItem;
  }

  @NonNull
  public static LayoutItemUserTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // The parent supplies layout params, and attachToRoot decides whether the root is added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutItemUserTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutItemUserTitleBinding>inflateInternal(inflater, R.layout.layout_item_user_title, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutItemUserTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutItemUserTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent and false, the root is returned detached.
    return ViewDataBinding.<LayoutItemUserTitleBinding>inflateInternal(inflater, R.layout.layout_item_user_title, null, false, component);
  }

  public static LayoutItemUserTitleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutItemUserTitleBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind yields a ViewDataBinding for this view and layout id; the cast narrows it to
    // this type.
    return (LayoutItemUserTitleBinding)bind(component, view, R.layout.layout_item_user_title);
  }
}
