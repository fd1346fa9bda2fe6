/*
 * Abstract binding for layout_discover_bottom_item that exposes its RecyclerView, ImageView and
 * TextView by id and holds one untyped title variable. Every static inflate and bind factory ends
 * in ViewDataBinding with R.layout.layout_discover_bottom_item. The concrete subclass writes only
 * the title, as text in titleView, and leaves the list and the image untouched.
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
import androidx.recyclerview.widget.RecyclerView;

import com.norteria.kapaiougdt00.R;

public abstract class LayoutDiscoverBottomItemBinding extends ViewDataBinding {
  /**
   * All three view fields are final and are set once in the constructor from the subclass's
   * bindings array.
   */
  @NonNull
  public final RecyclerView gameTypeList;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView titleView;

  /**
   * Because it is typed Object, any value can be bound here; the subclass displays it through
   * toString.
   */
  @Bindable
  protected Object mTitle;

  protected LayoutDiscoverBottomItemBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView gameTypeList, ImageView imageView, TextView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.gameTypeList = gameTypeList;
    this.imageView = imageView;
    this.titleView = titleView;
  }

  /**
   * The subclass stores the value, sets dirty bit 0x1 and requests a rebind; null clears the title
   * text.
   */
  public abstract void setTitle(@Nullable Object title);

  @Nullable
  public Object getTitle() {
    return mTitle;
  }

  @NonNull
  public static LayoutDiscoverBottomItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Passes the default DataBindingComponent, which is null unless one was installed through
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutDiscoverBottomItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root; with false, root only supplies
    // layout parameters.
    return ViewDataBinding.<LayoutDiscoverBottomItemBinding>inflateInternal(inflater, R.layout.layout_discover_bottom_item, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutDiscoverBottomItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutDiscoverBottomItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent and false leave the root's layout_ attributes unapplied, and the view is not
    // attached anywhere.
    return ViewDataBinding.<LayoutDiscoverBottomItemBinding>inflateInternal(inflater, R.layout.layout_discover_bottom_item, null, false, component);
  }

  public static LayoutDiscoverBottomItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutDiscoverBottomItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from layout_discover_bottom_item for the cast to this class to hold.
    return (LayoutDiscoverBottomItemBinding)bind(component, view, R.layout.layout_discover_bottom_item);
  }
}
