/*
 * Declares the typed view holder for the fragment_community_main layout. It keeps final references
 * to the layout's top bar, tab strip, view pager and indicator views, plus the bindable fields
 * mVisibility and mShowHeader. Only mShowHeader has a declared setter, which is abstract and left
 * to a subclass, and a getter that returns the stored field. The static inflate methods create the
 * binding with no parent view.
 */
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

public abstract class FragmentCommunityMainBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final ImageView ivCommunityBg;

  @NonNull
  public final ImageView ivSearch;

  /**
   * This TabLayout is the class from com.dalsalor.yiyuan.custom.tabs, not the Material TabLayout
   * used in the forum binding.
   */
  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final Space toolbar;

  @NonNull
  public final View vCommunityBg;

  @NonNull
  public final ViewPager2 viewPager;

  @NonNull
  public final View vRedPoint;

  @NonNull
  public final FrameLayout vTop;

  @NonNull
  public final LinearLayout vTopCollapsed;

  @NonNull
  public final View viewArticlePoint;

  @Bindable
  public boolean mVisibility;

  @NonNull
  public final ImageView rightIcon;

  /**
   * Protected, unlike mVisibility, so outside code reads it through getShowHeader and writes it
   * through the subclass's setShowHeader.
   */
  @Bindable
  protected boolean mShowHeader;

  @NonNull
  public final View frame;

  public FragmentCommunityMainBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout constraintLayout, ImageView ivCommunityBg,
      ImageView ivSearch, TabLayout tabLayout, Space toolbar, View vCommunityBg, ViewPager2 viewPager,
      View vRedPoint, FrameLayout vTop, LinearLayout vTopCollapsed, View viewArticlePoint, ImageView rightIcon, View frame) {
    super(_bindingComponent, _root, _localFieldCount);
    this.constraintLayout = constraintLayout;
    this.ivCommunityBg = ivCommunityBg;
    this.ivSearch = ivSearch;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
    this.vCommunityBg = vCommunityBg;
    this.viewPager = viewPager;
    this.vRedPoint = vRedPoint;
    this.vTop = vTop;
    this.vTopCollapsed = vTopCollapsed;
    this.viewArticlePoint = viewArticlePoint;
    this.rightIcon = rightIcon;
    this.frame = frame;
  }

  public abstract void setShowHeader(@Nullable boolean showHeader);

  @Nullable
  public boolean getShowHeader() {
    return mShowHeader;
  }

  @NonNull
  public static FragmentCommunityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the process-wide default DataBindingComponent from DataBindingUtil.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCommunityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent with attachToParent false, so the caller must attach the returned root
    // itself.
    return ViewDataBinding.<FragmentCommunityMainBinding>inflateInternal(inflater, R.layout.fragment_community_main, null, false, component);
  }
}
