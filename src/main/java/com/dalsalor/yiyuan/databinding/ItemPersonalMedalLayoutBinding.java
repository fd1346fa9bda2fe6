/*
 * Typed handle for a medal row holding a name text and an icon image. The static factories inflate
 * item_personal_medal_layout or bind an existing view through the data binding library, and the
 * overloads that take no component pass DataBindingUtil's default. The protected constructor
 * receives both views from the concrete subclass and stores them once.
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

public abstract class ItemPersonalMedalLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView nameText;

  /**
   * Icon view from the layout; nothing here loads an image into it, so that is left to callers.
   */
  @NonNull
  public final ImageView iconImage;

  protected ItemPersonalMedalLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView nameText, ImageView iconImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.nameText = nameText;
    this.iconImage = iconImage;
  }

  @NonNull
  public static ItemPersonalMedalLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPersonalMedalLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Hands the layout id to inflateInternal, which inflates the tree and returns the matching
    // concrete binding.
    return ViewDataBinding.<ItemPersonalMedalLayoutBinding>inflateInternal(inflater, R.layout.item_personal_medal_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ItemPersonalMedalLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPersonalMedalLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemPersonalMedalLayoutBinding>inflateInternal(inflater, R.layout.item_personal_medal_layout, null, false, component);
  }

  public static ItemPersonalMedalLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPersonalMedalLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Narrows the library's binding for the given medal row view to this type.
    return (ItemPersonalMedalLayoutBinding)bind(component, view, R.layout.item_personal_medal_layout);
  }
}
