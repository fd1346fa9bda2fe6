/*
 * Declares the views and the roleData variable for one row of the game server list. The row shows
 * a role's server name, level and name plus a status view. The concrete subclass binds them from a
 * GameRoleListData, and callers obtain an instance through inflate and then call setRoleData.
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

import com.dalsalor.yiyuan.bean.game.GameRoleListData;
import com.norteria.kapaiougdt00.R;

public abstract class LayoutGameServerListItemBinding extends ViewDataBinding {
  @NonNull
  public final View statusView;

  @NonNull
  public final TextView serverNameText;

  @NonNull
  public final TextView levelText;

  @NonNull
  public final TextView roleNameText;

  /**
   * Set through setRoleData so the change is flagged for rebinding. Null is allowed.
   */
  @Bindable
  public GameRoleListData mRoleData;

  /**
   * The subclass passes the views by position, and they are kept in final fields.
   */
  public LayoutGameServerListItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View statusView, TextView serverNameText, TextView levelText,
      TextView roleNameText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.statusView = statusView;
    this.serverNameText = serverNameText;
    this.levelText = levelText;
    this.roleNameText = roleNameText;
  }

  public abstract void setRoleData(@Nullable GameRoleListData roleData);

  @Nullable
  public GameRoleListData getRoleData() {
    return mRoleData;
  }

  @NonNull
  public static LayoutGameServerListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument form with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutGameServerListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates layout_game_server_list__item into root, attaches it only when attachToRoot is
    // true, and returns its binding.
    return ViewDataBinding.<LayoutGameServerListItemBinding>inflateInternal(inflater, R.layout.layout_game_server_list__item, root, attachToRoot, component);
  }
}
