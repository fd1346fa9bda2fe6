/*
 * Abstract binding for layout_fixation_looper_tips_item with no view fields and no variables, so
 * its whole job is to inflate or bind that layout. Each inflate and bind overload ends in
 * ViewDataBinding with R.layout.layout_fixation_looper_tips_item and returns the result cast to
 * this class.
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

public abstract class LayoutFixationLooperTipsItemBinding extends ViewDataBinding {
  /**
   * Forwards straight to ViewDataBinding, since there is no view or variable to keep.
   */
  protected LayoutFixationLooperTipsItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static LayoutFixationLooperTipsItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default DataBindingComponent, which is null unless one was installed through
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutFixationLooperTipsItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the view joins root; with false, root only shapes the LayoutParams.
    return ViewDataBinding.<LayoutFixationLooperTipsItemBinding>inflateInternal(inflater, R.layout.layout_fixation_looper_tips_item, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutFixationLooperTipsItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the same default component, without a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutFixationLooperTipsItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent and false, the root's layout_ attributes are not applied and the view is
    // not attached.
    return ViewDataBinding.<LayoutFixationLooperTipsItemBinding>inflateInternal(inflater, R.layout.layout_fixation_looper_tips_item, null, false, component);
  }

  public static LayoutFixationLooperTipsItemBinding bind(@NonNull View view) {
    // Takes a view already inflated from this layout and uses the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutFixationLooperTipsItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view came from layout_fixation_looper_tips_item.
    return (LayoutFixationLooperTipsItemBinding)bind(component, view, R.layout.layout_fixation_looper_tips_item);
  }
}
