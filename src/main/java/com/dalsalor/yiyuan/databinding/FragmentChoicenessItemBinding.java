/*
 * Data-binding base for the choiceness list item, whose only exposed member is the binding of an
 * included sort_item_common_layout. Every inflate overload reaches ViewDataBinding.inflateInternal
 * with fragment_choiceness_item, and every bind overload reaches ViewDataBinding.bind with the
 * same layout, using the default component when none is given. The subclass builds the nested
 * binding and passes it in.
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

public abstract class FragmentChoicenessItemBinding extends ViewDataBinding {
  @NonNull
  public final SortItemCommonLayoutBinding includeChoicenessLayout;

  /**
   * The included layout arrives as a ready binding, so callers set its variables through
   * includeChoicenessLayout.
   */
  protected FragmentChoicenessItemBinding(Object _bindingComponent, View _root, int _localFieldCount, SortItemCommonLayoutBinding includeChoicenessLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.includeChoicenessLayout = includeChoicenessLayout;
  }

  @NonNull
  public static FragmentChoicenessItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Adds the default component and delegates.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentChoicenessItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The attach flag and root pass through unchanged to inflateInternal.
    return ViewDataBinding.<FragmentChoicenessItemBinding>inflateInternal(inflater, R.layout.fragment_choiceness_item, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentChoicenessItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentChoicenessItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent and no attaching; the returned root must be added by the caller.
    return ViewDataBinding.<FragmentChoicenessItemBinding>inflateInternal(inflater, R.layout.fragment_choiceness_item, null, false, component);
  }

  public static FragmentChoicenessItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentChoicenessItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing view of this layout and casts the generic result to this type.
    return (FragmentChoicenessItemBinding)bind(component, view, R.layout.fragment_choiceness_item);
  }
}
