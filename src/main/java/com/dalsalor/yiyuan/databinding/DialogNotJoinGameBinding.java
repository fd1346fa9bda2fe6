/*
 * Defines the data-binding base type for dialog_not_join_game with two TextView fields that its
 * subclass fills from the mapped views. The static inflate and bind overloads all end in the
 * library's inflateInternal or bind with this layout id, substituting DataBindingUtil's default
 * component when the caller supplies none.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norteria.kapaiougdt00.R;

public abstract class DialogNotJoinGameBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvGameNames;

  @NonNull
  public final TextView btnClose;

  /**
   * The order of the two TextView arguments matters: the subclass passes mapped slot 1 first and
   * slot 2 second.
   */
  protected DialogNotJoinGameBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvGameNames, TextView btnClose) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvGameNames = tvGameNames;
    this.btnClose = btnClose;
  }

  @NonNull
  public static DialogNotJoinGameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogNotJoinGameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The library inflates this layout and returns the binding class registered for it, attached
    // to root only when attachToRoot is true.
    return ViewDataBinding.<DialogNotJoinGameBinding>inflateInternal(inflater, R.layout.dialog_not_join_game, root, attachToRoot, component);
  }

  @NonNull
  public static DialogNotJoinGameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogNotJoinGameBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<DialogNotJoinGameBinding>inflateInternal(inflater, R.layout.dialog_not_join_game, null, false, component);
  }

  public static DialogNotJoinGameBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogNotJoinGameBinding bind(@NonNull View view, @Nullable Object component) {
    // Casting assumes the view came from this layout.
    return (DialogNotJoinGameBinding)bind(component, view, R.layout.dialog_not_join_game);
  }
}
