/*
 * Abstract binding for quality_game_albel_layout that exposes a single ImageView, ivLabel, and
 * declares no variables. The inflate overloads build the view tree from that layout and return the
 * binding, and the bind overloads wrap a view already inflated from it. Overloads without a
 * component argument supply DataBindingUtil.getDefaultComponent() and delegate to the deprecated
 * ones, which call ViewDataBinding.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norteria.kapaiougdt00.R;

public abstract class QualityGameAlbelLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivLabel;

  /**
   * The subclass supplies ivLabel from slot 1 of its bindings array.
   */
  protected QualityGameAlbelLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivLabel = ivLabel;
  }

  @NonNull
  public static QualityGameAlbelLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static QualityGameAlbelLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Attaches the inflated view to root only when attachToRoot is true.
    return ViewDataBinding.<QualityGameAlbelLayoutBinding>inflateInternal(inflater, R.layout.quality_game_albel_layout, root, attachToRoot, component);
  }

  @NonNull
  public static QualityGameAlbelLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static QualityGameAlbelLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes no parent, so the result stays detached.
    return ViewDataBinding.<QualityGameAlbelLayoutBinding>inflateInternal(inflater, R.layout.quality_game_albel_layout, null, false, component);
  }

  public static QualityGameAlbelLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static QualityGameAlbelLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast matches the binding created for this layout id.
    return (QualityGameAlbelLayoutBinding)bind(component, view, R.layout.quality_game_albel_layout);
  }
}
