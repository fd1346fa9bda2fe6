/*
 * Declares the typed handle for the item_game_server_content layout, which exposes no view fields
 * and one bindable GameServerItemContent. Every inflate and bind overload reaches the library's
 * inflateInternal or bind with this layout id. DataBindingUtil's default component is used unless
 * a component is given. setResult is abstract, so the concrete binding decides how the value
 * reaches the views.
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

import com.dalsalor.yiyuan.bean.message.GameServerItemContent;
import com.norteria.kapaiougdt00.R;

public abstract class ItemGameServerContentBinding extends ViewDataBinding {
  @Bindable
  protected GameServerItemContent mResult;

  /**
   * Only the parent's fields are set; the layout exposes no views through this class.
   */
  protected ItemGameServerContentBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setResult(@Nullable GameServerItemContent result);

  @Nullable
  public GameServerItemContent getResult() {
    return mResult;
  }

  @NonNull
  public static ItemGameServerContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component, so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemGameServerContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemGameServerContentBinding>inflateInternal(inflater, R.layout.item_game_server_content, root, attachToRoot, component);
  }

  @NonNull
  public static ItemGameServerContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemGameServerContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflated without a parent and left unattached.
    return ViewDataBinding.<ItemGameServerContentBinding>inflateInternal(inflater, R.layout.item_game_server_content, null, false, component);
  }

  public static ItemGameServerContentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemGameServerContentBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding for a view already inflated from this layout.
    return (ItemGameServerContentBinding)bind(component, view, R.layout.item_game_server_content);
  }
}
