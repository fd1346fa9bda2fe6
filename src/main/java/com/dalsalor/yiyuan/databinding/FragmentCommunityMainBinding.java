package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.legacy.widget.Space;
import androidx.viewpager2.widget.ViewPager2;

import com.dalsalor.yiyuan.custom.tabs.TabLayout;
import com.norteria.kapaiougdt00.R;

/**
 * Binding for the community main layout, which holds the top bar, the tabs and the page pager.
 */
public abstract class FragmentCommunityMainBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final ImageView ivCommunityArticle;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final TabLayout tab;

  @NonNull
  public final Space toolbar;

  @NonNull
  public final View topView;

  @NonNull
  public final ViewPager2 viewPager;

  @NonNull
  public final View vLine;

  @NonNull
  public final FrameLayout vTop;

  @NonNull
  public final LinearLayout vTopCollapsed;

  @NonNull
  public final View vTopCollapsed1;

  /**
   * This field is declared with no setter in this class, so any binding of it is left to an
   * implementation.
   */
  @Bindable
  public boolean mVisibility;

  /**
   * The views must be passed in the field declaration order. There are no included bindings, so
   * _localFieldCount is expected to be 0.
   */
  public FragmentCommunityMainBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout constraintLayout, ImageView ivCommunityArticle,
      ImageView ivSearch, TabLayout tab, Space toolbar, View topView, ViewPager2 viewPager,
      View vLine, FrameLayout vTop, LinearLayout vTopCollapsed, View vTopCollapsed1) {
    super(_bindingComponent, _root, _localFieldCount);
    this.constraintLayout = constraintLayout;
    this.ivCommunityArticle = ivCommunityArticle;
    this.ivSearch = ivSearch;
    this.tab = tab;
    this.toolbar = toolbar;
    this.topView = topView;
    this.viewPager = viewPager;
    this.vLine = vLine;
    this.vTop = vTop;
    this.vTopCollapsed = vTopCollapsed;
    this.vTopCollapsed1 = vTopCollapsed1;
  }

  @NonNull
  public static FragmentCommunityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCommunityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The layout is inflated unattached and with no parent. The caller adds the root to a
    // container.
    return ViewDataBinding.<FragmentCommunityMainBinding>inflateInternal(inflater, R.layout.fragment_community_main, null, false, component);
  }
}
