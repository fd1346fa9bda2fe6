/*
 * Typed handle for a row listing a played game, exposing the title text view and a bindable
 * PlayGamesObj item. The static factories inflate item_personal_files_play or bind an existing
 * view through the data binding library. Callers then pass a game to setItem, which the concrete
 * subclass implements to mark the row dirty so the next binding pass copies the game's fields into
 * the views.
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

import com.dalsalor.yiyuan.bean.personal.PlayGamesObj;
import com.norteria.kapaiougdt00.R;

public abstract class ItemPersonalFilesPlayBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleText;

  /**
   * Last item given to setItem; null before the first call or when null is passed, and getItem
   * returns it unchanged.
   */
  @Bindable
  protected PlayGamesObj mItem;

  protected ItemPersonalFilesPlayBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
  }

  public abstract void setItem(@Nullable PlayGamesObj item);

  @Nullable
  public PlayGamesObj getItem() {
    return mItem;
  }

  @NonNull
  public static ItemPersonalFilesPlayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPersonalFilesPlayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemPersonalFilesPlayBinding>inflateInternal(inflater, R.layout.item_personal_files_play, root, attachToRoot, component);
  }

  @NonNull
  public static ItemPersonalFilesPlayBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with the default component; the caller adds the root to a parent later.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPersonalFilesPlayBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemPersonalFilesPlayBinding>inflateInternal(inflater, R.layout.item_personal_files_play, null, false, component);
  }

  public static ItemPersonalFilesPlayBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPersonalFilesPlayBinding bind(@NonNull View view, @Nullable Object component) {
    // Resolves the binding for a view inflated from item_personal_files_play and narrows it to
    // this type.
    return (ItemPersonalFilesPlayBinding)bind(component, view, R.layout.item_personal_files_play);
  }
}
