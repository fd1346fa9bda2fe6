/*
 * Gives typed access to the back button, title, status strip and tag list of the
 * act_game_rank_info_tag layout. Both inflate overloads call ViewDataBinding.inflateInternal with
 * a null parent and attach set to false, so callers receive a detached root. The fields are
 * assigned once by the ActGameRankInfoTagBindingImpl constructor from the views the runtime
 * mapped.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalsalor.yiyuan.custom.LoadRecyclerView;
import com.norteria.kapaiougdt00.R;

public abstract class ActGameRankInfoTagBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivFinish;

  @NonNull
  public final LoadRecyclerView gameTagList;

  @NonNull
  public final View topStatus;

  @NonNull
  public final TextView tvTitle;

  /**
   * The view references are final and are set only by this constructor, which the subclass calls
   * with already-cast views.
   */
  public ActGameRankInfoTagBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivFinish, LoadRecyclerView gameTagList, View topStatus, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivFinish = ivFinish;
    this.gameTagList = gameTagList;
    this.topStatus = topStatus;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ActGameRankInfoTagBinding inflate(@NonNull LayoutInflater inflater) {
    // DataBindingUtil.getDefaultComponent yields null when the app has set no default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActGameRankInfoTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActGameRankInfoTagBinding>inflateInternal(inflater, R.layout.act_game_rank_info_tag, null, false, component);
  }
}
