/*
 * Declares the views and the included game-evaluate binding of a personal comment list item. It
 * also offers the static inflate entry points, which pass the item layout resource to
 * ViewDataBinding.inflateInternal.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norteria.kapaiougdt00.R;

public abstract class ItemPersonalCommentBinding extends ViewDataBinding {
  @NonNull
  public final LayoutPersonalBaseGameEvaluateBinding includeGameLayout;

  @NonNull
  public final View gap;

  @NonNull
  public final View divider;

  /**
   * _localFieldCount goes straight to ViewDataBinding and sizes its table of observed fields.
   */
  public ItemPersonalCommentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutPersonalBaseGameEvaluateBinding includeGameLayout, View gap, View divider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.includeGameLayout = includeGameLayout;
    this.gap = gap;
    this.divider = divider;
  }

  @NonNull
  public static ItemPersonalCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the DataBindingUtil default component, so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates the layout with the given binding component, passed as an Object.
   */
  @Deprecated
  @NonNull
  public static ItemPersonalCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout parameters; with attachToRoot true the inflated item is also added to
    // it.
    return ViewDataBinding.<ItemPersonalCommentBinding>inflateInternal(inflater, R.layout.item_personal_comment, root, attachToRoot, component);
  }
}
