/*
 * Binds the followed-objects layout: two lists, one for communities and one for users, plus a
 * "more" row and a container. inflate creates the tree unattached, optionally adds it to the given
 * parent, and calls bind. bind looks up the four children by ID in order and stops at the first
 * absent one with an exception naming it.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norteria.kapaiougdt00.R;
import android.widget.FrameLayout;

public final class FragmentFollowedObjectBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvCommunity;

  @NonNull
  public final RecyclerView rvUser;

  @NonNull
  public final LinearLayout vgMore;

  @NonNull
  public final FrameLayout moreContainer;

  public FragmentFollowedObjectBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvCommunity, @NonNull RecyclerView rvUser,
      @NonNull LinearLayout vgMore, @NonNull FrameLayout moreContainer) {
    this.rootView = rootView;
    this.rvCommunity = rvCommunity;
    this.rvUser = rvUser;
    this.vgMore = vgMore;
    this.moreContainer = moreContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFollowedObjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Created unattached so that bind receives the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.fragment_followed_object, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFollowedObjectBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup so that, after a break, it identifies the child that was not
    // found.
    missingId: {
      id = R.id.rv_community;
      RecyclerView rvCommunity = ViewBindings.findChildViewById(rootView, id);
      if (rvCommunity == null) {
        break missingId;
      }

      id = R.id.rv_user;
      RecyclerView rvUser = ViewBindings.findChildViewById(rootView, id);
      if (rvUser == null) {
        break missingId;
      }

      id = R.id.vg_more;
      LinearLayout vgMore = ViewBindings.findChildViewById(rootView, id);
      if (vgMore == null) {
        break missingId;
      }

      id = R.id.more_container;
      FrameLayout moreContainer = ViewBindings.findChildViewById(rootView, id);
      if (moreContainer == null) {
        break missingId;
      }

      // The root is cast without a check, so a layout whose top element is not a LinearLayout
      // fails here with ClassCastException.
      return new FragmentFollowedObjectBinding((LinearLayout) rootView, rvCommunity, rvUser,
          vgMore, moreContainer);
    }
    // For example, if rv_user is absent, id still holds that ID from the second lookup, and its
    // resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
