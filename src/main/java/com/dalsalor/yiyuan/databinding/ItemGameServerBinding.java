/*
 * Declares the typed handle for the item_game_server layout: a ConstraintLayout, a RecyclerView
 * and a bindable NewMessageDetailBean. The static inflate and bind overloads route to
 * inflateInternal or bind with this layout id, taking the default component from DataBindingUtil.
 * setItems is left to the subclass, which stores the bean and schedules the pass that copies its
 * title, content and time string into the layout's text views.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dalsalor.yiyuan.bean.message.NewMessageDetailBean;
import com.norteria.kapaiougdt00.R;

public abstract class ItemGameServerBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout contentLayout;

  /**
   * Exposed as is; the binding pass does not populate it.
   */
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Bean whose fields feed the text views; null means all of them show null text.
   */
  @Bindable
  protected NewMessageDetailBean mItems;

  protected ItemGameServerBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout contentLayout, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentLayout = contentLayout;
    this.recyclerView = recyclerView;
  }

  /**
   * Implementations store the bean and mark it dirty; nothing is read from it until the next
   * binding pass.
   */
  public abstract void setItems(@Nullable NewMessageDetailBean items);

  @Nullable
  public NewMessageDetailBean getItems() {
    return mItems;
  }

  @NonNull
  public static ItemGameServerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemGameServerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Every inflate path ends here or in the parentless variant below, with
    // R.layout.item_game_server.
    return ViewDataBinding.<ItemGameServerBinding>inflateInternal(inflater, R.layout.item_game_server, root, attachToRoot, component);
  }

  @NonNull
  public static ItemGameServerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemGameServerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // The root is inflated without a parent, so it carries no container layout params.
    return ViewDataBinding.<ItemGameServerBinding>inflateInternal(inflater, R.layout.item_game_server, null, false, component);
  }

  public static ItemGameServerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemGameServerBinding bind(@NonNull View view, @Nullable Object component) {
    // Resolves the binding for a view already inflated from this layout.
    return (ItemGameServerBinding)bind(component, view, R.layout.item_game_server);
  }
}
