/*
 * Defines the data-binding base for the activity_classify layout. It exposes a background view, a
 * TitleLayout stored as tabLayout and a VPViewPager, and provides inflate helpers that build it
 * from that layout through the data-binding framework. It declares no bindable variables, so
 * subclasses only need to bind these views.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalsalor.yiyuan.custom.TitleLayout;
import com.dalsalor.yiyuan.custom.VPViewPager;
import com.norteria.kapaiougdt00.R;

public abstract class ActivityClassifyBinding extends ViewDataBinding {
  @NonNull
  public final View backgroundView;

  @NonNull
  public final TitleLayout tabLayout;

  @NonNull
  public final VPViewPager viewPager;

  /**
   * Arguments arrive as viewPager, tabLayout, backgroundView, which differs from the field
   * declaration order, so callers must pass them in this order.
   */
  public ActivityClassifyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      VPViewPager viewPager, TitleLayout tabLayout, View backgroundView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.viewPager = viewPager;
    this.tabLayout = tabLayout;
    this.backgroundView = backgroundView;
  }

  @NonNull
  public static ActivityClassifyBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes DataBindingUtil's default component, which may be null if none was set.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityClassifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated with no parent and no attach, so the binding's root stays detached until the caller
    // places it.
    return ViewDataBinding.<ActivityClassifyBinding>inflateInternal(inflater, R.layout.activity_classify, null, false, component);
  }
}
