/*
 * Abstract base for bindings of the include_red_envelope_coin layout, exposing its value and
 * record TextViews as final fields that a subclass constructor supplies. Every static factory ends
 * in ViewDataBinding.inflateInternal or the inherited bind with that layout ID. The shorter
 * overloads fill in DataBindingUtil.getDefaultComponent(), and the inflater-only forms also pass a
 * null parent with attachToRoot false. Callers obtain instances through these methods rather than
 * through a constructor.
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

import com.norteria.kapaiougdt00.R;
import android.widget.TextView;

public abstract class IncludeRedEnvelopeCoinBinding extends ViewDataBinding {
  @NonNull
  public final TextView valueText;

  @NonNull
  public final TextView recordButton;

  /**
   * _localFieldCount is the number of observable fields the subclass watches;
   * IncludeRedEnvelopeCoinBindingImpl passes 0.
   */
  protected IncludeRedEnvelopeCoinBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView valueText, TextView recordButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.valueText = valueText;
    this.recordButton = recordButton;
  }

  @NonNull
  public static IncludeRedEnvelopeCoinBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncludeRedEnvelopeCoinBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated tree is added to root; in both cases the returned
    // binding belongs to the inflated layout.
    return ViewDataBinding.<IncludeRedEnvelopeCoinBinding>inflateInternal(inflater, R.layout.include_red_envelope_coin, root, attachToRoot, component);
  }

  @NonNull
  public static IncludeRedEnvelopeCoinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncludeRedEnvelopeCoinBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent and attachToRoot false, the caller must add the returned root view to a
    // hierarchy itself.
    return ViewDataBinding.<IncludeRedEnvelopeCoinBinding>inflateInternal(inflater, R.layout.include_red_envelope_coin, null, false, component);
  }

  public static IncludeRedEnvelopeCoinBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IncludeRedEnvelopeCoinBinding bind(@NonNull View view, @Nullable Object component) {
    // The inherited bind must receive the matching layout ID to produce a binding of this type,
    // which is why the cast here holds.
    return (IncludeRedEnvelopeCoinBinding)bind(component, view, R.layout.include_red_envelope_coin);
  }
}
