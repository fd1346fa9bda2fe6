/*
 * Abstract binding for layout_discover_bottom_game that exposes the ConstraintLayout with id
 * cl_root and holds one GameTagBean variable. Every static inflate and bind factory ends in
 * ViewDataBinding with R.layout.layout_discover_bottom_game and returns an instance typed as this
 * class. The caller then hands a bean to setBean, and the concrete subclass copies the bean's icon
 * and tag name onto its views.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalsalor.yiyuan.bean.category.GameTagBean;
import com.norteria.kapaiougdt00.R;

public abstract class LayoutDiscoverBottomGameBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clRoot;

  /**
   * Returned by getBean and written only by the subclass's setBean, so it stays null until a bean
   * is set.
   */
  @Bindable
  protected GameTagBean mBean;

  /**
   * _localFieldCount is the number of observable fields the binding watches; the concrete subclass
   * passes 0.
   */
  protected LayoutDiscoverBottomGameBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout clRoot) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clRoot = clRoot;
  }

  /**
   * The subclass stores the bean, marks bit 0x1 dirty and schedules a rebind; a null bean blanks
   * both views.
   */
  public abstract void setBean(@Nullable GameTagBean bean);

  @Nullable
  public GameTagBean getBean() {
    return mBean;
  }

  @NonNull
  public static LayoutDiscoverBottomGameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the process-wide default DataBindingComponent, which stays null unless one was
    // installed through DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutDiscoverBottomGameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutDiscoverBottomGameBinding>inflateInternal(inflater, R.layout.layout_discover_bottom_game, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutDiscoverBottomGameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutDiscoverBottomGameBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent with false means the root's layout_ attributes are not turned into
    // LayoutParams, so the caller has to attach the view itself.
    return ViewDataBinding.<LayoutDiscoverBottomGameBinding>inflateInternal(inflater, R.layout.layout_discover_bottom_game, null, false, component);
  }

  public static LayoutDiscoverBottomGameBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutDiscoverBottomGameBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds to a view already inflated from this layout, and the cast assumes that layout maps to
    // this binding class.
    return (LayoutDiscoverBottomGameBinding)bind(component, view, R.layout.layout_discover_bottom_game);
  }
}
