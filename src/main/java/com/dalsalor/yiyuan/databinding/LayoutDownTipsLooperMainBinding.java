/*
 * Abstract binding for layout_down_tips_looper_main that holds two views found by id: a
 * DownTipsLooperView and a TextView. It declares no bound variables, so what these views show has
 * to be set directly by whoever holds the binding. Every inflate and bind factory ends in
 * ViewDataBinding with R.layout.layout_down_tips_looper_main.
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
import com.dalsalor.yiyuan.main.game.view.DownTipsLooperView;
import com.norteria.kapaiougdt00.R;

/**
 * Binding for the download tips bar of the game detail: the looping tips and the download count.
 */
public abstract class LayoutDownTipsLooperMainBinding extends ViewDataBinding {
  /**
   * Assigned once in the constructor from slot 1 of the subclass's bindings array, which maps the
   * looper_view id.
   */
  @NonNull
  public final DownTipsLooperView looperView;

  /**
   * Comes from slot 2 (count_text); no binding expression writes to it.
   */
  @NonNull
  public final TextView countText;

  /**
   * _localFieldCount is the number of observed fields; the subclass passes 0.
   */
  protected LayoutDownTipsLooperMainBinding(Object _bindingComponent, View _root, int _localFieldCount, DownTipsLooperView looperView, TextView countText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.looperView = looperView;
    this.countText = countText;
  }

  @NonNull
  public static LayoutDownTipsLooperMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default DataBindingComponent, which is null unless one was installed through
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutDownTipsLooperMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root is used only for LayoutParams and the view is not added to it.
    return ViewDataBinding.<LayoutDownTipsLooperMainBinding>inflateInternal(inflater, R.layout.layout_down_tips_looper_main, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutDownTipsLooperMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutDownTipsLooperMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent, the root's layout_ attributes are not applied.
    return ViewDataBinding.<LayoutDownTipsLooperMainBinding>inflateInternal(inflater, R.layout.layout_down_tips_looper_main, null, false, component);
  }

  public static LayoutDownTipsLooperMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutDownTipsLooperMainBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must have been inflated from layout_down_tips_looper_main for the cast to hold.
    return (LayoutDownTipsLooperMainBinding)bind(component, view, R.layout.layout_down_tips_looper_main);
  }
}
