/*
 * Base type for the item_chat_community_top binding, holding one bindable TopIconBean and no
 * public view fields. setData is left to the concrete subclass, which stores the bean in mData and
 * schedules a rebind, while getData reads mData back. Inflate and bind overloads all resolve
 * through ViewDataBinding with this layout id.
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

import com.dalsalor.yiyuan.bean.chart.community.TopIconBean;
import com.norteria.kapaiougdt00.R;

public abstract class ItemChatCommunityTopBinding extends ViewDataBinding {
  /**
   * Set by the subclass's setData and may be null, in which case getData returns null.
   */
  @Bindable
  protected TopIconBean mData;

  /**
   * No views are passed in; the subclass keeps the ones it updates in private fields.
   */
  protected ItemChatCommunityTopBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setData(@Nullable TopIconBean data);

  @Nullable
  public TopIconBean getData() {
    return mData;
  }

  @NonNull
  public static ItemChatCommunityTopBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default DataBindingComponent, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemChatCommunityTopBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // root supplies LayoutParams and, when attachToRoot is true, receives the view, so it must
    // then be non-null.
    return ViewDataBinding.<ItemChatCommunityTopBinding>inflateInternal(inflater, R.layout.item_chat_community_top, root, attachToRoot, component);
  }

  @NonNull
  public static ItemChatCommunityTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemChatCommunityTopBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent: the view comes back detached.
    return ViewDataBinding.<ItemChatCommunityTopBinding>inflateInternal(inflater, R.layout.item_chat_community_top, null, false, component);
  }

  public static ItemChatCommunityTopBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemChatCommunityTopBinding bind(@NonNull View view, @Nullable Object component) {
    // view should be the root of an item_chat_community_top layout; the generic result is cast to
    // this type.
    return (ItemChatCommunityTopBinding)bind(component, view, R.layout.item_chat_community_top);
  }
}
