/*
 * Binds the empty-state layout of the followed-object post detail screen: nine required children,
 * made up of four RecyclerViews, two TextViews, two LinearLayouts and a FrameLayout, are gathered
 * into one holder. inflate creates the tree unattached, optionally adds it to the parent, and
 * passes it to bind. bind resolves each child by ID in declaration order and builds the holder.
 * The first missing child ends the search with an exception naming it, and the root is cast to
 * LinearLayout, so the layout's top element must be one.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norteria.kapaiougdt00.R;
import android.widget.FrameLayout;

public final class FragmentFollowedObjPostDetailEmptyBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvRecommend;

  @NonNull
  public final RecyclerView rvRecommendCommunity;

  @NonNull
  public final RecyclerView rvRecommendUser;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final LinearLayout vgRecommendTitleBar;

  @NonNull
  public final LinearLayout vgSwitch;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final RecyclerView recommendRecyclerView;

  @NonNull
  public final FrameLayout switchContainer;

  public FragmentFollowedObjPostDetailEmptyBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvRecommend, @NonNull RecyclerView rvRecommendCommunity,
      @NonNull RecyclerView rvRecommendUser, @NonNull TextView tvHint,
      @NonNull LinearLayout vgRecommendTitleBar, @NonNull LinearLayout vgSwitch, @NonNull TextView hintText, @NonNull RecyclerView recommendRecyclerView, @NonNull FrameLayout switchContainer) {
    this.rootView = rootView;
    this.rvRecommend = rvRecommend;
    this.rvRecommendCommunity = rvRecommendCommunity;
    this.rvRecommendUser = rvRecommendUser;
    this.tvHint = tvHint;
    this.vgRecommendTitleBar = vgRecommendTitleBar;
    this.vgSwitch = vgSwitch;
    this.hintText = hintText;
    this.recommendRecyclerView = recommendRecyclerView;
    this.switchContainer = switchContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFollowedObjPostDetailEmptyBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here makes inflate return the new root itself; parent only supplies layout
    // params.
    View root = inflater.inflate(R.layout.fragment_followed_obj_post_detail_empty, parent, false);
    if (attachToParent) {
      // Throws if attachToParent is true while parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFollowedObjPostDetailEmptyBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes id before searching, so after a break id names the child that failed, and
    // the children after it are never looked up.
    missingId: {
      id = R.id.rv_recommend;
      RecyclerView rvRecommend = ViewBindings.findChildViewById(rootView, id);
      if (rvRecommend == null) {
        break missingId;
      }

      id = R.id.rv_recommend_community;
      RecyclerView rvRecommendCommunity = ViewBindings.findChildViewById(rootView, id);
      if (rvRecommendCommunity == null) {
        break missingId;
      }

      id = R.id.rv_recommend_user;
      RecyclerView rvRecommendUser = ViewBindings.findChildViewById(rootView, id);
      if (rvRecommendUser == null) {
        break missingId;
      }

      id = R.id.tv_hint;
      TextView tvHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.vg_recommend_title_bar;
      LinearLayout vgRecommendTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (vgRecommendTitleBar == null) {
        break missingId;
      }

      id = R.id.vg_switch;
      LinearLayout vgSwitch = ViewBindings.findChildViewById(rootView, id);
      if (vgSwitch == null) {
        break missingId;
      }

      id = R.id.hint_text;
      TextView hintText = ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      id = R.id.recommend_recycler_view;
      RecyclerView recommendRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recommendRecyclerView == null) {
        break missingId;
      }

      id = R.id.switch_container;
      FrameLayout switchContainer = ViewBindings.findChildViewById(rootView, id);
      if (switchContainer == null) {
        break missingId;
      }

      // Reached only when every lookup found its view. The arguments must follow the constructor's
      // parameter order; several parameters share a type, so a swap would compile and silently
      // bind the wrong view.
      return new FragmentFollowedObjPostDetailEmptyBinding((LinearLayout) rootView, rvRecommend,
          rvRecommendCommunity, rvRecommendUser, tvHint, vgRecommendTitleBar, vgSwitch, hintText, recommendRecyclerView, switchContainer);
    }
    // For example, if vg_switch is absent, id still holds that ID from the sixth lookup and its
    // resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
