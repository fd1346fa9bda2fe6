/*
 * Declares the binding for the game info card: typed views, two nested bindings for included
 * layouts, and four bindable variables. The variables come in two setter pairs. In the Impl,
 * setModel and setGameTime store their own fields and forward to setGameResult and
 * setTimeDescription. Those two setters mark data dirty and feed the included layouts. inflate
 * resolves item_my_game_info through the data binding runtime, with either the default component
 * or a given one.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dalsalor.yiyuan.bean.game.MyGameResult;
import com.norteria.kapaiougdt00.R;

public abstract class ItemMyGameInfoBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final LinearLayout clickReadAll;

  @NonNull
  public final View middleLine;

  /**
   * Binding of the included time layout; executeBindings passes it the time description.
   */
  @NonNull
  public final MyPlayingGameTimeMergeBinding playingGameTimeMerge;

  /**
   * Binding of the included top layout; executeBindings passes it the game result.
   */
  @NonNull
  public final ItemMyGameTopMergeBinding myGameTopMerge;

  @NonNull
  public final View noRoleInfoLine;

  @NonNull
  public final RecyclerView roleServerInfoList;

  @NonNull
  public final TextView playTimeDesc;

  /**
   * The Impl's executeBindings reads this and pushes it into playingGameTimeMerge when its dirty
   * bit is set.
   */
  @Bindable
  public String mTimeDescription;

  /**
   * The Impl's executeBindings reads this and pushes it into myGameTopMerge when its dirty bit is
   * set.
   */
  @Bindable
  public MyGameResult mGameResult;

  @NonNull
  public final LinearLayout noRoleLayout;

  /**
   * Only setModel writes this; calling setGameResult directly leaves it, and getModel, unchanged.
   */
  @Bindable
  protected MyGameResult mModel;

  /**
   * Likewise only setGameTime writes this; setTimeDescription alone does not.
   */
  @Bindable
  protected String mGameTime;

  public ItemMyGameInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, LinearLayout clickReadAll, View middleLine,
      MyPlayingGameTimeMergeBinding playingGameTimeMerge, ItemMyGameTopMergeBinding myGameTopMerge,
      View noRoleInfoLine, RecyclerView roleServerInfoList, TextView playTimeDesc, LinearLayout noRoleLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.clickReadAll = clickReadAll;
    this.middleLine = middleLine;
    this.playingGameTimeMerge = playingGameTimeMerge;
    this.myGameTopMerge = myGameTopMerge;
    this.noRoleInfoLine = noRoleInfoLine;
    this.roleServerInfoList = roleServerInfoList;
    this.playTimeDesc = playTimeDesc;
    this.noRoleLayout = noRoleLayout;
  }

  public abstract void setModel(@Nullable MyGameResult model);

  @Nullable
  public MyGameResult getModel() {
    return mModel;
  }

  public abstract void setGameTime(@Nullable String gameTime);

  @Nullable
  public String getGameTime() {
    return mGameTime;
  }

  @NonNull
  public static ItemMyGameInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemMyGameInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemMyGameInfoBinding>inflateInternal(inflater, R.layout.item_my_game_info, root, attachToRoot, component);
  }

  public abstract void setTimeDescription(@Nullable String timeDescription);

  public abstract void setGameResult(@Nullable MyGameResult gameResult);
}
