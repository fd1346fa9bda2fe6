/*
 * Declares the views and bindable inputs of the user info screen: the user record, the push and
 * auto-login switch states, and one callback that receives a row position when a settings row is
 * tapped. A concrete subclass implements the setters and turns them into view updates, and callers
 * create an instance with inflate.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalsalor.yiyuan.bean.userinfo.UserData;
import com.dalsalor.yiyuan.custom.TitleLayout;
import com.kyleduo.switchbutton.SwitchButton;
import com.norteria.kapaiougdt00.R;

import app.callback3.PositionClickCallback;

public abstract class ActivityUserinfoBinding extends ViewDataBinding {
  @NonNull
  public final SwitchButton pushSwitch;

  @NonNull
  public final SwitchButton autoLoginSwitch;

  @NonNull
  public final TitleLayout titleLayout;

  @NonNull
  public final TextView gameTimeText;

  @NonNull
  public final TextView gameTimeHintText;

  @NonNull
  public final TextView playGamesText;

  @NonNull
  public final TextView playingGameHintText;

  /**
   * Returned by getUserData; it may be null.
   */
  @Bindable
  public UserData mUserData;

  /**
   * Boxed so that null is allowed; the subclass unboxes null to false before setting the switch.
   */
  @Bindable
  public Boolean mPushEnabled;

  @Bindable
  public Boolean mAutoLoginEnabled;

  /**
   * Gets an integer position for each row tap. The subclass reads this field when the tap happens,
   * not during a rebind.
   */
  @Bindable
  public PositionClickCallback mClickListener;

  /**
   * Parameter order must match the slots the subclass reads from its bindings array.
   */
  public ActivityUserinfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SwitchButton pushSwitch, SwitchButton autoLoginSwitch, TitleLayout titleLayout,
      TextView gameTimeText, TextView gameTimeHintText, TextView playGamesText,
      TextView playingGameHintText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.pushSwitch = pushSwitch;
    this.autoLoginSwitch = autoLoginSwitch;
    this.titleLayout = titleLayout;
    this.gameTimeText = gameTimeText;
    this.gameTimeHintText = gameTimeHintText;
    this.playGamesText = playGamesText;
    this.playingGameHintText = playingGameHintText;
  }

  public abstract void setUserData(@Nullable UserData userData);

  @Nullable
  public UserData getUserData() {
    return mUserData;
  }

  public abstract void setPushEnabled(@Nullable Boolean pushEnabled);

  public abstract void setAutoLoginEnabled(@Nullable Boolean autoLoginEnabled);

  public abstract void setClickListener(@Nullable PositionClickCallback clickListener);

  @Deprecated
  @NonNull
  public static ActivityUserinfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and without attaching, so the caller places the root itself;
    // component may be null.
    return ViewDataBinding.<ActivityUserinfoBinding>inflateInternal(inflater, R.layout.activity_userinfo, null, false, component);
  }

  @NonNull
  public static ActivityUserinfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses DataBindingUtil's default component, which is null when none has been set.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
}
