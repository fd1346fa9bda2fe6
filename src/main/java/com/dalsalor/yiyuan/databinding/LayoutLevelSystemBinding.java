/*
 * Declares the binding type for the level-system layout, exposing one TextView, tipContent, and no
 * variables. The static inflate and bind overloads all resolve to R.layout.layout_level_system,
 * through either ViewDataBinding.inflateInternal or the base bind. The overloads without a
 * component argument supply DataBindingUtil's default component and delegate to the deprecated
 * ones.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.norteria.kapaiougdt00.R;

/**
 * Binding for the level-system guide bubble; a tap on its content closes it.
 */
public abstract class LayoutLevelSystemBinding extends ViewDataBinding {
  @NonNull
  public final TextView tipContent;

  /**
   * tipContent is supplied by the subclass from its mapped views; _localFieldCount passes to the
   * base class unchanged.
   */
  protected LayoutLevelSystemBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tipContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tipContent = tipContent;
  }

  @NonNull
  public static LayoutLevelSystemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // The parent supplies layout params, and attachToRoot decides whether the root is added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutLevelSystemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutLevelSystemBinding>inflateInternal(inflater, R.layout.layout_level_system, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutLevelSystemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutLevelSystemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent and false, the root is returned detached and without parent layout
    // params.
    return ViewDataBinding.<LayoutLevelSystemBinding>inflateInternal(inflater, R.layout.layout_level_system, null, false, component);
  }

  public static LayoutLevelSystemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutLevelSystemBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns a ViewDataBinding for the view and this layout id; the cast narrows it
    // to this type.
    return (LayoutLevelSystemBinding)bind(component, view, R.layout.layout_level_system);
  }
}
