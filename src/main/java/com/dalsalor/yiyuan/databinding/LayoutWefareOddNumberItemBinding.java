/*
 * Declares the typed handle for the layout_wefare_odd_number_item layout, whose single bound
 * variable is a GameWefareDescBean named data. The inflate overloads and the bind overloads all
 * end in ViewDataBinding with this layout id, and the ones without a component argument use
 * DataBindingUtil's default component. setData is left to the generated subclass, which stores the
 * bean and queues a rebind. getData simply returns what was stored.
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

import com.dalsalor.yiyuan.bean.game.GameWefareDescBean;
import com.norteria.kapaiougdt00.R;

public abstract class LayoutWefareOddNumberItemBinding extends ViewDataBinding {
  /**
   * Stores the bean from setData, or from setVariable with the data id. The subclass reads it to
   * fill both text views, and it stays null until one of those calls.
   */
  @Bindable
  protected GameWefareDescBean mData;

  protected LayoutWefareOddNumberItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setData(@Nullable GameWefareDescBean data);

  @Nullable
  public GameWefareDescBean getData() {
    return mData;
  }

  @NonNull
  public static LayoutWefareOddNumberItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates with the default component, so this overload and the deprecated four-argument one
    // produce equal bindings.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutWefareOddNumberItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutWefareOddNumberItemBinding>inflateInternal(inflater, R.layout.layout_wefare_odd_number_item, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutWefareOddNumberItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutWefareOddNumberItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<LayoutWefareOddNumberItemBinding>inflateInternal(inflater, R.layout.layout_wefare_odd_number_item, null, false, component);
  }

  public static LayoutWefareOddNumberItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutWefareOddNumberItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for a view already inflated from this layout. The cast holds because
    // the lookup uses this layout's id.
    return (LayoutWefareOddNumberItemBinding)bind(component, view, R.layout.layout_wefare_odd_number_item);
  }
}
