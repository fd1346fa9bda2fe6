/*
 * Holds view references for the recent open server date item: a refresh layout, a game list, a
 * horizontally scrolling tag list, a date button with its date and name texts and check icon, and
 * an empty view. inflate loads item_recent_open_server_date unattached and passes the root to
 * bind. bind resolves all eight children in a fixed order inside a labelled block, and the first
 * missing child ends the block. The id left in id names that child in the NullPointerException,
 * and the constructor runs only when every lookup succeeds.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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

public final class ItemRecentOpenServerDateBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CustomSmartRefreshLayout customRefreshView;

  @NonNull
  public final RecyclerView rvGame;

  @NonNull
  public final HorizontalScrollRecyclerView rvTag;

  @NonNull
  public final LinearLayout btnDate;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final ImageView ivCheck;

  @NonNull
  public final EmptyView recentOpenGameEmpty;

  public ItemRecentOpenServerDateBinding(@NonNull LinearLayout rootView, @NonNull CustomSmartRefreshLayout customRefreshView, @NonNull RecyclerView rvGame, @NonNull HorizontalScrollRecyclerView rvTag, @NonNull LinearLayout btnDate, @NonNull TextView tvDate, @NonNull TextView tvName, @NonNull ImageView ivCheck, @NonNull EmptyView recentOpenGameEmpty) {
    this.rootView = rootView;
    this.customRefreshView = customRefreshView;
    this.rvGame = rvGame;
    this.rvTag = rvTag;
    this.btnDate = btnDate;
    this.tvDate = tvDate;
    this.tvName = tvName;
    this.ivCheck = ivCheck;
    this.recentOpenGameEmpty = recentOpenGameEmpty;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecentOpenServerDateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecentOpenServerDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout parameters here even though addView attaches the view later, and
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_recent_open_server_date, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecentOpenServerDateBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each step writes id before searching, so a break leaves id holding exactly the lookup that
      // failed. For example, if rv_tag is absent, custom_refresh_view and rv_game have already
      // passed and the message names rv_tag.
      id = R.id.custom_refresh_view;
      // ViewBindings.findChildViewById searches below rootView, skipping rootView itself, and the
      // generic return casts the result to the declared type.
      CustomSmartRefreshLayout customRefreshView = ViewBindings.findChildViewById(rootView, id);
      if (customRefreshView == null) {
        break missingId;
      }

      id = R.id.rv_game;
      RecyclerView rvGame = ViewBindings.findChildViewById(rootView, id);
      if (rvGame == null) {
        break missingId;
      }

      id = R.id.rv_tag;
      HorizontalScrollRecyclerView rvTag = ViewBindings.findChildViewById(rootView, id);
      if (rvTag == null) {
        break missingId;
      }

      id = R.id.btn_date;
      LinearLayout btnDate = ViewBindings.findChildViewById(rootView, id);
      if (btnDate == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.iv_check;
      ImageView ivCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivCheck == null) {
        break missingId;
      }

      id = R.id.recent_open_game_empty;
      EmptyView recentOpenGameEmpty = ViewBindings.findChildViewById(rootView, id);
      if (recentOpenGameEmpty == null) {
        break missingId;
      }

      // rootView is cast to LinearLayout, so a different root type fails here with
      // ClassCastException after all lookups have passed.
      return new ItemRecentOpenServerDateBinding((LinearLayout) rootView, customRefreshView, rvGame, rvTag, btnDate, tvDate, tvName, ivCheck, recentOpenGameEmpty);
    }
    // Reached only through a break; getResourceName turns the numeric id into a package:type/entry
    // string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
