/*
 * Binds the item_classify_tag_title layout, exposing an icon image view and a title text view. The
 * static inflate overloads pass the item_classify_tag_title layout ID to
 * ViewDataBinding.inflateInternal, and the bind overloads wrap a view already inflated from that
 * layout. Both view fields are fixed at construction, and ItemClassifyTagTitleBindingImpl fills
 * them from its mapped view array.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norteria.kapaiougdt00.R;

public abstract class ItemClassifyTagTitleBinding extends ViewDataBinding {
  /**
   * Slot 1 of the Impl's bindings array; never reassigned after construction.
   */
  @NonNull
  public final ImageView icon;

  /**
   * Slot 2 of the Impl's bindings array; never reassigned after construction.
   */
  @NonNull
  public final TextView titleText;

  /**
   * The Impl passes 0 for _localFieldCount because the layout observes no fields.
   */
  protected ItemClassifyTagTitleBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView icon, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.titleText = titleText;
  }

  /**
   * Uses the default DataBindingComponent; with attachToRoot false, root only supplies layout
   * parameters for the new view.
   */
  @NonNull
  public static ItemClassifyTagTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemClassifyTagTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemClassifyTagTitleBinding>inflateInternal(inflater, R.layout.item_classify_tag_title, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the caller must add the root to a container itself.
   */
  @NonNull
  public static ItemClassifyTagTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemClassifyTagTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemClassifyTagTitleBinding>inflateInternal(inflater, R.layout.item_classify_tag_title, null, false, component);
  }

  /**
   * The lookup is keyed by the item_classify_tag_title layout ID, so view should be the root of
   * that layout.
   */
  public static ItemClassifyTagTitleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemClassifyTagTitleBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemClassifyTagTitleBinding)bind(component, view, R.layout.item_classify_tag_title);
  }
}
