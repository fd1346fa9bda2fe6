/*
 * Binds the recommendation screen layout: a RelativeLayout root with content and activity frames,
 * three image views, a list, a spacer view and two included sub-layouts. Those sub-layouts are
 * wrapped by NewFishBinding and OldFishBinding. inflate builds the tree detached and calls bind.
 * bind resolves every child in a fixed order, binds each included layout through its own bind, and
 * exposes the root twice, as root and as rootLayout. Any missing view stops binding with an
 * exception naming its id.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalsalor.yiyuan.main.home.view.MessVelocityRecyclerView;
import com.norteria.kapaiougdt00.R;

public final class FragmentRecommendBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final FrameLayout contentLayout;

  @NonNull
  public final FrameLayout newActLayout;

  @NonNull
  public final ImageView newRecommendColorBg;

  @NonNull
  public final ImageView newTip;

  @NonNull
  public final ImageView topBackground;

  @NonNull
  public final NewFishBinding newFish;

  @NonNull
  public final OldFishBinding oldFish;

  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final MessVelocityRecyclerView rvList;

  @NonNull
  public final View topSpace;

  public FragmentRecommendBinding(@NonNull RelativeLayout root,
      @NonNull FrameLayout contentLayout, @NonNull FrameLayout newActLayout,
      @NonNull ImageView newRecommendColorBg, @NonNull ImageView newTip,
      @NonNull ImageView topBackground, @NonNull NewFishBinding newFish,
      @NonNull OldFishBinding oldFish, @NonNull RelativeLayout rootLayout,
      @NonNull MessVelocityRecyclerView rvList, @NonNull View topSpace) {
    this.root = root;
    this.contentLayout = contentLayout;
    this.newActLayout = newActLayout;
    this.newRecommendColorBg = newRecommendColorBg;
    this.newTip = newTip;
    this.topBackground = topBackground;
    this.newFish = newFish;
    this.oldFish = oldFish;
    this.rootLayout = rootLayout;
    this.rvList = rvList;
    this.topSpace = topSpace;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached keeps the layout root as the value passed to bind; addView attaches it
    // afterwards only when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_recommend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRecommendBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    // Lookups run in field order, and the first missing view ends the block with its id kept for
    // the exception.
    missingId: {
      // The content frame's id comes from com.game.sdk.R rather than the app's R class, and that
      // constant is what gets reported if the lookup fails.
      id = com.game.sdk.R.id.content_layout;
      FrameLayout contentLayout = ViewBindings.findChildViewById(rootView, com.game.sdk.R.id.content_layout);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.fl_new_act;
      FrameLayout newActLayout = ViewBindings.findChildViewById(rootView, R.id.fl_new_act);
      if (newActLayout == null) {
        break missingId;
      }

      id = R.id.iv_new_recommend_color_bg;
      ImageView newRecommendColorBg = ViewBindings.findChildViewById(rootView, R.id.iv_new_recommend_color_bg);
      if (newRecommendColorBg == null) {
        break missingId;
      }

      id = R.id.iv_new_tip;
      ImageView newTip = ViewBindings.findChildViewById(rootView, R.id.iv_new_tip);
      if (newTip == null) {
        break missingId;
      }

      // The view with id iv_recommend_bg is exposed under the field name topBackground, so
      // searching the layout by field name will not find it.
      id = R.id.iv_recommend_bg;
      ImageView topBackground = ViewBindings.findChildViewById(rootView, R.id.iv_recommend_bg);
      if (topBackground == null) {
        break missingId;
      }

      id = R.id.newfish;
      // The included layout's root is fetched as a plain View first, so its presence can be
      // checked here before its own binding is built.
      View newfish = ViewBindings.findChildViewById(rootView, R.id.newfish);
      if (newfish == null) {
        break missingId;
      }
      // NewFishBinding.bind performs its own lookups inside the included view, and can fail for
      // ids within that sub-layout rather than for newfish.
      NewFishBinding newFish = NewFishBinding.bind(newfish);

      id = R.id.oldfish;
      View oldfish = ViewBindings.findChildViewById(rootView, R.id.oldfish);
      if (oldfish == null) {
        break missingId;
      }
      // As with newfish, the included view is null-checked here and then bound by OldFishBinding,
      // which resolves the sub-layout's own children.
      OldFishBinding oldFish = OldFishBinding.bind(oldfish);

      // rootLayout is the root view itself, reached by a cast rather than a lookup, so it cannot
      // trigger the missing-id path; root and rootLayout are the same object.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      id = R.id.rv_list;
      MessVelocityRecyclerView rvList = ViewBindings.findChildViewById(rootView, R.id.rv_list);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.top_space;
      // top_space is kept as a plain View, so any view type in the layout satisfies this lookup.
      View topSpace = ViewBindings.findChildViewById(rootView, R.id.top_space);
      if (topSpace == null) {
        break missingId;
      }

      // The same rootView is passed as both root and rootLayout; the two nested bindings are
      // passed as built above.
      return new FragmentRecommendBinding((RelativeLayout) rootView, contentLayout, newActLayout,
          newRecommendColorBg, newTip, topBackground, newFish, oldFish, rootLayout, rvList, topSpace);
    }
    // For example, a missing top_space means id equals R.id.top_space, and the message ends with
    // that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
