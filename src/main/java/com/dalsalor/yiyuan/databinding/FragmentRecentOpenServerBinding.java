/*
 * Binds the views of a screen listing recently opened game servers: a date button with its text, a
 * tag strip, the game list, an empty view and a custom refresh layout, all under a LinearLayout
 * root. inflate creates the tree detached and then hands it to bind. bind resolves the six
 * children by id and builds the binding only when every lookup succeeds; otherwise it throws,
 * naming the missing id. Each field keeps the view found at construction.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalsalor.common.view.EmptyView;
import com.dalsalor.yiyuan.custom.gameinfo.HorizontalScrollRecyclerView;
import com.dalsalor.yiyuan.main.home.view.CustomSmartRefreshLayout;
import com.norteria.kapaiougdt00.R;

public final class FragmentRecentOpenServerBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final LinearLayout btnDate;

  @NonNull
  public final CustomSmartRefreshLayout customRefreshView;

  @NonNull
  public final EmptyView recentOpenGameEmpty;

  @NonNull
  public final RecyclerView rvGame;

  @NonNull
  public final HorizontalScrollRecyclerView rvTag;

  @NonNull
  public final TextView tvDate;

  public FragmentRecentOpenServerBinding(@NonNull LinearLayout root,
      @NonNull LinearLayout btnDate, @NonNull CustomSmartRefreshLayout customRefreshView,
      @NonNull EmptyView recentOpenGameEmpty, @NonNull RecyclerView rvGame,
      @NonNull HorizontalScrollRecyclerView rvTag, @NonNull TextView tvDate) {
    this.root = root;
    this.btnDate = btnDate;
    this.customRefreshView = customRefreshView;
    this.recentOpenGameEmpty = recentOpenGameEmpty;
    this.rvGame = rvGame;
    this.rvTag = rvTag;
    this.tvDate = tvDate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentRecentOpenServerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached and calling addView separately keeps the layout's own root as the value
    // passed to bind, rather than the parent that inflate would return with attach set to true.
    View root = inflater.inflate(R.layout.fragment_recent_open_server, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRecentOpenServerBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    // Lookups run in the order btn_date, custom_refresh_view, recent_open_game_empty, rv_game,
    // rv_tag, tv_date. If several views are missing, only the first in this order is reported,
    // because the block is left at that point.
    missingId: {
      id = R.id.btn_date;
      LinearLayout btnDate = ViewBindings.findChildViewById(rootView, R.id.btn_date);
      if (btnDate == null) {
        break missingId;
      }

      id = R.id.custom_refresh_view;
      CustomSmartRefreshLayout customRefreshView = ViewBindings.findChildViewById(rootView, R.id.custom_refresh_view);
      if (customRefreshView == null) {
        break missingId;
      }

      id = R.id.recent_open_game_empty;
      EmptyView recentOpenGameEmpty = ViewBindings.findChildViewById(rootView, R.id.recent_open_game_empty);
      if (recentOpenGameEmpty == null) {
        break missingId;
      }

      id = R.id.rv_game;
      RecyclerView rvGame = ViewBindings.findChildViewById(rootView, R.id.rv_game);
      if (rvGame == null) {
        break missingId;
      }

      id = R.id.rv_tag;
      // rv_tag must be a HorizontalScrollRecyclerView in the layout, since the generic lookup
      // returns it typed by the assignment target.
      HorizontalScrollRecyclerView rvTag = ViewBindings.findChildViewById(rootView, R.id.rv_tag);
      if (rvTag == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, R.id.tv_date);
      if (tvDate == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so the layout's top-level element must be one, or this
      // line throws ClassCastException.
      return new FragmentRecentOpenServerBinding((LinearLayout) rootView, btnDate,
          customRefreshView, recentOpenGameEmpty, rvGame, rvTag, tvDate);
    }
    // id still holds the failed lookup's constant, so for example a missing tv_date gives a
    // message ending with the full resource name of R.id.tv_date.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
