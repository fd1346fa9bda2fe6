/*
 * Declares the notification-settings binding: two bindable booleans for notification and
 * personalized state, plus four views fixed at construction, with the abstract setters left to the
 * generated subclass. inflate builds R.layout.activity_setting_server_notfy through the
 * data-binding runtime, using the default component unless one is passed.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.kyleduo.switchbutton.SwitchButton;
import com.norteria.kapaiougdt00.R;

public abstract class ActivitySettingServerNotfyBinding extends ViewDataBinding {
  /**
   * Both are primitive booleans, so they start false until their setters run.
   */
  @Bindable
  public boolean mNotifyEnabled;

  @Bindable
  public boolean mPersonalizedEnabled;

  @NonNull
  public final LinearLayout bindWeChatLayout;

  @NonNull
  public final LinearLayout notifyLayout;

  @NonNull
  public final SwitchButton notifySwitch;

  @NonNull
  public final SwitchButton personalizedSwitch;

  public ActivitySettingServerNotfyBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout bindWeChatLayout, LinearLayout notifyLayout,
      SwitchButton notifySwitch, SwitchButton personalizedSwitch) {
    // The four views come from the subclass, which takes them out of its mapBindings slots.
    super(_bindingComponent, _root, _localFieldCount);
    this.bindWeChatLayout = bindWeChatLayout;
    this.notifyLayout = notifyLayout;
    this.notifySwitch = notifySwitch;
    this.personalizedSwitch = personalizedSwitch;
  }

  public abstract void setNotifyEnabled(boolean notifyEnabled);

  public abstract void setPersonalizedEnabled(boolean personalizedEnabled);

  @NonNull
  public static ActivitySettingServerNotfyBinding inflate(@NonNull LayoutInflater inflater) {
    return ActivitySettingServerNotfyBinding.inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySettingServerNotfyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and false for attach, so the root is returned detached.
    return ViewDataBinding.<ActivitySettingServerNotfyBinding>inflateInternal(inflater, R.layout.activity_setting_server_notfy, null, false, component);
  }
}
