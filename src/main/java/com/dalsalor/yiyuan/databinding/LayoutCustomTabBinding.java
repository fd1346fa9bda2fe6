/*
 * Serves as the abstract data-binding base for the custom tab layout, holding an icon and three
 * text views that a concrete subclass supplies through the constructor. Both inflate overloads
 * reach ViewDataBinding.inflateInternal with R.layout.layout_custom_tab, which inflates the layout
 * and returns its binding. The three-argument form just supplies the default component.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norteria.kapaiougdt00.R;

public abstract class LayoutCustomTabBinding extends ViewDataBinding {
  @NonNull
  public final ImageView iconView;

  @NonNull
  public final TextView subTextView;

  @NonNull
  public final TextView text1;

  @NonNull
  public final TextView textView;

  public LayoutCustomTabBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iconView, TextView subTextView, TextView text1, TextView textView) {
    // _localFieldCount is the number of observable fields the base class tracks. The concrete
    // subclass passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.iconView = iconView;
    this.subTextView = subTextView;
    this.text1 = text1;
    this.textView = textView;
  }

  @NonNull
  public static LayoutCustomTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutCustomTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutCustomTabBinding>inflateInternal(inflater, R.layout.layout_custom_tab, root, attachToRoot, component);
  }
}
