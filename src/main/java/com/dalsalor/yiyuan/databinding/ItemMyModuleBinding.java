/*
 * Declares the typed view holder for the module layout, which exposes a single RecyclerView. The
 * inflate methods inflate R.layout.item_my_module through ViewDataBinding.inflateInternal and
 * return the binding built for it. There are no bindable variables, so callers set up rv
 * themselves.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.norteria.kapaiougdt00.R;

public abstract class ItemMyModuleBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rv;

  /**
   * rv must be the list found in the inflated item_my_module layout.
   */
  public ItemMyModuleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rv = rv;
  }

  @NonNull
  public static ItemMyModuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable android.view.ViewGroup root, boolean attachToRoot) {
    // The default component is null when the app never set one.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMyModuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable android.view.ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters.
    return ViewDataBinding.<ItemMyModuleBinding>inflateInternal(inflater, R.layout.item_my_module, root, attachToRoot, component);
  }
}
