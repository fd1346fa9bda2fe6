/*
 * Declares the two text views of the tip dialog layout and the static ways to obtain its binding,
 * either by inflating the layout or by binding a view that is already inflated. Overloads without
 * a component pass the library's default component. Every path ends in a ViewDataBinding helper
 * that receives this layout's resource ID, so the object returned is the concrete subclass the
 * library associates with that layout.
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

public abstract class DialogCommonTipKnowBinding extends ViewDataBinding {
  @NonNull
  public final TextView tipTextView;

  @NonNull
  public final TextView knowButton;

  /**
   * The local field count tells the parent class how many observable fields this binding watches;
   * the subclass in this package passes 0.
   */
  protected DialogCommonTipKnowBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tipTextView, TextView knowButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tipTextView = tipTextView;
    this.knowButton = knowButton;
  }

  @NonNull
  public static DialogCommonTipKnowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // attachToRoot follows LayoutInflater rules: when it is false, root only supplies layout
    // parameters and the view is returned detached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogCommonTipKnowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogCommonTipKnowBinding>inflateInternal(inflater, R.layout.dialog_common_tip_know, root, attachToRoot, component);
  }

  @NonNull
  public static DialogCommonTipKnowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogCommonTipKnowBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent and attachToRoot false, the root view comes back detached and has no layout
    // parameters from a container.
    return ViewDataBinding.<DialogCommonTipKnowBinding>inflateInternal(inflater, R.layout.dialog_common_tip_know, null, false, component);
  }

  public static DialogCommonTipKnowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogCommonTipKnowBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from dialog_common_tip_know; the layout ID tells the
    // library which binding class to build.
    return (DialogCommonTipKnowBinding)bind(component, view, R.layout.dialog_common_tip_know);
  }
}
