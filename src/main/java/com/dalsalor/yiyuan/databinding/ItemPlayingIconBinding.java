/*
 * Abstract binding for a layout containing one image view, held in the public final field riv and
 * set once by the subclass constructor. The inflate overloads all end in inflateInternal with this
 * layout resource, and those without a component argument use DataBindingUtil's default component.
 * bind does the same for a view that already exists, passing the layout id to ViewDataBinding's
 * bind and casting what comes back.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norteria.kapaiougdt00.R;

public abstract class ItemPlayingIconBinding extends ViewDataBinding {
  @NonNull
  public final ImageView riv;

  /**
   * The local field count tells the base class how many observable fields the subclass watches;
   * the implementation passes 0.
   */
  protected ItemPlayingIconBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView riv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.riv = riv;
  }

  @NonNull
  public static ItemPlayingIconBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Adds the default component so the result matches the four-argument form called with that
    // component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPlayingIconBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemPlayingIconBinding>inflateInternal(inflater, R.layout.item_playing_icon, root, attachToRoot, component);
  }

  @NonNull
  public static ItemPlayingIconBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes through to the overload that inflates with no parent and without attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPlayingIconBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent with false returns a detached root whose parent-derived layout parameters are
    // not applied.
    return ViewDataBinding.<ItemPlayingIconBinding>inflateInternal(inflater, R.layout.item_playing_icon, null, false, component);
  }

  public static ItemPlayingIconBinding bind(@NonNull View view) {
    // Supplies the default component and defers to the two-argument bind.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPlayingIconBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the binding found for this view was made for this layout resource.
    return (ItemPlayingIconBinding)bind(component, view, R.layout.item_playing_icon);
  }
}
