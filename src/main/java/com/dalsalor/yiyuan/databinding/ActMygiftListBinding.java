/*
 * Inflates act_mygift_list and resolves five child views by id into final fields. inflate
 * delegates to bind, which checks the views in a fixed order and throws on the first one missing.
 * The root must be a LinearLayout, because bind casts it.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalsalor.yiyuan.custom.TitleLayout;
import com.dalsalor.yiyuan.custom.recycleview.LoadSwipeRecycleView;
import com.norteria.kapaiougdt00.R;
import com.dalsalor.common.view.EmptyView;

public final class ActMygiftListBinding implements ViewBinding {

  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout emptyLayout;

  @NonNull
  public final LoadSwipeRecycleView listView;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final TitleLayout titleLayout;

  @NonNull
  public final EmptyView emptyView;

  public ActMygiftListBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout emptyLayout,
      @NonNull LoadSwipeRecycleView listView, @NonNull SwipeRefreshLayout refreshLayout,
      @NonNull TitleLayout titleLayout, @NonNull EmptyView emptyView) {
    this.rootView = rootView;
    this.emptyLayout = emptyLayout;
    this.listView = listView;
    this.refreshLayout = refreshLayout;
    this.titleLayout = titleLayout;
    this.emptyView = emptyView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActMygiftListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so no parent layout params apply and the root is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActMygiftListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params here. Attaching happens below, and only
    // if requested.
    View root = inflater.inflate(R.layout.act_mygift_list, parent, false);
    if (attachToParent) {
      // attachToParent set to true with a null parent throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActMygiftListBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    missingId: {
      // Lookups run in this order: empty, list, refresh, titleLayout, empty_view. The first null
      // one is the id reported, even if later ones are missing too.
      id = R.id.empty;
      LinearLayout emptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = R.id.list;
      LoadSwipeRecycleView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.refresh;
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.titleLayout;
      TitleLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.empty_view;
      EmptyView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      // Every argument is non-null here, since any null lookup left the block earlier.
      return new ActMygiftListBinding((LinearLayout) rootView, emptyLayout, listView, refreshLayout,
          titleLayout, emptyView);
    }
    // Builds the message from the resource name of the failed id. An id these resources do not
    // know makes getResourceName throw instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
