/*
 * Binds four id-bearing views of act_yyrecharge_list together with its LinearLayout root: two
 * LinearLayouts, a LoadRecyclerView and a SwipeRefreshLayout. inflate produces the tree and hands
 * it to bind. bind looks each id up in order and either builds the binding or throws
 * NullPointerException naming the first missing id.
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

public final class ActYyrechargeListBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout empty;

  @NonNull
  public final LoadRecyclerView list;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final LinearLayout emptyLayout;

  public ActYyrechargeListBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout empty,
      @NonNull LoadRecyclerView list, @NonNull SwipeRefreshLayout refreshLayout, @NonNull LinearLayout emptyLayout) {
    this.rootView = rootView;
    this.empty = empty;
    this.list = list;
    this.refreshLayout = refreshLayout;
    this.emptyLayout = emptyLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActYyrechargeListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActYyrechargeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag stays false so that the inflated root, not parent, comes back for bind.
    // Attaching happens below and needs a non-null parent.
    View root = inflater.inflate(R.layout.act_yyrecharge_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActYyrechargeListBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.empty;
      LinearLayout empty = ViewBindings.findChildViewById(rootView, id);
      if (empty == null) {
        break missingId;
      }

      id = R.id.list;
      LoadRecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      // This id is refreshLayout in camel case, unlike refresh_layout in ActXiaohaojiluBinding. A
      // rename in the XML changes which R.id constant this line must use.
      id = R.id.refreshLayout;
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.empty_layout;
      LinearLayout emptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root. All four lookups have succeeded by this point, so
      // no argument is null.
      return new ActYyrechargeListBinding((LinearLayout) rootView, empty, list, refreshLayout, emptyLayout);
    }
    // For example, when empty is found but list is not, id is R.id.list, and the message carries
    // that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
