/*
 * Abstract data binding for the activity_community_detail layout that exposes a FrameLayout and a
 * plain View as final fields set through the constructor. Instances come from the static inflate
 * methods, which route through ViewDataBinding.inflateInternal, and the concrete subclass supplies
 * the rest of the binding behaviour.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norteria.kapaiougdt00.R;

public abstract class ActivityCommunityDetailBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout vgFragmentParent;

  @NonNull
  public final View fragmentParent;

  /**
   * _localFieldCount is handed to ViewDataBinding, which sizes its table of observed fields from
   * it.
   */
  public ActivityCommunityDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout vgFragmentParent, View fragmentParent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.vgFragmentParent = vgFragmentParent;
    this.fragmentParent = fragmentParent;
  }

  @NonNull
  public static ActivityCommunityDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component from DataBindingUtil, which stays null unless one has been set
    // with setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @Deprecated
  @NonNull
  public static ActivityCommunityDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityCommunityDetailBinding>inflateInternal(inflater, R.layout.activity_community_detail, root, attachToRoot, component);
  }
}
