/*
 * Gives typed access to the refresh container, game list and title bar of the act_group_games
 * layout and inflates that layout through the data-binding runtime. Inflation uses no parent and
 * does not attach, so the caller must place the returned root. ActGroupGamesBindingImpl supplies
 * the concrete constructor that casts the mapped views into these final fields.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dalsalor.yiyuan.custom.TitleLayout;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;
import com.norteria.kapaiougdt00.R;

public abstract class ActGroupGamesBinding extends ViewDataBinding {
  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final SwipeRecyclerView gameList;

  @NonNull
  public final TitleLayout titleLayout;

  /**
   * Each view reference is final and set exactly once here, from views the subclass has already
   * cast.
   */
  public ActGroupGamesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SwipeRefreshLayout refreshLayout, SwipeRecyclerView gameList, TitleLayout titleLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.refreshLayout = refreshLayout;
    this.gameList = gameList;
    this.titleLayout = titleLayout;
  }

  @NonNull
  public static ActGroupGamesBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component from DataBindingUtil, which is null unless the app installed one.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActGroupGamesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActGroupGamesBinding>inflateInternal(inflater, R.layout.act_group_games, null, false, component);
  }
}
