/*
 * Abstract base for bindings of the include_red_envelope_score layout, keeping its valueText and
 * recordButton TextViews in final fields set by the subclass constructor. Each static factory
 * funnels into ViewDataBinding.inflateInternal or the inherited bind with this layout ID. The
 * overloads without a component use DataBindingUtil.getDefaultComponent(), and the inflater-only
 * form inflates with no parent and without attaching. Instances come from these methods, not from
 * direct construction.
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

public abstract class IncludeRedEnvelopeScoreBinding extends ViewDataBinding {
  @NonNull
  public final TextView valueText;

  @NonNull
  public final TextView recordButton;

  /**
   * _localFieldCount counts the observable fields a subclass tracks;
   * IncludeRedEnvelopeScoreBindingImpl passes 0.
   */
  protected IncludeRedEnvelopeScoreBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView valueText, TextView recordButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.valueText = valueText;
    this.recordButton = recordButton;
  }

  @NonNull
  public static IncludeRedEnvelopeScoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncludeRedEnvelopeScoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the new tree becomes a child of root; the returned binding refers to
    // the inflated layout either way.
    return ViewDataBinding.<IncludeRedEnvelopeScoreBinding>inflateInternal(inflater, R.layout.include_red_envelope_score, root, attachToRoot, component);
  }

  @NonNull
  public static IncludeRedEnvelopeScoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncludeRedEnvelopeScoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // The tree is neither given a parent nor attached, so the caller must place binding.getRoot()
    // in a hierarchy.
    return ViewDataBinding.<IncludeRedEnvelopeScoreBinding>inflateInternal(inflater, R.layout.include_red_envelope_score, null, false, component);
  }

  public static IncludeRedEnvelopeScoreBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IncludeRedEnvelopeScoreBinding bind(@NonNull View view, @Nullable Object component) {
    // Giving the inherited bind this layout's ID is what makes its result a binding of this type,
    // so the cast is valid.
    return (IncludeRedEnvelopeScoreBinding)bind(component, view, R.layout.include_red_envelope_score);
  }
}
