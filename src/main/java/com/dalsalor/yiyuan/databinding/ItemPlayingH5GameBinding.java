/*
 * Abstract binding for a layout holding a close button image, a game icon image and a game name
 * text, exposed as public final fields that the subclass constructor fills once. Every inflate
 * overload reaches inflateInternal with the same layout resource, and the shorter overloads supply
 * DataBindingUtil's default component. The bind overloads follow the same pattern, handing the
 * view and layout id to ViewDataBinding's bind and casting the result to this type.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.widget.TextView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norteria.kapaiougdt00.R;

public abstract class ItemPlayingH5GameBinding extends ViewDataBinding {
  @NonNull
  public final ImageView closeButton;
  @NonNull
  public final ImageView gameIcon;
  @NonNull
  public final TextView gameName;



  /**
   * _localFieldCount is the number of observable fields the concrete subclass tracks; the
   * implementation for this layout passes 0.
   */
  protected ItemPlayingH5GameBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView closeButton, ImageView gameIcon, TextView gameName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeButton = closeButton;
    this.gameIcon = gameIcon;
    this.gameName = gameName;
  }

  @NonNull
  public static ItemPlayingH5GameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates with the default component so callers of this overload get the same result as the
    // four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPlayingH5GameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemPlayingH5GameBinding>inflateInternal(inflater, R.layout.item_playing_h5_game, root, attachToRoot, component);
  }

  @NonNull
  public static ItemPlayingH5GameBinding inflate(@NonNull LayoutInflater inflater) {
    // Routes to the overload below, which inflates with no parent and without attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPlayingH5GameBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent and false, the returned root is detached and any layout parameters that
    // would come from a parent are not applied.
    return ViewDataBinding.<ItemPlayingH5GameBinding>inflateInternal(inflater, R.layout.item_playing_h5_game, null, false, component);
  }

  public static ItemPlayingH5GameBinding bind(@NonNull View view) {
    // Fills in the default component and defers to the two-argument bind.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPlayingH5GameBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the binding returned for this view belongs to this layout resource.
    return (ItemPlayingH5GameBinding)bind(component, view, R.layout.item_playing_h5_game);
  }
}
