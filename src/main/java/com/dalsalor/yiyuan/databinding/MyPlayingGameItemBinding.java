/*
 * Declares the typed view handles and the bindable state for one playing-game list item, plus the
 * inflate entry points that build it from the my_playing_game_item layout. A subclass receives
 * every view through the constructor, keeps gameData and mData current through setGameData and
 * setData, and pushes the data into the views. The top section is an included binding held in
 * topMergeBinding. getData returns only what setData stored.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dalsalor.yiyuan.bean.game.PlayingGameData;
import com.norteria.kapaiougdt00.R;

public abstract class MyPlayingGameItemBinding extends ViewDataBinding {
  /**
   * Its visibility flag comes from whether the open-server time string passes the data's
   * canVisibility check.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final View dividerLine;

  @NonNull
  public final ImageView roleListMoreIcon;

  @NonNull
  public final ImageView jumpToServerPagerIcon;

  @NonNull
  public final LinearLayout communityListLayout;

  @NonNull
  public final LinearLayout playTimeLayout;

  @NonNull
  public final LinearLayout serviceRootLayout;

  @NonNull
  public final LinearLayout roleNameLayout;

  @NonNull
  public final LinearLayout serviceListLayout;

  @NonNull
  public final LinearLayout serviceListRoot;

  @NonNull
  public final LinearLayout serviceRoot;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final View middleDivider;

  /**
   * Binding of the included top section; the Impl forwards gameData, invalidation, the lifecycle
   * owner and pending-binding checks to it.
   */
  @NonNull
  public final MyGameTopMergeBinding topMergeBinding;

  @NonNull
  public final TextView newServerDesc;

  @NonNull
  public final View newServerBackground;

  @NonNull
  public final View openTimeIndicator;

  /**
   * Its visibility flag follows the first role's level check, the same flag that roleLevelText
   * gets.
   */
  @NonNull
  public final View serverNameBlock;

  @NonNull
  public final View roleServerInfoBg;

  @NonNull
  public final TextView serverNameText;

  @NonNull
  public final RecyclerView communityRecycler;

  @NonNull
  public final RecyclerView gameToolsRecycler;

  @NonNull
  public final RecyclerView serviceRecycler;

  @NonNull
  public final RecyclerView serviceListRecycler;

  @NonNull
  public final TextView roleLevelText;

  /**
   * Its visibility flag is true only when gameData reports h5Game == 1; nonH5GameTag gets the
   * opposite flag, which includes the null-data case.
   */
  @NonNull
  public final TextView h5GameTag;

  @NonNull
  public final TextView nonH5GameTag;

  @NonNull
  public final TextView gameServerNameText;

  @NonNull
  public final TextView playTimeDescText;

  @NonNull
  public final TextView roleNameText;

  @NonNull
  public final TextView openServerTimeText;

  /**
   * The Impl's setGameData writes this field, marks it dirty and notifies property id 43;
   * assigning the field directly skips both steps, so the views are not refreshed.
   */
  @Bindable
  public PlayingGameData gameData;

  @NonNull
  public final RecyclerView roleRecycler;

  @NonNull
  public final RecyclerView toolRecycler;

  @NonNull
  public final View toggleView;

  @NonNull
  public final View detailView;

  @NonNull
  public final TextView openServerButton;

  @NonNull
  public final TextView launchButton;

  @NonNull
  public final View gameClickView;

  @NonNull
  public final View bottomGradient;

  /**
   * Raw value kept by setData, which also casts it to PlayingGameData and passes it to
   * setGameData.
   */
  @Bindable
  protected Object mData;

  /**
   * Each view is stored exactly as passed, so callers must keep this parameter order; swapping two
   * arguments of the same type would silently give a view to the wrong field. _localFieldCount is
   * the number of observed fields, and the Impl passes 1.
   */
  public MyPlayingGameItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout contentLayout, View dividerLine, ImageView roleListMoreIcon,
      ImageView jumpToServerPagerIcon, LinearLayout communityListLayout,
      LinearLayout playTimeLayout, LinearLayout serviceRootLayout, LinearLayout roleNameLayout,
      LinearLayout serviceListLayout, LinearLayout serviceListRoot, LinearLayout serviceRoot,
      LinearLayout bottomLayout, View middleDivider, MyGameTopMergeBinding topMergeBinding,
      TextView newServerDesc, View newServerBackground, View openTimeIndicator, View serverNameBlock,
      View roleServerInfoBg, TextView serverNameText, RecyclerView communityRecycler,
      RecyclerView gameToolsRecycler, RecyclerView serviceRecycler,
      RecyclerView serviceListRecycler, TextView roleLevelText, TextView h5GameTag,
      TextView nonH5GameTag, TextView gameServerNameText, TextView playTimeDescText,
      TextView roleNameText, TextView openServerTimeText, RecyclerView roleRecycler, RecyclerView toolRecycler, View toggleView, View detailView, TextView openServerButton, TextView launchButton, View gameClickView, View bottomGradient) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentLayout = contentLayout;
    this.dividerLine = dividerLine;
    this.roleListMoreIcon = roleListMoreIcon;
    this.jumpToServerPagerIcon = jumpToServerPagerIcon;
    this.communityListLayout = communityListLayout;
    this.playTimeLayout = playTimeLayout;
    this.serviceRootLayout = serviceRootLayout;
    this.roleNameLayout = roleNameLayout;
    this.serviceListLayout = serviceListLayout;
    this.serviceListRoot = serviceListRoot;
    this.serviceRoot = serviceRoot;
    this.bottomLayout = bottomLayout;
    this.middleDivider = middleDivider;
    this.topMergeBinding = topMergeBinding;
    this.newServerDesc = newServerDesc;
    this.newServerBackground = newServerBackground;
    this.openTimeIndicator = openTimeIndicator;
    this.serverNameBlock = serverNameBlock;
    this.roleServerInfoBg = roleServerInfoBg;
    this.serverNameText = serverNameText;
    this.communityRecycler = communityRecycler;
    this.gameToolsRecycler = gameToolsRecycler;
    this.serviceRecycler = serviceRecycler;
    this.serviceListRecycler = serviceListRecycler;
    this.roleLevelText = roleLevelText;
    this.h5GameTag = h5GameTag;
    this.nonH5GameTag = nonH5GameTag;
    this.gameServerNameText = gameServerNameText;
    this.playTimeDescText = playTimeDescText;
    this.roleNameText = roleNameText;
    this.openServerTimeText = openServerTimeText;
    this.roleRecycler = roleRecycler;
    this.toolRecycler = toolRecycler;
    this.toggleView = toggleView;
    this.detailView = detailView;
    this.openServerButton = openServerButton;
    this.launchButton = launchButton;
    this.gameClickView = gameClickView;
    this.bottomGradient = bottomGradient;
  }

  public abstract void setGameData(@Nullable PlayingGameData gameData);

  /**
   * Setting data also sets gameData, so non-null data that is not a PlayingGameData fails with
   * ClassCastException in the Impl.
   */
  public abstract void setData(@Nullable Object data);

  @Nullable
  public Object getData() {
    // Returns the raw value, not gameData; after a direct setGameData call it can differ from
    // gameData.
    return mData;
  }

  @NonNull
  public static MyPlayingGameItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates using whatever default DataBindingComponent DataBindingUtil currently holds.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MyPlayingGameItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast relies on inflateInternal returning the binding registered for
    // my_playing_game_item; root and attachToRoot behave as they do in LayoutInflater.inflate.
    return (MyPlayingGameItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.my_playing_game_item,
        root, attachToRoot, component);
  }
}
