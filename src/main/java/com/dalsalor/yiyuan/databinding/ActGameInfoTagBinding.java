/*
 * Gives typed access to the four views of the act_game_info_tag layout and inflates that layout
 * through the data-binding runtime. Both inflate overloads end in ViewDataBinding.inflateInternal
 * with no parent, so the root comes back detached. ActGameInfoTagBindingImpl fills the fields
 * once, in its constructor, from the views the runtime mapped.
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

public abstract class ActGameInfoTagBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivFinish;

  @NonNull
  public final LoadRecyclerView gameTagList;

  @NonNull
  public final View topStatus;

  @NonNull
  public final TextView tvTitle;

  /**
   * The fields are final, so each view reference is fixed here and cannot be swapped after
   * construction finishes.
   */
  public ActGameInfoTagBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivFinish, LoadRecyclerView gameTagList, View topStatus, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivFinish = ivFinish;
    this.gameTagList = gameTagList;
    this.topStatus = topStatus;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ActGameInfoTagBinding inflate(@NonNull LayoutInflater inflater) {
    // DataBindingUtil.getDefaultComponent returns null unless the app has installed a default
    // component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActGameInfoTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActGameInfoTagBinding>inflateInternal(inflater, R.layout.act_game_info_tag, null, false, component);
  }
}
