/*
 * Declares the data-binding base for the online-game floating view and exposes its content text
 * and enter button as fields. Every inflate overload ends in ViewDataBinding.inflateInternal with
 * the float_view_online_game layout. Every bind overload ends in ViewDataBinding.bind with the
 * same layout. Both paths fall back to DataBindingUtil's default component when the caller passes
 * none, and a concrete subclass fills the fields.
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

import com.norteria.kapaiougdt00.R;

public abstract class FloatViewOnlineGameBinding extends ViewDataBinding {
  @NonNull
  public final TextView contentText;

  @NonNull
  public final TextView enterButton;

  /**
   * The local field count is the number of observable fields the subclass watches; the concrete
   * class passes 0.
   */
  protected FloatViewOnlineGameBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView contentText, TextView enterButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentText = contentText;
    this.enterButton = enterButton;
  }

  @NonNull
  public static FloatViewOnlineGameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Passes the process-wide default binding component along to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FloatViewOnlineGameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The root and attach flag are handed through unchanged, so attaching follows the usual
    // LayoutInflater rules.
    return ViewDataBinding.<FloatViewOnlineGameBinding>inflateInternal(inflater, R.layout.float_view_online_game, root, attachToRoot, component);
  }

  @NonNull
  public static FloatViewOnlineGameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FloatViewOnlineGameBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and no attaching, so the caller must add the returned root to a view
    // tree itself.
    return ViewDataBinding.<FloatViewOnlineGameBinding>inflateInternal(inflater, R.layout.float_view_online_game, null, false, component);
  }

  public static FloatViewOnlineGameBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FloatViewOnlineGameBinding bind(@NonNull View view, @Nullable Object component) {
    // Builds or fetches the binding for an already inflated view of this layout, then casts the
    // result to this type.
    return (FloatViewOnlineGameBinding)bind(component, view, R.layout.float_view_online_game);
  }
}
