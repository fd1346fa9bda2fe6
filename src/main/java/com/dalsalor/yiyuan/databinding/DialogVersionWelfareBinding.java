/*
 * Abstract data binding for R.layout.dialog_version_welfare that exposes a RecyclerView and three
 * plain Views as final fields set by a subclass through the protected constructor. The static
 * inflate and bind methods pass the layout id to ViewDataBinding, which builds the concrete
 * binding registered for that layout. Overloads without a component use
 * DataBindingUtil.getDefaultComponent(), and the deprecated overloads take the component as a
 * plain Object.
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
import androidx.recyclerview.widget.RecyclerView;

import com.norteria.kapaiougdt00.R;

public abstract class DialogVersionWelfareBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView communityHoverAdvertsLive;

  /**
   * Typed only as View, so any widget with this id fits the field.
   */
  @NonNull
  public final View sendInformationLive;

  @NonNull
  public final View homeLivesLive;

  @NonNull
  public final View userCurrentLive;

  /**
   * _localFieldCount goes to ViewDataBinding and sizes its table of watched observables; the Impl
   * subclass passes 0.
   */
  protected DialogVersionWelfareBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView communityHoverAdvertsLive, View sendInformationLive, View homeLivesLive, View userCurrentLive) {
    super(_bindingComponent, _root, _localFieldCount);
    this.communityHoverAdvertsLive = communityHoverAdvertsLive;
    this.sendInformationLive = sendInformationLive;
    this.homeLivesLive = homeLivesLive;
    this.userCurrentLive = userCurrentLive;
  }

  @NonNull
  public static DialogVersionWelfareBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // The default component is null unless one was set through
    // DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogVersionWelfareBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates through the data binding mapper, so the result is the concrete
    // binding for this layout, not this abstract type.
    return ViewDataBinding.<DialogVersionWelfareBinding>inflateInternal(inflater, R.layout.dialog_version_welfare, root, attachToRoot, component);
  }

  @NonNull
  public static DialogVersionWelfareBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, through the component overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogVersionWelfareBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<DialogVersionWelfareBinding>inflateInternal(inflater, R.layout.dialog_version_welfare, null, false, component);
  }

  /**
   * Binds a view that was already inflated; it must come from this layout, because the lookup is
   * keyed by R.layout.dialog_version_welfare.
   */
  public static DialogVersionWelfareBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogVersionWelfareBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is needed because ViewDataBinding.bind returns the base type.
    return (DialogVersionWelfareBinding)bind(component, view, R.layout.dialog_version_welfare);
  }
}
