/*
 * Binds the fragment_new_game_topic layout to typed references for its root and five children
 * found by ID. The root is stored twice, as rootLayout and as contentLayout, which are the same
 * object. inflate creates the tree detached, adds it to the parent if requested and passes it to
 * bind. bind checks the intercept layout, tab layout, top-bar spacer, loading view and pager in
 * that order. On the first child that cannot be found it throws with that child's resource name.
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
import com.dalsalor.yiyuan.custom.LoadingView;
import com.dalsalor.yiyuan.custom.VPViewPager;
import com.dalsalor.yiyuan.custom.tabs.TabLayout;
import com.norteria.kapaiougdt00.R;

public final class FragmentNewGameTopicBinding implements ViewBinding {

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final InterceptParentLayout interceptLayout;

  @NonNull
  public final TabLayout tabLayout;

  /**
   * This is typed as a plain View, so any view class under top_bar_height satisfies the lookup.
   */
  @NonNull
  public final View topBarHeight;

  /**
   * The field name differs from its ID: it is looked up as view_loading.
   */
  @NonNull
  public final LoadingView errorView;

  @NonNull
  public final VPViewPager viewPager;

  public FragmentNewGameTopicBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull InterceptParentLayout interceptLayout,
      @NonNull TabLayout tabLayout, @NonNull View topBarHeight, @NonNull LoadingView errorView,
      @NonNull VPViewPager viewPager) {
    this.rootLayout = rootView;
    this.contentLayout = contentLayout;
    this.interceptLayout = interceptLayout;
    this.tabLayout = tabLayout;
    this.topBarHeight = topBarHeight;
    this.errorView = errorView;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static FragmentNewGameTopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the inflated root, not the parent, is what bind casts.
    View root = inflater.inflate(R.layout.fragment_new_game_topic, parent, false);
    if (attachToParent) {
      // Attaching requires a non-null parent, because this line dereferences it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewGameTopicBinding bind(@NonNull View rootView) {
    // On the first required child that is missing, report its resource name.
    int id;
    missingId: {
      // contentLayout is the root view itself, not a child found by ID, so it needs no
      // missing-view check and always equals rootLayout.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.intercept_layout;
      InterceptParentLayout interceptLayout = ViewBindings.findChildViewById(rootView, id);
      if (interceptLayout == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.top_bar_height;
      View topBarHeight = ViewBindings.findChildViewById(rootView, id);
      if (topBarHeight == null) {
        break missingId;
      }

      // A LoadingView under view_loading is required; without it, bind throws even if the pager
      // and tabs are present.
      id = R.id.view_loading;
      LoadingView errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.vp;
      VPViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // rootView is passed both as the root and as contentLayout.
      return new FragmentNewGameTopicBinding((ConstraintLayout) rootView, contentLayout,
          interceptLayout, tabLayout, topBarHeight, errorView, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
