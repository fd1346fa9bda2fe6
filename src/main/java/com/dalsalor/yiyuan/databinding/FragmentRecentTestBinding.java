/*
 * Binds a FrameLayout root that holds a custom refresh layout, an empty view and a recycler view.
 * inflate creates the tree without attaching it, optionally adds it to the parent, then calls
 * bind. bind finds the three children by id in order and returns the binding, or throws naming the
 * first id it could not find.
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

import com.dalsalor.common.view.EmptyView;
import com.dalsalor.yiyuan.main.home.view.CustomSmartRefreshLayout;
import com.norteria.kapaiougdt00.R;

public final class FragmentRecentTestBinding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final CustomSmartRefreshLayout customRefreshView;

  @NonNull
  public final EmptyView emptyView;

  @NonNull
  public final RecyclerView recyclerView;

  public FragmentRecentTestBinding(@NonNull FrameLayout root,
      @NonNull CustomSmartRefreshLayout customRefreshView, @NonNull EmptyView emptyView,
      @NonNull RecyclerView recyclerView) {
    this.root = root;
    this.customRefreshView = customRefreshView;
    this.emptyView = emptyView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentRecentTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached so that bind always receives the layout root; attaching, when
    // requested, is done by addView afterwards.
    View root = inflater.inflate(R.layout.fragment_recent_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRecentTestBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    // Each id is stored before its lookup, so after a break id tells which of the three views was
    // absent.
    missingId: {
      id = R.id.custom_refresh_view;
      CustomSmartRefreshLayout customRefreshView = ViewBindings.findChildViewById(rootView, R.id.custom_refresh_view);
      if (customRefreshView == null) {
        break missingId;
      }

      id = R.id.empty_view;
      EmptyView emptyView = ViewBindings.findChildViewById(rootView, R.id.empty_view);
      if (emptyView == null) {
        break missingId;
      }

      // The recycler view's id is read through androidx.preference.ktx.R rather than the app's R
      // class. That same constant is stored in id, so a failure is reported under that resource's
      // name.
      id = androidx.preference.ktx.R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, androidx.preference.ktx.R.id.recycler_view);
      if (recyclerView == null) {
        break missingId;
      }

      // The cast requires a FrameLayout root; the three children were already checked for null
      // above.
      return new FragmentRecentTestBinding((FrameLayout) rootView, customRefreshView, emptyView,
          recyclerView);
    }
    // The message is built from the resource name of the last id set, for example the
    // recycler_view id when only that lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
