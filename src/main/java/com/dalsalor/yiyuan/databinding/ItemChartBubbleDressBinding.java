/*
 * Abstract data-binding base for a bubble dress item: it holds the root layout, three TextViews
 * (name, price, date) and a bindable bubble bean. The setter is abstract, so a generated subclass
 * decides how the bean fills the views. The two inflate overloads delegate to the data-binding
 * library, which inflates the layout and builds that subclass.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalsalor.yiyuan.bean.userinfo.UserBubbleBean;
import com.norteria.kapaiougdt00.R;

public abstract class ItemChartBubbleDressBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final TextView nameView;

  @NonNull
  public final TextView priceView;

  @NonNull
  public final TextView dateView;

  @Bindable
  public UserBubbleBean mBubble;

  public ItemChartBubbleDressBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout rootLayout, TextView nameView, TextView priceView, TextView dateView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.nameView = nameView;
    this.priceView = priceView;
    this.dateView = dateView;
  }

  /**
   * Implementations store the bean in mBubble and schedule a rebind of the item's views.
   */
  public abstract void setBubble(@Nullable UserBubbleBean bubble);

  @NonNull
  public static ItemChartBubbleDressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component registered with DataBindingUtil, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemChartBubbleDressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this layout, optionally attaches it to root, and returns the
    // generated binding cast to this type.
    return ViewDataBinding.<ItemChartBubbleDressBinding>inflateInternal(inflater, R.layout.item_chart_bubble_dress, root, attachToRoot, component);
  }
}
