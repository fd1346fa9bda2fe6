/*
 * Holds typed references to the splash layout's views, plus two bindable inputs: the ad data that
 * drives visibility and texts, and one click listener for the whole screen. Callers get an
 * instance through inflate and then feed it with setAdData and setFullClick. A concrete subclass
 * turns those calls into view updates. All view fields are final and set once in the constructor,
 * so the set of views is fixed for the binding's life.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalsalor.yiyuan.bean.splash.ADData;
import com.norteria.kapaiougdt00.R;

public abstract class ActivitySplashBinding extends ViewDataBinding {
  @NonNull
  public final ImageView adImage;

  @NonNull
  public final ConstraintLayout clickDetailContainer;

  @NonNull
  public final FrameLayout videoContainer;

  @NonNull
  public final ImageView clickTipImage;

  @NonNull
  public final ImageView movUpImage;

  @NonNull
  public final ImageView sharkImage;

  @NonNull
  public final ImageView splashImage;

  @NonNull
  public final LinearLayout jumpLayout;

  @NonNull
  public final TextView lastTimeText;

  @NonNull
  public final LinearLayout permissionLayout;

  @NonNull
  public final View clickJumpView;

  @NonNull
  public final TextView sdkOpenAppToast;

  @NonNull
  public final TextView clickDetailText;

  @NonNull
  public final TextView bottomJumpText;

  @NonNull
  public final TextView permissionHintText;

  @NonNull
  public final TextView permissionUseText;

  @NonNull
  public final TextView timeDownText;

  @NonNull
  public final TextView jumpText;

  @NonNull
  public final TextView skipText;

  @NonNull
  public final View sharkView;

  /**
   * Last value passed to setAdData. It may be null, in which case the subclass passes false for
   * every visibility flag and null for every text.
   */
  @Bindable
  public ADData mAdData;

  /**
   * Last listener passed to setFullClick. The subclass installs it on the layout's root view.
   */
  @Bindable
  public View.OnClickListener mFullClick;

  /**
   * The parameter order must match the order in which the subclass pulls views from its bindings
   * array; swapping two views of the same type here would wire the wrong widget with no error. The
   * subclass passes 0 for _localFieldCount, since it observes no fields.
   */
  public ActivitySplashBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView adImage, ConstraintLayout clickDetailContainer, FrameLayout videoContainer,
      ImageView clickTipImage, ImageView movUpImage, ImageView sharkImage, ImageView splashImage,
      LinearLayout jumpLayout, TextView lastTimeText, LinearLayout permissionLayout,
      View clickJumpView, TextView sdkOpenAppToast, TextView clickDetailText,
      TextView bottomJumpText, TextView permissionHintText, TextView permissionUseText,
      TextView timeDownText, TextView jumpText, TextView skipText, View sharkView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adImage = adImage;
    this.clickDetailContainer = clickDetailContainer;
    this.videoContainer = videoContainer;
    this.clickTipImage = clickTipImage;
    this.movUpImage = movUpImage;
    this.sharkImage = sharkImage;
    this.splashImage = splashImage;
    this.jumpLayout = jumpLayout;
    this.lastTimeText = lastTimeText;
    this.permissionLayout = permissionLayout;
    this.clickJumpView = clickJumpView;
    this.sdkOpenAppToast = sdkOpenAppToast;
    this.clickDetailText = clickDetailText;
    this.bottomJumpText = bottomJumpText;
    this.permissionHintText = permissionHintText;
    this.permissionUseText = permissionUseText;
    this.timeDownText = timeDownText;
    this.jumpText = jumpText;
    this.skipText = skipText;
    this.sharkView = sharkView;
  }

  public abstract void setAdData(@Nullable ADData adData);

  public abstract void setFullClick(@Nullable View.OnClickListener fullClick);

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the process-wide default DataBindingComponent, which is null when none has been set.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and attachToParent false, so the caller must place the returned
    // root on screen itself, for example with setContentView(binding.getRoot()).
    return ViewDataBinding.<ActivitySplashBinding>inflateInternal(inflater, R.layout.activity_splash, null, false, component);
  }
}
