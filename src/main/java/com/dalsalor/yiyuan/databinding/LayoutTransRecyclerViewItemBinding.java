/*
 * Exposes the views of the layout_trans_recycler_view_item layout and one bindable DownUserInfo.
 * It creates the binding either by inflating that layout or by attaching to a view already
 * inflated from it. Every inflate and bind overload passes the same layout id to ViewDataBinding's
 * inflateInternal or bind, using DataBindingUtil's default component when none is given. The user
 * info is stored here and returned by getUserInfo, while the subclass's setUserInfo decides how a
 * change reaches the views.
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

import com.dalsalor.yiyuan.bean.game.DownUserInfo;
import com.norteria.kapaiougdt00.R;

public abstract class LayoutTransRecyclerViewItemBinding extends ViewDataBinding {
  /**
   * Image view with the head_image id, resolved once at construction and never reassigned.
   */
  @NonNull
  public final ImageView headImage;

  /**
   * Backing field for getUserInfo; the subclass writes it in setUserInfo, and it stays null until
   * then.
   */
  @Bindable
  protected DownUserInfo mUserInfo;

  protected LayoutTransRecyclerViewItemBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView headImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headImage = headImage;
  }

  public abstract void setUserInfo(@Nullable DownUserInfo userInfo);

  @Nullable
  public DownUserInfo getUserInfo() {
    return mUserInfo;
  }

  @NonNull
  public static LayoutTransRecyclerViewItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutTransRecyclerViewItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutTransRecyclerViewItemBinding>inflateInternal(inflater, R.layout.layout_trans_recycler_view_item, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutTransRecyclerViewItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutTransRecyclerViewItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<LayoutTransRecyclerViewItemBinding>inflateInternal(inflater, R.layout.layout_trans_recycler_view_item, null, false, component);
  }

  public static LayoutTransRecyclerViewItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutTransRecyclerViewItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutTransRecyclerViewItemBinding)bind(component, view, R.layout.layout_trans_recycler_view_item);
  }
}
