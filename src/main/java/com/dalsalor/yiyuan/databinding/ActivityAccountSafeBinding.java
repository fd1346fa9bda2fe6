/*
 * Defines the data-binding contract for the activity_account_safe layout. It exposes the title bar
 * view and two bindable variables: a UserData whose values fill text views, and a
 * PositionClickCallback that receives clicks. Its static inflate helpers build an instance from
 * the layout. The setters are abstract, so a subclass decides how assigning a variable marks the
 * binding dirty and schedules a rebind; the getters only return the stored fields.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalsalor.yiyuan.bean.userinfo.UserData;
import com.dalsalor.yiyuan.custom.TitleLayout;
import com.norteria.kapaiougdt00.R;

import app.callback3.PositionClickCallback;

public abstract class ActivityAccountSafeBinding extends ViewDataBinding {
  @NonNull
  public final TitleLayout titleLayout;

  /**
   * Read during binding to produce the displayed strings; assign it through setUserData so a
   * rebind is scheduled.
   */
  @Bindable
  public UserData mUserData;

  /**
   * Invoked when one of the clickable rows is tapped; assign it through setClickHandler rather
   * than directly.
   */
  @Bindable
  public PositionClickCallback mClickHandler;

  public ActivityAccountSafeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TitleLayout titleLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleLayout = titleLayout;
  }

  @NonNull
  public static ActivityAccountSafeBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses whatever default binding component DataBindingUtil has set, which may be null.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAccountSafeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToParent false, so the returned binding's root is detached
    // until the caller adds it.
    return ViewDataBinding.<ActivityAccountSafeBinding>inflateInternal(inflater, R.layout.activity_account_safe, null, false, component);
  }

  public abstract void setUserData(@Nullable UserData userData);

  @Nullable
  public UserData getUserData() {
    return mUserData;
  }

  public abstract void setClickHandler(@Nullable PositionClickCallback clickHandler);

  @Nullable
  public PositionClickCallback getClickHandler() {
    return mClickHandler;
  }
}
