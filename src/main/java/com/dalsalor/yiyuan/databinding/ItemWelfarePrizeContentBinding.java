/*
 * Declares typed view fields for a prize-content row and the static ways to get a binding for that
 * layout. The fields are a prize label, a select image, a count text, and add and reduce images.
 * Every inflate overload ends in ViewDataBinding.inflateInternal with item_welfare_prize_content.
 * Both bind overloads cast the result of the base bind for that layout id. The overloads without a
 * component argument pass DataBindingUtil.getDefaultComponent(). Subclasses supply the view
 * references through the protected constructor.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norteria.kapaiougdt00.R;
import android.widget.TextView;
import android.widget.ImageView;

public abstract class ItemWelfarePrizeContentBinding extends ViewDataBinding {
  @NonNull
  public final TextView prizeText;

  @NonNull
  public final ImageView selectButton;

  @NonNull
  public final TextView selectedCount;

  @NonNull
  public final ImageView addButton;

  @NonNull
  public final ImageView reduceButton;

  /**
   * _localFieldCount goes straight to ViewDataBinding. The five view references are assigned once
   * and never change afterwards.
   */
  protected ItemWelfarePrizeContentBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView prizeText, ImageView selectButton, TextView selectedCount, ImageView addButton, ImageView reduceButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.prizeText = prizeText;
    this.selectButton = selectButton;
    this.selectedCount = selectedCount;
    this.addButton = addButton;
    this.reduceButton = reduceButton;
  }

  @NonNull
  public static ItemWelfarePrizeContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Substitutes the default component and forwards to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemWelfarePrizeContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot is forwarded. When it is false and root is non-null, root only supplies layout
    // parameters for the inflated view.
    return ViewDataBinding.<ItemWelfarePrizeContentBinding>inflateInternal(inflater, R.layout.item_welfare_prize_content, root, attachToRoot, component);
  }

  @NonNull
  public static ItemWelfarePrizeContentBinding inflate(@NonNull LayoutInflater inflater) {
    // Same default-component substitution, for inflation without a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemWelfarePrizeContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes no parent and no attachment, so the inflated view gets no layout params from a
    // container.
    return ViewDataBinding.<ItemWelfarePrizeContentBinding>inflateInternal(inflater, R.layout.item_welfare_prize_content, null, false, component);
  }

  public static ItemWelfarePrizeContentBinding bind(@NonNull View view) {
    // Binds an already inflated view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemWelfarePrizeContentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the base bind returning the binding that belongs to the
    // item_welfare_prize_content layout.
    return (ItemWelfarePrizeContentBinding)bind(component, view, R.layout.item_welfare_prize_content);
  }
}
