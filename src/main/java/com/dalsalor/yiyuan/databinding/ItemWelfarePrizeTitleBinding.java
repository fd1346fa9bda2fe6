/*
 * Exposes four TextViews of a prize title header (price, award, selected and count) and the
 * factory methods that produce a binding for the item_welfare_prize_title layout. The
 * three-argument and one-argument inflate calls add DataBindingUtil's default component and
 * forward to deprecated overloads, which call ViewDataBinding.inflateInternal. bind works the same
 * way over a view that is already inflated. No bindable variables are declared, so text is set on
 * the fields directly.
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

public abstract class ItemWelfarePrizeTitleBinding extends ViewDataBinding {
  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView awardText;

  @NonNull
  public final TextView selectedText;

  @NonNull
  public final TextView countText;

  /**
   * The fields are final and set once here, so a binding never switches to other views.
   */
  protected ItemWelfarePrizeTitleBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView priceText, TextView awardText, TextView selectedText, TextView countText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.priceText = priceText;
    this.awardText = awardText;
    this.selectedText = selectedText;
    this.countText = countText;
  }

  @NonNull
  public static ItemWelfarePrizeTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Adds the default component and forwards to the overload below.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemWelfarePrizeTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated layout is added to root. With false, a non-null root
    // only supplies layout parameters.
    return ViewDataBinding.<ItemWelfarePrizeTitleBinding>inflateInternal(inflater, R.layout.item_welfare_prize_title, root, attachToRoot, component);
  }

  @NonNull
  public static ItemWelfarePrizeTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemWelfarePrizeTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates standalone, with no parent and no attachment.
    return ViewDataBinding.<ItemWelfarePrizeTitleBinding>inflateInternal(inflater, R.layout.item_welfare_prize_title, null, false, component);
  }

  public static ItemWelfarePrizeTitleBinding bind(@NonNull View view) {
    // Binds an existing view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemWelfarePrizeTitleBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the base bind returning the binding registered for
    // item_welfare_prize_title.
    return (ItemWelfarePrizeTitleBinding)bind(component, view, R.layout.item_welfare_prize_title);
  }
}
