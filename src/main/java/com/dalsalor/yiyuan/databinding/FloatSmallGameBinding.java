/*
 * Declares the data-binding view of the float_small_game layout, holding a RoundImageView and a
 * countdown TextView and no binding variables. All inflate and bind overloads pass the
 * float_small_game layout id to the ViewDataBinding base class, which creates
 * FloatSmallGameBindingImpl; the plain overloads fill in DataBindingUtil's default component.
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

import com.dalsalor.common.view.RoundImageView;
import com.norteria.kapaiougdt00.R;

public abstract class FloatSmallGameBinding extends ViewDataBinding {
  @NonNull
  public final RoundImageView image;

  @NonNull
  public final TextView downTimeText;

  /**
   * The views arrive already looked up by the subclass, and the field count goes to the base
   * class, which keeps one listener slot per observed field.
   */
  protected FloatSmallGameBinding(Object _bindingComponent, View _root, int _localFieldCount, RoundImageView image, TextView downTimeText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
    this.downTimeText = downTimeText;
  }

  @NonNull
  public static FloatSmallGameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FloatSmallGameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FloatSmallGameBinding>inflateInternal(inflater, R.layout.float_small_game, root, attachToRoot, component);
  }

  @NonNull
  public static FloatSmallGameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FloatSmallGameBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Not attached to any parent, so the caller must add the root to a view tree itself.
    return ViewDataBinding.<FloatSmallGameBinding>inflateInternal(inflater, R.layout.float_small_game, null, false, component);
  }

  public static FloatSmallGameBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FloatSmallGameBinding bind(@NonNull View view, @Nullable Object component) {
    // The base class resolves the binding from the float_small_game layout id; the cast narrows it
    // to this type.
    return (FloatSmallGameBinding)bind(component, view, R.layout.float_small_game);
  }
}
