/*
 * Binds a ConstraintLayout root holding a custom refresh layout, an empty view and a recycler view
 * for recently updated games. inflate creates the tree detached, adds it to the parent if asked,
 * and passes the root to bind. bind resolves the three children in order and constructs the
 * binding only if all are present; otherwise it throws an exception naming the missing id.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalsalor.common.view.EmptyView;
import com.dalsalor.yiyuan.main.home.view.CustomSmartRefreshLayout;
import com.norteria.kapaiougdt00.R;

public final class FragmentRecentUpdateBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final CustomSmartRefreshLayout customRefreshView;

  @NonNull
  public final EmptyView recentGameEmpty;

  @NonNull
  public final RecyclerView rvLastUpdated;

  public FragmentRecentUpdateBinding(@NonNull ConstraintLayout root,
      @NonNull CustomSmartRefreshLayout customRefreshView, @NonNull EmptyView recentGameEmpty,
      @NonNull RecyclerView rvLastUpdated) {
    this.root = root;
    this.customRefreshView = customRefreshView;
    this.recentGameEmpty = recentGameEmpty;
    this.rvLastUpdated = rvLastUpdated;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentRecentUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView below means the root handed to bind is always the
    // inflated layout root, not the parent.
    View root = inflater.inflate(R.layout.fragment_recent_update, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRecentUpdateBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    // Leaving this labelled block means some lookup returned null; at that point id names that
    // view, because it was assigned just before the lookup.
    missingId: {
      id = R.id.custom_refresh_view;
      CustomSmartRefreshLayout customRefreshView = ViewBindings.findChildViewById(rootView, R.id.custom_refresh_view);
      if (customRefreshView == null) {
        break missingId;
      }

      id = R.id.recent_game_empty;
      EmptyView recentGameEmpty = ViewBindings.findChildViewById(rootView, R.id.recent_game_empty);
      if (recentGameEmpty == null) {
        break missingId;
      }

      // The list view is rv_last_updated in the layout but is exposed as the field rvLastUpdated.
      id = R.id.rv_last_updated;
      RecyclerView rvLastUpdated = ViewBindings.findChildViewById(rootView, R.id.rv_last_updated);
      if (rvLastUpdated == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast; the children passed in are all non-null
      // at this point.
      return new FragmentRecentUpdateBinding((ConstraintLayout) rootView, customRefreshView,
          recentGameEmpty, rvLastUpdated);
    }
    // For example, if recent_game_empty is missing, custom_refresh_view was already found, id
    // equals R.id.recent_game_empty, and the message ends with that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
