/*
 * Declares the data-binding base type for dialog_game_info_old_online_welfare, exposing its
 * RecyclerView field to callers while a subclass supplies the binding logic. Each inflate and bind
 * overload funnels into the library's inflateInternal or bind with this layout id, using
 * DataBindingUtil's default component when none is given, and casts the result to this type.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norteria.kapaiougdt00.R;

public abstract class DialogGameInfoOldOnlineWelfareBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView syncTriggersLive;

  /**
   * Subclasses pass in the view they found; the field is final, so it is assigned once here.
   */
  protected DialogGameInfoOldOnlineWelfareBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView syncTriggersLive) {
    super(_bindingComponent, _root, _localFieldCount);
    this.syncTriggersLive = syncTriggersLive;
  }

  @NonNull
  public static DialogGameInfoOldOnlineWelfareBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogGameInfoOldOnlineWelfareBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflation and the choice of binding class are left to the data-binding library, which picks
    // the concrete binding registered for this layout id.
    return ViewDataBinding.<DialogGameInfoOldOnlineWelfareBinding>inflateInternal(inflater, R.layout.dialog_game_info_old_online_welfare, root, attachToRoot, component);
  }

  @NonNull
  public static DialogGameInfoOldOnlineWelfareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogGameInfoOldOnlineWelfareBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Same as the four-argument form, with no parent and no attachment.
    return ViewDataBinding.<DialogGameInfoOldOnlineWelfareBinding>inflateInternal(inflater, R.layout.dialog_game_info_old_online_welfare, null, false, component);
  }

  public static DialogGameInfoOldOnlineWelfareBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogGameInfoOldOnlineWelfareBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast trusts that the view was inflated from this layout; a view from another layout
    // would not yield this type.
    return (DialogGameInfoOldOnlineWelfareBinding)bind(component, view, R.layout.dialog_game_info_old_online_welfare);
  }
}
