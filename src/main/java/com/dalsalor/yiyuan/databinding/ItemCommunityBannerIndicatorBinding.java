/*
 * Abstract binding for the banner indicator item layout. It holds the two indicator views and the
 * bound selected flag, and its static inflate methods build the binding through the data binding
 * library. Callers change the flag with setSelected, which the subclass implements so that the
 * change also schedules a rebind.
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

public abstract class ItemCommunityBannerIndicatorBinding extends ViewDataBinding {

  @NonNull
  public final View selectedView;

  @NonNull
  public final View unselectedView;

  /**
   * Last value passed to setSelected; getSelected returns it unchanged, so it reads false until a
   * value is set.
   */
  @Bindable
  public boolean mSelected;

  public ItemCommunityBannerIndicatorBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View selectedView, View unselectedView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.selectedView = selectedView;
    this.unselectedView = unselectedView;
  }

  public abstract void setSelected(boolean selected);

  @Nullable
  public boolean getSelected() {
    return mSelected;
  }

  @NonNull
  public static ItemCommunityBannerIndicatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument form with the app-wide default binding component, which is
    // null when none has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCommunityBannerIndicatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates item_community_banner_indicator and returns the binding the library
    // maps to that layout.
    return ViewDataBinding.<ItemCommunityBannerIndicatorBinding>inflateInternal(inflater, R.layout.item_community_banner_indicator, root, attachToRoot, component);
  }
}
