/*
 * Binds the fragment_my_reserve_games layout, with the same shape as the play-game binding: a
 * ConstraintLayout root holding a recycler view and a swipe-refresh layout. inflate creates the
 * tree detached, optionally adds it to the given parent, then delegates to bind. bind resolves
 * both children by ID and throws, naming the first missing one, if either is absent. The holder's
 * fields are final and set once.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norteria.kapaiougdt00.R;

public final class FragmentMyReserveGamesBinding implements ViewBinding {

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final RecyclerView loadRecyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeContent;

  public FragmentMyReserveGamesBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView loadRecyclerView, @NonNull SwipeRefreshLayout swipeContent) {
    this.rootLayout = rootView;
    this.loadRecyclerView = loadRecyclerView;
    this.swipeContent = swipeContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static FragmentMyReserveGamesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false here so that the inflated root, not the parent, reaches bind.
    View root = inflater.inflate(R.layout.fragment_my_reserve_games, parent, false);
    if (attachToParent) {
      // A true attach flag with a null parent throws at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyReserveGamesBinding bind(@NonNull View rootView) {
    // On the first required child that is missing, report its resource name.
    int id;
    // The recycler view is checked first. If both children are missing, the message names
    // load_recycler_view, not swipe_content.
    missingId: {
      id = R.id.load_recycler_view;
      RecyclerView loadRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (loadRecyclerView == null) {
        break missingId;
      }

      id = R.id.swipe_content;
      SwipeRefreshLayout swipeContent = ViewBindings.findChildViewById(rootView, id);
      if (swipeContent == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so the layout's root element must have that type.
      return new FragmentMyReserveGamesBinding((ConstraintLayout) rootView, loadRecyclerView,
          swipeContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
