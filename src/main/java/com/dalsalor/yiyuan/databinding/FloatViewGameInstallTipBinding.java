/*
 * Declares the data-binding view of the float_view_game_install_tip layout: an icon ImageView, an
 * install TextView and a dismiss ImageView, plus one bindable boolean, isInstalled. The getter
 * reads the protected field, while the abstract setter leaves storing the value and rebinding to a
 * subclass. Every inflate and bind overload passes this layout id to the ViewDataBinding base
 * class, and the plain overloads supply DataBindingUtil's default component.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.norteria.kapaiougdt00.R;

/**
 * Binding for the install tip beside the download ball; isInstalled is set when the ball is docked on
 * the left, and mirrors the tip so it reads away from the ball.
 */
public abstract class FloatViewGameInstallTipBinding extends ViewDataBinding {
  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView installButton;

  @NonNull
  public final ImageView dismissButton;

  /**
   * Starts false by Java default until a subclass's setIsInstalled stores a value.
   */
  @Bindable
  protected boolean mIsInstalled;

  protected FloatViewGameInstallTipBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView icon, TextView installButton, ImageView dismissButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.installButton = installButton;
    this.dismissButton = dismissButton;
  }

  /**
   * Subclasses must store the value in mIsInstalled, since getIsInstalled reads only that field.
   */
  public abstract void setIsInstalled(boolean isInstalled);

  /**
   * Returns the last value stored by the subclass, or false if none was set.
   */
  public boolean getIsInstalled() {
    return mIsInstalled;
  }

  @NonNull
  public static FloatViewGameInstallTipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FloatViewGameInstallTipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FloatViewGameInstallTipBinding>inflateInternal(inflater, R.layout.float_view_game_install_tip, root, attachToRoot, component);
  }

  @NonNull
  public static FloatViewGameInstallTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FloatViewGameInstallTipBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FloatViewGameInstallTipBinding>inflateInternal(inflater, R.layout.float_view_game_install_tip, null, false, component);
  }

  public static FloatViewGameInstallTipBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FloatViewGameInstallTipBinding bind(@NonNull View view, @Nullable Object component) {
    // The base class resolves the binding for the float_view_game_install_tip layout id, and the
    // result is cast to this type.
    return (FloatViewGameInstallTipBinding)bind(component, view, R.layout.float_view_game_install_tip);
  }
}
