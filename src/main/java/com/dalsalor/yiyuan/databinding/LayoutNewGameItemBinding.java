/*
 * Declares the data binding for layout_new_game_item: a YiYuanPlayerView, an included
 * CardNewGameBinding, and a bindable NewGameDetailBean that the subclass stores and applies to the
 * card. Every inflate and bind overload ends in the ViewDataBinding statics for this layout, with
 * the short forms filling in DataBindingUtil.getDefaultComponent(). The forms that take a
 * component are marked @Deprecated.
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

import com.dalsalor.yiyuan.bean.game.NewGameDetailBean;
import com.dalsalor.yiyuan.custom.mediaplayer.view.YiYuanPlayerView;
import com.norteria.kapaiougdt00.R;

public abstract class LayoutNewGameItemBinding extends ViewDataBinding {
  @NonNull
  public final YiYuanPlayerView dkPlayerView;

  @NonNull
  public final CardNewGameBinding includeGameInfoItem;

  @Bindable
  protected NewGameDetailBean mGame;

  /**
   * _localFieldCount tells the base class how many observed fields the subclass tracks; the
   * subclass passes 1, for the included card.
   */
  protected LayoutNewGameItemBinding(Object _bindingComponent, View _root, int _localFieldCount, YiYuanPlayerView dkPlayerView, CardNewGameBinding includeGameInfoItem) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dkPlayerView = dkPlayerView;
    this.includeGameInfoItem = includeGameInfoItem;
  }

  /**
   * The subclass stores the bean, marks it dirty and requests a rebind, so views change on the
   * next binding pass, not during this call.
   */
  public abstract void setGame(@Nullable NewGameDetailBean game);

  @Nullable
  public NewGameDetailBean getGame() {
    return mGame;
  }

  @NonNull
  public static LayoutNewGameItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutNewGameItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout, attaching it to root only when attachToRoot is true,
    // and returns the binding the library builds for it, cast to this type.
    return ViewDataBinding.<LayoutNewGameItemBinding>inflateInternal(inflater, R.layout.layout_new_game_item, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutNewGameItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutNewGameItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Null parent and false: the view is created detached and gets no layout params from a parent.
    return ViewDataBinding.<LayoutNewGameItemBinding>inflateInternal(inflater, R.layout.layout_new_game_item, null, false, component);
  }

  public static LayoutNewGameItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutNewGameItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from this layout; the cast fails if the binding found for the
    // view is of another type.
    return (LayoutNewGameItemBinding)bind(component, view, R.layout.layout_new_game_item);
  }
}
