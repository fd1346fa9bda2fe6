/*
 * Holds the views of fragment_rank, which has a ConstraintLayout root. bind treats the root itself
 * as containerLayout, then looks up eight required children by id in a fixed order. If a child is
 * missing it throws NullPointerException naming the first missing id. inflate inflates without
 * attaching, optionally adds the result to parent and calls bind.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalsalor.yiyuan.custom.InterceptParentLayout;
import com.dalsalor.yiyuan.custom.LoadinIMG;
import com.dalsalor.yiyuan.custom.VPViewPager;
import com.dalsalor.yiyuan.custom.tabs.TabLayout;
import com.norteria.kapaiougdt00.R;
import android.widget.FrameLayout;
import androidx.legacy.widget.Space;
import androidx.viewpager2.widget.ViewPager2;

public final class FragmentRankBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout containerLayout;

  @NonNull
  public final InterceptParentLayout interceptLayout;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final View topBg;

  /**
   * Found by R.id.view_loading. loadingView below is a separate view, found by R.id.loading_view.
   */
  @NonNull
  public final LoadinIMG viewLoading;

  /**
   * Found by R.id.vp. viewPager below is a separate view, found by R.id.view_pager.
   */
  @NonNull
  public final VPViewPager vp;

  @NonNull
  public final FrameLayout pageContainer;

  @NonNull
  public final Space topSpacer;

  @NonNull
  public final LoadinIMG loadingView;

  @NonNull
  public final VPViewPager viewPager;

  /**
   * Arguments are kept as given. bind passes the same object for rootView and containerLayout.
   */
  public FragmentRankBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout containerLayout, @NonNull InterceptParentLayout interceptLayout,
      @NonNull TabLayout tabLayout, @NonNull View topBg, @NonNull LoadinIMG viewLoading,
      @NonNull VPViewPager vp, @NonNull FrameLayout pageContainer, @NonNull Space topSpacer, @NonNull LoadinIMG loadingView, @NonNull VPViewPager viewPager) {
    this.rootView = rootView;
    this.containerLayout = containerLayout;
    this.interceptLayout = interceptLayout;
    this.tabLayout = tabLayout;
    this.topBg = topBg;
    this.viewLoading = viewLoading;
    this.vp = vp;
    this.pageContainer = pageContainer;
    this.topSpacer = topSpacer;
    this.loadingView = loadingView;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false means bind always gets the layout's own root. With
    // attachToParent true, a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_rank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRankBinding bind(@NonNull View rootView) {
    int id;
    // Every required view is looked up in this block. A null result breaks out with id still set
    // to the failed lookup, and the code after the block reports it.
    missingId: {
      // the root layout doubles as the container layout
      ConstraintLayout containerLayout = (ConstraintLayout) rootView;

      id = R.id.intercept_layout;
      // findChildViewById searches beneath rootView rather than rootView itself, so the root
      // cannot satisfy this lookup.
      InterceptParentLayout interceptLayout = ViewBindings.findChildViewById(rootView, id);
      if (interceptLayout == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.top_bg;
      View topBg = ViewBindings.findChildViewById(rootView, id);
      if (topBg == null) {
        break missingId;
      }

      id = R.id.view_loading;
      LoadinIMG viewLoading = ViewBindings.findChildViewById(rootView, id);
      if (viewLoading == null) {
        break missingId;
      }

      id = R.id.vp;
      VPViewPager vp = ViewBindings.findChildViewById(rootView, id);
      if (vp == null) {
        break missingId;
      }

      id = R.id.page_container;
      FrameLayout pageContainer = ViewBindings.findChildViewById(rootView, id);
      if (pageContainer == null) {
        break missingId;
      }

      id = R.id.top_spacer;
      Space topSpacer = ViewBindings.findChildViewById(rootView, id);
      if (topSpacer == null) {
        break missingId;
      }

      id = R.id.loading_view;
      LoadinIMG loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.view_pager;
      VPViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // rootView is cast again here, and it is the same object as containerLayout.
      return new FragmentRankBinding((ConstraintLayout) rootView, containerLayout, interceptLayout,
          tabLayout, topBg, viewLoading, vp, pageContainer, topSpacer, loadingView, viewPager);
    }
    // For example, if top_bg is absent but intercept_layout and tabLayout exist, id is R.id.top_bg
    // here and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
