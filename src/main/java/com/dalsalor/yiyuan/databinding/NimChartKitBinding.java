/*
 * Holds the root FrameLayout and RecyclerView of the nim_chart_kit layout. The static bind
 * overloads attach to a view that is already inflated, using DataBindingUtil's default component
 * unless one is given. Both overloads return the bound instance cast to this type.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.norteria.kapaiougdt00.R;

public abstract class NimChartKitBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout rootFrame;

  @NonNull
  public final RecyclerView recyclerView;

  public NimChartKitBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout rootFrame, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootFrame = rootFrame;
    this.recyclerView = recyclerView;
  }

  public static NimChartKitBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component is typed as Object and the cast relies on ViewDataBinding.bind returning a
   * binding made for R.layout.nim_chart_kit.
   */
  @Deprecated
  public static NimChartKitBinding bind(@NonNull View view, @Nullable Object component) {
    return (NimChartKitBinding)ViewDataBinding.<NimChartKitBinding>bind(component, view, R.layout.nim_chart_kit);
  }
}
