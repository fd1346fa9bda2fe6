/*
 * Typed handle for a collected-game row: a plain item view plus an included game evaluation layout
 * whose binding is exposed as its own field. The static factories inflate
 * item_personal_game_collect_layout or bind an existing view through the data binding library. The
 * concrete subclass keeps the child binding's rebinding in step with this one.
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

import com.norteria.kapaiougdt00.R;

public abstract class ItemPersonalGameCollectLayoutBinding extends ViewDataBinding {
  /**
   * Plain view taken from the item_view id; nothing in this class binds data to it.
   */
  @NonNull
  public final View itemView;

  /**
   * Binding of the included evaluation layout; set its data through this object, since this class
   * declares no variables.
   */
  @NonNull
  public final LayoutPersonalBaseGameEvaluateBinding includeCollectGameLayout;

  protected ItemPersonalGameCollectLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, View itemView, LayoutPersonalBaseGameEvaluateBinding includeCollectGameLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemView = itemView;
    this.includeCollectGameLayout = includeCollectGameLayout;
  }

  @NonNull
  public static ItemPersonalGameCollectLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Shortcut that passes DataBindingUtil's default component to the deprecated four-argument
    // overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPersonalGameCollectLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemPersonalGameCollectLayoutBinding>inflateInternal(inflater, R.layout.item_personal_game_collect_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ItemPersonalGameCollectLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPersonalGameCollectLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemPersonalGameCollectLayoutBinding>inflateInternal(inflater, R.layout.item_personal_game_collect_layout, null, false, component);
  }

  public static ItemPersonalGameCollectLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPersonalGameCollectLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up or builds the binding for a view whose layout is item_personal_game_collect_layout
    // and narrows it to this type.
    return (ItemPersonalGameCollectLayoutBinding)bind(component, view, R.layout.item_personal_game_collect_layout);
  }
}
