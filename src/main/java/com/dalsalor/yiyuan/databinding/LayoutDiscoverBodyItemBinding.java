/*
 * Abstract data binding base for layout_discover_body_item, exposing a RecyclerView game list, an
 * ImageView and a pager TextView, plus one bindable variable, title. A subclass supplies the views
 * through the constructor and implements setTitle. The static inflate and bind overloads all pass
 * this layout's id to ViewDataBinding. The ones without a component use DataBindingUtil's default.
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

public abstract class LayoutDiscoverBodyItemBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView gameList;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView pagerTextView;

  /**
   * Typed as Object, so any value fits. The concrete binding displays it through toString, and
   * null shows no text.
   */
  @Bindable
  protected Object mTitle;

  /**
   * Views are assigned by position, so a subclass must pass them in this order.
   */
  protected LayoutDiscoverBodyItemBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView gameList, ImageView imageView, TextView pagerTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.gameList = gameList;
    this.imageView = imageView;
    this.pagerTextView = pagerTextView;
  }

  /**
   * The concrete binding stores the value, notifies BR.title listeners and schedules a rebind.
   */
  public abstract void setTitle(@Nullable Object title);

  @Nullable
  public Object getTitle() {
    return mTitle;
  }

  @NonNull
  public static LayoutDiscoverBodyItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot true the inflated view is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutDiscoverBodyItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutDiscoverBodyItemBinding>inflateInternal(inflater, R.layout.layout_discover_body_item, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutDiscoverBodyItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attaches nothing.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutDiscoverBodyItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<LayoutDiscoverBodyItemBinding>inflateInternal(inflater, R.layout.layout_discover_body_item, null, false, component);
  }

  public static LayoutDiscoverBodyItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutDiscoverBodyItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding already stored on the view when there is one; the cast assumes it
    // belongs to this layout.
    return (LayoutDiscoverBodyItemBinding)bind(component, view, R.layout.layout_discover_body_item);
  }
}
