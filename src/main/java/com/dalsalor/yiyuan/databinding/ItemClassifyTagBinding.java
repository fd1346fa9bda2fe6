/*
 * Binds the item_classify_tag layout and exposes its single text view, tagText, to callers. Every
 * inflate overload ends in ViewDataBinding.inflateInternal with that layout ID, and the bind
 * overloads attach to a view already inflated from it. ItemClassifyTagBindingImpl supplies the
 * concrete constructor and the dirty-flag handling.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norteria.kapaiougdt00.R;

public abstract class ItemClassifyTagBinding extends ViewDataBinding {
  /**
   * Set once in the constructor and never reassigned, so it always refers to the tag_text view of
   * this inflated tree.
   */
  @NonNull
  public final TextView tagText;

  /**
   * _localFieldCount goes straight to ViewDataBinding; ItemClassifyTagBindingImpl passes 0 because
   * nothing in this layout is observed.
   */
  protected ItemClassifyTagBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tagText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tagText = tagText;
  }

  /**
   * Uses the default DataBindingComponent; with attachToRoot false, root only supplies layout
   * parameters.
   */
  @NonNull
  public static ItemClassifyTagBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemClassifyTagBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemClassifyTagBinding>inflateInternal(inflater, R.layout.item_classify_tag, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root gets no layout parameters from a container until the
   * caller adds it.
   */
  @NonNull
  public static ItemClassifyTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemClassifyTagBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemClassifyTagBinding>inflateInternal(inflater, R.layout.item_classify_tag, null, false, component);
  }

  /**
   * The lookup is keyed by the item_classify_tag layout ID, so view should be the root of that
   * layout.
   */
  public static ItemClassifyTagBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemClassifyTagBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemClassifyTagBinding)bind(component, view, R.layout.item_classify_tag);
  }
}
