/*
 * Declares the avatar view and two variables, a NimUserInfo and a display name, for a member item.
 * The setters are abstract so that a subclass records changes and redraws, and the getters return
 * the stored fields. inflate hands the nim_setting_member_item layout to the data-binding runtime
 * and returns the binding it creates, cast to this type.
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

import com.dalsalor.common.view.RoundImageView;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;
import com.norteria.kapaiougdt00.R;

public abstract class NimSettingMemberItemBinding extends ViewDataBinding {
  /**
   * Only the avatar is exposed here; the name text view lives in the subclass alone.
   */
  @NonNull
  public final RoundImageView avatar;

  @Bindable
  public NimUserInfo mUserInfo;

  @Bindable
  public String mName;

  public NimSettingMemberItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RoundImageView avatar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatar = avatar;
  }

  public abstract void setUserInfo(@Nullable NimUserInfo userInfo);

  @Nullable
  public NimUserInfo getUserInfo() {
    return mUserInfo;
  }

  public abstract void setName(@Nullable String name);

  @Nullable
  public String getName() {
    return mName;
  }

  @NonNull
  public static NimSettingMemberItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form, using DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NimSettingMemberItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<NimSettingMemberItemBinding>inflateInternal(inflater, R.layout.nim_setting_member_item, root, attachToRoot, component);
  }
}
