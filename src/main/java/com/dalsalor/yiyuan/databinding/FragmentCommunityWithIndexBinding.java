/*
 * Binds the index-style community fragment layout, whose FrameLayout root holds two required
 * RecyclerViews. inflate creates the tree, adds it to the parent when asked and passes it to bind.
 * bind finds both lists by id or throws, naming the first one missing.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norteria.kapaiougdt00.R;

public final class FragmentCommunityWithIndexBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final RecyclerView rvCommunityGroup;

  @NonNull
  public final RecyclerView rvCommunityIndex;

  public FragmentCommunityWithIndexBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView rvCommunityGroup, @NonNull RecyclerView rvCommunityIndex) {
    this.rootView = rootView;
    this.rvCommunityGroup = rvCommunityGroup;
    this.rvCommunityIndex = rvCommunityIndex;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCommunityWithIndexBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCommunityWithIndexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so layout params are built for it, and attaching is done by
    // addView. A null parent with attachToParent true throws.
    View root = inflater.inflate(R.layout.fragment_community_with_index, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCommunityWithIndexBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view so a missing one can be named in the error.
    int id;
    // Lookups run in order, so if both lists are missing, only rv_community_group is named in the
    // message.
    missingId: {
      id = R.id.rv_community_group;
      RecyclerView rvCommunityGroup = ViewBindings.findChildViewById(rootView, id);
      if (rvCommunityGroup == null) {
        break missingId;
      }

      id = R.id.rv_community_index;
      RecyclerView rvCommunityIndex = ViewBindings.findChildViewById(rootView, id);
      if (rvCommunityIndex == null) {
        break missingId;
      }

      // Reached only after both lookups succeed. The root is cast to FrameLayout, and any other
      // root type throws ClassCastException.
      return new FragmentCommunityWithIndexBinding((FrameLayout) rootView, rvCommunityGroup, rvCommunityIndex);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
