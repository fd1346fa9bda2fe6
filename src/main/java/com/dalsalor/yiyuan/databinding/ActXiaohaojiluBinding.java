/*
 * Gathers five id-bearing child views of act_xiaohaojilu behind final fields: two LinearLayouts, a
 * LoadRecyclerView and two SwipeRefreshLayouts. inflate builds the tree and passes it to bind.
 * bind looks the views up in order and calls the constructor only when all of them are present;
 * otherwise it throws, naming the first missing id.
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

import com.dalsalor.yiyuan.custom.LoadRecyclerView;
import com.norteria.kapaiougdt00.R;

public final class ActXiaohaojiluBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout empty;

  @NonNull
  public final LoadRecyclerView xhhsList;

  @NonNull
  public final SwipeRefreshLayout xhhsRefreshLayout;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final LinearLayout emptyLayout;

  public ActXiaohaojiluBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout empty,
      @NonNull LoadRecyclerView xhhsList, @NonNull SwipeRefreshLayout xhhsRefreshLayout, @NonNull SwipeRefreshLayout refreshLayout, @NonNull LinearLayout emptyLayout) {
    this.rootView = rootView;
    this.empty = empty;
    this.xhhsList = xhhsList;
    this.xhhsRefreshLayout = xhhsRefreshLayout;
    this.refreshLayout = refreshLayout;
    this.emptyLayout = emptyLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActXiaohaojiluBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActXiaohaojiluBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflated root, not parent, is returned because the attach flag is false. The addView
    // below does the attaching when asked, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.act_xiaohaojilu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActXiaohaojiluBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.empty;
      LinearLayout empty = ViewBindings.findChildViewById(rootView, id);
      if (empty == null) {
        break missingId;
      }

      id = R.id.xhhs_list;
      LoadRecyclerView xhhsList = ViewBindings.findChildViewById(rootView, id);
      if (xhhsList == null) {
        break missingId;
      }

      // xhhs_refreshLayout and refresh_layout are separate ids, and each is required on its own,
      // so the layout must define both.
      id = R.id.xhhs_refreshLayout;
      SwipeRefreshLayout xhhsRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (xhhsRefreshLayout == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.empty_layout;
      LinearLayout emptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; a root of any other class throws
      // ClassCastException here.
      return new ActXiaohaojiluBinding((LinearLayout) rootView, empty, xhhsList,
          xhhsRefreshLayout, refreshLayout, emptyLayout);
    }
    // id holds the last attempted lookup. For example, it is R.id.xhhs_list when empty was found
    // but xhhs_list was not, and that id's resource name goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
