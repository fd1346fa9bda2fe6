/*
 * Binds the views of the followed-object post detail layout into one immutable holder. inflate
 * builds the view tree without attaching it, adds it to a parent if asked, and hands it to bind.
 * bind looks up each required child by ID in a fixed order and wraps them with the root. The first
 * lookup that finds nothing stops the chain, so the exception names only that first absent ID.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.game.sdk.R;

public final class FragmentFollowedObjPostDetailBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final SwipeRefreshLayout srlContent;

  @NonNull
  public final SwipeRefreshLayout srlEmpty;

  @NonNull
  public final FrameLayout vgEmptyContainer;

  @NonNull
  public final FragmentContainerView vgObjContainer;

  public FragmentFollowedObjPostDetailBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rv, @NonNull SwipeRefreshLayout srlContent,
      @NonNull SwipeRefreshLayout srlEmpty, @NonNull FrameLayout vgEmptyContainer,
      @NonNull FragmentContainerView vgObjContainer) {
    this.rootView = rootView;
    this.rv = rv;
    this.srlContent = srlContent;
    this.srlEmpty = srlEmpty;
    this.vgEmptyContainer = vgEmptyContainer;
    this.vgObjContainer = vgObjContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFollowedObjPostDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attaching, so the root gets no layout params
    // from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFollowedObjPostDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is forced to false so the new root itself is returned rather than the parent;
    // parent still supplies the root's layout params, and any adding is done by hand below.
    View root = inflater.inflate(com.norteria.kapaiougdt00.R.layout.fragment_followed_obj_post_detail, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, otherwise this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFollowedObjPostDetailBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: each failed lookup breaks out with id still holding the ID that was just
    // searched for, so the code after the block knows which view was absent.
    missingId: {
      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = com.norteria.kapaiougdt00.R.id.srl_content;
      SwipeRefreshLayout srlContent = ViewBindings.findChildViewById(rootView, id);
      if (srlContent == null) {
        break missingId;
      }

      id = com.norteria.kapaiougdt00.R.id.srl_empty;
      SwipeRefreshLayout srlEmpty = ViewBindings.findChildViewById(rootView, id);
      if (srlEmpty == null) {
        break missingId;
      }

      id = com.norteria.kapaiougdt00.R.id.vg_empty_container;
      FrameLayout vgEmptyContainer = ViewBindings.findChildViewById(rootView, id);
      if (vgEmptyContainer == null) {
        break missingId;
      }

      id = com.norteria.kapaiougdt00.R.id.vg_obj_container;
      FragmentContainerView vgObjContainer = ViewBindings.findChildViewById(rootView, id);
      if (vgObjContainer == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed; the cast throws ClassCastException if the
      // layout's top element is not a LinearLayout.
      return new FragmentFollowedObjPostDetailBinding((LinearLayout) rootView, rv, srlContent,
          srlEmpty, vgEmptyContainer, vgObjContainer);
    }
    // The numeric ID is turned into its resource name for the message, so a failed srl_empty
    // lookup reports that name rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
