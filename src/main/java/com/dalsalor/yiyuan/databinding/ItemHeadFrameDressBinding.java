/*
 * Abstract binding for a head-frame dress item. It exposes the frame view found by id and holds a
 * bindable UserFrameBean item. The concrete subclass stores the item and fills the layout's image
 * and text views from it. The static inflate and bind methods forward to ViewDataBinding with
 * R.layout.item_head_frame_dress, using DataBindingUtil's default component unless one is passed.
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

import com.dalsalor.yiyuan.bean.userinfo.UserFrameBean;
import com.norteria.kapaiougdt00.R;

public abstract class ItemHeadFrameDressBinding extends ViewDataBinding {
  /**
   * The only view exposed to callers. The views that show the item's data stay private to the
   * subclass.
   */
  @NonNull
  public final View frameView;

  /**
   * Last item passed to setItem; it may be null.
   */
  @Bindable
  protected UserFrameBean mItem;

  /**
   * The subclass passes the frame view taken from its bindings array.
   */
  protected ItemHeadFrameDressBinding(Object _bindingComponent, View _root, int _localFieldCount, View frameView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frameView = frameView;
  }

  /**
   * Implementations are expected to schedule a rebind so that the new item reaches the views.
   */
  public abstract void setItem(@Nullable UserFrameBean item);

  @Nullable
  public UserFrameBean getItem() {
    return mItem;
  }

  /**
   * Inflates the layout and returns its binding, adding the view to root only when attachToRoot is
   * true.
   */
  @NonNull
  public static ItemHeadFrameDressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHeadFrameDressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemHeadFrameDressBinding>inflateInternal(inflater, R.layout.item_head_frame_dress, root, attachToRoot, component);
  }

  @NonNull
  public static ItemHeadFrameDressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHeadFrameDressBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemHeadFrameDressBinding>inflateInternal(inflater, R.layout.item_head_frame_dress, null, false, component);
  }

  /**
   * The view must be the root of an item_head_frame_dress layout for the cast in the two-argument
   * bind to hold.
   */
  public static ItemHeadFrameDressBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemHeadFrameDressBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemHeadFrameDressBinding)bind(component, view, R.layout.item_head_frame_dress);
  }
}
