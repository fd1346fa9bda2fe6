/*
 * View binding for the open-server list screen. It holds a LinearLayout root, a LoadRecyclerView,
 * a SwipeRefreshLayout, three TextViews named for today, yesterday and tomorrow, an empty layout
 * with its text, and a loading view. inflate builds the tree and calls bind, which looks up each
 * of the eight child views by id in a fixed order and builds the binding only when all are found.
 * The first missing view stops the lookup and raises a NullPointerException that names its id.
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalsalor.yiyuan.custom.LoadinIMG;
import com.norteria.kapaiougdt00.R;

public final class FragmentClassOpenServerLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Typed as the custom list class. findChildViewById is generic, so a view of another class with
   * this id fails at the assignment in bind.
   */
  @NonNull
  public final com.dalsalor.yiyuan.custom.LoadRecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final TextView todayText;

  @NonNull
  public final TextView yesterdayText;

  @NonNull
  public final TextView tomorrowText;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final LoadinIMG loadingView;

  @NonNull
  public final LinearLayout emptyLayout;

  /**
   * Stores the views as given without checks; the null checks happen in bind before this is
   * called.
   */
  public FragmentClassOpenServerLayoutBinding(@NonNull LinearLayout rootView, @NonNull com.dalsalor.yiyuan.custom.LoadRecyclerView recyclerView, @NonNull SwipeRefreshLayout refreshLayout, @NonNull TextView todayText, @NonNull TextView yesterdayText, @NonNull TextView tomorrowText, @NonNull TextView emptyText, @NonNull LoadinIMG loadingView, @NonNull LinearLayout emptyLayout) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.todayText = todayText;
    this.yesterdayText = yesterdayText;
    this.tomorrowText = tomorrowText;
    this.emptyText = emptyText;
    this.loadingView = loadingView;
    this.emptyLayout = emptyLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentClassOpenServerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and attach false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentClassOpenServerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false so bind always gets the layout's own root. When attachToParent is
    // true, addView attaches it and parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_class_open_server_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentClassOpenServerLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before searching, so on a break id names exactly the view that was
    // missing. For example, if today_text is absent, id holds R.id.today_text and the later five
    // views are never looked up.
    missingId: {
      // The order of the lookups only decides which missing id is reported first.
      id = R.id.recycler_view;
      com.dalsalor.yiyuan.custom.LoadRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.today_text;
      TextView todayText = ViewBindings.findChildViewById(rootView, id);
      if (todayText == null) {
        break missingId;
      }

      id = R.id.yesterday_text;
      TextView yesterdayText = ViewBindings.findChildViewById(rootView, id);
      if (yesterdayText == null) {
        break missingId;
      }

      id = R.id.tomorrow_text;
      TextView tomorrowText = ViewBindings.findChildViewById(rootView, id);
      if (tomorrowText == null) {
        break missingId;
      }

      id = R.id.empty_text;
      TextView emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      id = R.id.loading_view;
      LoadinIMG loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.empty_layout;
      LinearLayout emptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }

      // Assumes the layout root is a LinearLayout; another root type throws ClassCastException.
      return new FragmentClassOpenServerLayoutBinding((LinearLayout) rootView, recyclerView, refreshLayout, todayText, yesterdayText, tomorrowText, emptyText, loadingView, emptyLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Reported as a NullPointerException whose message is the fixed prefix followed by the
    // resource name of the missing id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
