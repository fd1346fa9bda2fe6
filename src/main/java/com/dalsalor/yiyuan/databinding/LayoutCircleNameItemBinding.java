/*
 * Declares the text and divider view fields of the circle name item layout and the static inflate
 * methods that create it through the data binding library. Both overloads end in inflateInternal
 * with this layout resource.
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

public abstract class LayoutCircleNameItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView searchName;

  @NonNull
  public final View divider;

  /**
   * The views arrive already found and cast by the concrete subclass, which passes 0 as
   * _localFieldCount.
   */
  public LayoutCircleNameItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView searchName, View divider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.searchName = searchName;
    this.divider = divider;
  }

  @NonNull
  public static LayoutCircleNameItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the library's default component when the caller gives none.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutCircleNameItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutCircleNameItemBinding>inflateInternal(inflater, R.layout.layout_circle_name_item, root, attachToRoot, component);
  }
}
