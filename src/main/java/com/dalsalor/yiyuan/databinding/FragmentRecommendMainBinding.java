/*
 * Declares the data-binding form of the main recommendation layout: it keeps typed references to
 * ten views, including an included second-floor layout wrapped as LayoutSecondFloorBinding. The
 * class is abstract. Both inflate overloads go through ViewDataBinding.inflateInternal, which
 * inflates fragment_recommend_main and returns the concrete binding the data binding library
 * resolves for that layout. Fields are assigned once, in the constructor, from arguments supplied
 * by that concrete subclass.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalsalor.common.view.download.HomeDownTipView;
import com.dalsalor.yiyuan.custom.CatchViewPage;
import com.dalsalor.yiyuan.custom.tabs.TabLayout;
import com.dalsalor.yiyuan.main.home.view.GradientTabLayoutContainer;
import com.dalsalor.yiyuan.main.home.view.second_floor.PreviewRefreshLayout;
import com.norteria.kapaiougdt00.R;

public abstract class FragmentRecommendMainBinding extends ViewDataBinding {
  @NonNull
  public final View bgTopColor;

  @NonNull
  public final ConstraintLayout clTop;

  @NonNull
  public final View customBgTopColor;

  @NonNull
  public final HomeDownTipView downloadTip;

  @NonNull
  public final ImageView searchIcon;

  @NonNull
  public final PreviewRefreshLayout refreshLayout;

  @NonNull
  public final LayoutSecondFloorBinding secondFloor;

  @NonNull
  public final GradientTabLayoutContainer tabGroup;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final CatchViewPage viewPager;

  /**
   * The first three arguments go unchanged to ViewDataBinding. The remaining arguments are the
   * resolved views, in the order a subclass must supply them.
   */
  public FragmentRecommendMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View bgTopColor, ConstraintLayout clTop, View customBgTopColor, HomeDownTipView downloadTip,
      ImageView searchIcon, PreviewRefreshLayout refreshLayout, LayoutSecondFloorBinding secondFloor,
      GradientTabLayoutContainer tabGroup, TabLayout tabLayout, CatchViewPage viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bgTopColor = bgTopColor;
    this.clTop = clTop;
    this.customBgTopColor = customBgTopColor;
    this.downloadTip = downloadTip;
    this.searchIcon = searchIcon;
    this.refreshLayout = refreshLayout;
    this.secondFloor = secondFloor;
    this.tabGroup = tabGroup;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @NonNull
  public static FragmentRecommendMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // This overload supplies DataBindingUtil.getDefaultComponent(), so callers that need no custom
    // binding component can omit it.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentRecommendMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // Unlike the view-binding classes, attachToParent is passed straight to inflateInternal, and
    // the returned binding is cast to this abstract type.
    return ViewDataBinding.<FragmentRecommendMainBinding>inflateInternal(inflater, R.layout.fragment_recommend_main, parent, attachToParent, component);
  }
}
