/*
 * Holds the game-type-name TextView and the OrderLayout named classifyTags for the
 * layout_classify_tag layout, together with the static ways to get such a binding. The inflate
 * overloads without a component add DataBindingUtil.getDefaultComponent() and forward to
 * deprecated overloads, which call ViewDataBinding.inflateInternal with this layout id. bind casts
 * the base bind's result in the same way. A subclass supplies both views through the protected
 * constructor.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import com.dalsalor.common.view.OrderLayout;
import android.widget.TextView;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norteria.kapaiougdt00.R;

public abstract class LayoutClassifyTagBinding extends ViewDataBinding {
  @NonNull
  public final TextView gameTypeName;
  @NonNull
  public final OrderLayout classifyTags;


  /**
   * Both view references are final and fixed here; _localFieldCount is passed to ViewDataBinding
   * unchanged.
   */
  protected LayoutClassifyTagBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView gameTypeName, OrderLayout classifyTags) {
    super(_bindingComponent, _root, _localFieldCount);
    this.gameTypeName = gameTypeName;
    this.classifyTags = classifyTags;
  }

  @NonNull
  public static LayoutClassifyTagBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Adds the default component and forwards to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutClassifyTagBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the view is added to root. When it is false, a non-null root
    // only lends layout params.
    return ViewDataBinding.<LayoutClassifyTagBinding>inflateInternal(inflater, R.layout.layout_classify_tag, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutClassifyTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutClassifyTagBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Standalone inflation with no parent and no attachment.
    return ViewDataBinding.<LayoutClassifyTagBinding>inflateInternal(inflater, R.layout.layout_classify_tag, null, false, component);
  }

  public static LayoutClassifyTagBinding bind(@NonNull View view) {
    // Binds an existing view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutClassifyTagBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the base bind returning the binding for layout_classify_tag.
    return (LayoutClassifyTagBinding)bind(component, view, R.layout.layout_classify_tag);
  }
}
