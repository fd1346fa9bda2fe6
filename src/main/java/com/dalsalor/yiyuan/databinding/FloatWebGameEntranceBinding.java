/*
 * Data-binding base for the web-game entrance floating view, exposing a RecyclerView and a back
 * button. The inflate overloads all reach ViewDataBinding.inflateInternal with
 * float_web_game_entrance. The bind overloads reach ViewDataBinding.bind with the same layout, and
 * every overload without a component uses DataBindingUtil's default. The generated subclass
 * supplies the views.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.norteria.kapaiougdt00.R;

public abstract class FloatWebGameEntranceBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvGame;

  @NonNull
  public final ImageView backButton;

  /**
   * Receives views already found by the subclass; the watched field count comes from the subclass
   * too.
   */
  protected FloatWebGameEntranceBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView rvGame, ImageView backButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvGame = rvGame;
    this.backButton = backButton;
  }

  @NonNull
  public static FloatWebGameEntranceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates with the default component, so callers need not know about binding components.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FloatWebGameEntranceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated view is added to root; root still supplies layout
    // params either way.
    return ViewDataBinding.<FloatWebGameEntranceBinding>inflateInternal(inflater, R.layout.float_web_game_entrance, root, attachToRoot, component);
  }

  @NonNull
  public static FloatWebGameEntranceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FloatWebGameEntranceBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates detached and with no parent, so the root gets no layout params from a container.
    return ViewDataBinding.<FloatWebGameEntranceBinding>inflateInternal(inflater, R.layout.float_web_game_entrance, null, false, component);
  }

  public static FloatWebGameEntranceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FloatWebGameEntranceBinding bind(@NonNull View view, @Nullable Object component) {
    // Reuses or creates the binding for an existing view of this layout and casts it to this type.
    return (FloatWebGameEntranceBinding)bind(component, view, R.layout.float_web_game_entrance);
  }
}
