/*
 * Typed handle for a label row made of a number text, a title text and a constraint layout item
 * container. The static factories inflate item_personal_label_layout or bind an already inflated
 * view through the data binding library. The protected constructor stores the three views once, so
 * callers can set text and listeners without doing any lookups of their own.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norteria.kapaiougdt00.R;

public abstract class ItemPersonalLabelLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView numberText;

  /**
   * Title view from the title_text id; no data is bound to it here, so callers set its text
   * themselves.
   */
  @NonNull
  public final TextView titleText;

  /**
   * Container from the item_layout id, held as a ConstraintLayout so its type-specific methods are
   * available without a cast.
   */
  @NonNull
  public final ConstraintLayout itemLayout;

  protected ItemPersonalLabelLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView numberText, TextView titleText, ConstraintLayout itemLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.numberText = numberText;
    this.titleText = titleText;
    this.itemLayout = itemLayout;
  }

  @NonNull
  public static ItemPersonalLabelLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPersonalLabelLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemPersonalLabelLayoutBinding>inflateInternal(inflater, R.layout.item_personal_label_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ItemPersonalLabelLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPersonalLabelLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Detached inflation with a null parent and attach set to false, so the caller must add the
    // root to a container.
    return ViewDataBinding.<ItemPersonalLabelLayoutBinding>inflateInternal(inflater, R.layout.item_personal_label_layout, null, false, component);
  }

  public static ItemPersonalLabelLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPersonalLabelLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemPersonalLabelLayoutBinding)bind(component, view, R.layout.item_personal_label_layout);
  }
}
