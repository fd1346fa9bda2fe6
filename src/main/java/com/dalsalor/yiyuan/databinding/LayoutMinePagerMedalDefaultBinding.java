/*
 * Declares the data binding base type for the medal layout, exposing its root row, the two
 * red-point views and the medal list as final fields. Its static inflate and bind overloads all
 * pass through to the data binding library keyed by this layout's id, filling in the library's
 * default component when the caller gives none.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.norteria.kapaiougdt00.R;

/**
 * Binding for the medal row of the "me" page: the default medal prompt or the user's medal list, each
 * with its red point.
 */
public abstract class LayoutMinePagerMedalDefaultBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout defaultMedalRoot;

  @NonNull
  public final View defaultRedPoint;

  @NonNull
  public final RecyclerView mineMedalList;

  @NonNull
  public final View redPoint;

  /**
   * _localFieldCount is the number of observable fields the subclass watches;
   * LayoutMinePagerMedalDefaultBindingImpl passes 0 here, as it watches none.
   */
  protected LayoutMinePagerMedalDefaultBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout defaultMedalRoot, View defaultRedPoint, RecyclerView mineMedalList, View redPoint) {
    super(_bindingComponent, _root, _localFieldCount);
    this.defaultMedalRoot = defaultMedalRoot;
    this.defaultRedPoint = defaultRedPoint;
    this.mineMedalList = mineMedalList;
    this.redPoint = redPoint;
  }

  @NonNull
  public static LayoutMinePagerMedalDefaultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutMinePagerMedalDefaultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout through the data binding library, which chooses the
    // binding class for the layout id and attaches to root only when attachToRoot is true.
    return ViewDataBinding.<LayoutMinePagerMedalDefaultBinding>inflateInternal(inflater, R.layout.layout_mine_pager_medal_default, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutMinePagerMedalDefaultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutMinePagerMedalDefaultBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent the view is inflated detached, so the caller adds getRoot() where it belongs.
    return ViewDataBinding.<LayoutMinePagerMedalDefaultBinding>inflateInternal(inflater, R.layout.layout_mine_pager_medal_default, null, false, component);
  }

  public static LayoutMinePagerMedalDefaultBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutMinePagerMedalDefaultBinding bind(@NonNull View view, @Nullable Object component) {
    // The library builds the binding for this layout id on the given view; the cast narrows its
    // general return type.
    return (LayoutMinePagerMedalDefaultBinding)bind(component, view, R.layout.layout_mine_pager_medal_default);
  }
}
