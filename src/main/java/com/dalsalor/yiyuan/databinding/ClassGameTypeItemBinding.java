package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalsalor.common.view.OrderLayout;
import com.dalsalor.common.view.RoundImageView;
import com.dalsalor.yiyuan.custom.H5GameTextView;
import com.dalsalor.yiyuan.main.download.DownloadButton;
import com.norteria.kapaiougdt00.R;

/**
 * Binds class_game_type_item. The root must be a ConstraintLayout, and all eighteen child views
 * are required; any absent one makes bind throw.
 */
public final class ClassGameTypeItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clCardRoot;

  @NonNull
  public final ConstraintLayout clHotRootBg;

  @NonNull
  public final RelativeLayout downLoadRoot;

  @NonNull
  public final DownloadButton download;

  @NonNull
  public final OrderLayout gameBottomTag;

  @NonNull
  public final View gameDivider;

  @NonNull
  public final ImageView gameFireIcon;

  @NonNull
  public final TextView gameFireText;

  @NonNull
  public final TextView gameOpenTime;

  @NonNull
  public final TextView gameScore;

  @NonNull
  public final TextView gameTag;

  @NonNull
  public final H5GameTextView h5EntryGame;

  @NonNull
  public final LinearLayout llDiscuss;

  @NonNull
  public final LinearLayout llGameIntroduceRoot;

  @NonNull
  public final RoundImageView recommendGameIcon;

  @NonNull
  public final TextView recommendGameName;

  @NonNull
  public final TextView subscribeGame;

  @NonNull
  public final TextView tvGameSuffix;

  /**
   * Every argument is stored as given, with no null check here. Callers other than bind must pass
   * real views to keep the NonNull promise.
   */
  public ClassGameTypeItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clCardRoot, @NonNull ConstraintLayout clHotRootBg,
      @NonNull RelativeLayout downLoadRoot, @NonNull DownloadButton download,
      @NonNull OrderLayout gameBottomTag, @NonNull View gameDivider,
      @NonNull ImageView gameFireIcon, @NonNull TextView gameFireText,
      @NonNull TextView gameOpenTime, @NonNull TextView gameScore, @NonNull TextView gameTag,
      @NonNull H5GameTextView h5EntryGame, @NonNull LinearLayout llDiscuss,
      @NonNull LinearLayout llGameIntroduceRoot, @NonNull RoundImageView recommendGameIcon,
      @NonNull TextView recommendGameName, @NonNull TextView subscribeGame,
      @NonNull TextView tvGameSuffix) {
    this.rootView = rootView;
    this.clCardRoot = clCardRoot;
    this.clHotRootBg = clHotRootBg;
    this.downLoadRoot = downLoadRoot;
    this.download = download;
    this.gameBottomTag = gameBottomTag;
    this.gameDivider = gameDivider;
    this.gameFireIcon = gameFireIcon;
    this.gameFireText = gameFireText;
    this.gameOpenTime = gameOpenTime;
    this.gameScore = gameScore;
    this.gameTag = gameTag;
    this.h5EntryGame = h5EntryGame;
    this.llDiscuss = llDiscuss;
    this.llGameIntroduceRoot = llGameIntroduceRoot;
    this.recommendGameIcon = recommendGameIcon;
    this.recommendGameName = recommendGameName;
    this.subscribeGame = subscribeGame;
    this.tvGameSuffix = tvGameSuffix;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Only this three-argument form exists. Pass null and false to inflate without a parent.
   */
  @NonNull
  public static ClassGameTypeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent false makes inflate return the new root. With true, it would return the
    // parent, and bind would search the wrong tree.
    View root = inflater.inflate(R.layout.class_game_type_item, parent, false);
    if (attachToParent) {
      // NullPointerException if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClassGameTypeItemBinding bind(@NonNull View rootView) {
    int id;
    // IDs are checked in a fixed order. If several are absent, the exception names only the first,
    // so each missing ID surfaces in a separate run.
    missingId: {
      id = R.ViewIds.cl_card_root;
      ConstraintLayout clCardRoot = ViewBindings.findChildViewById(rootView, id);
      if (clCardRoot == null) {
        break missingId;
      }

      id = R.ViewIds.cl_hot_root_bg;
      ConstraintLayout clHotRootBg = ViewBindings.findChildViewById(rootView, id);
      if (clHotRootBg == null) {
        break missingId;
      }

      id = R.ViewIds.down_load_root;
      RelativeLayout downLoadRoot = ViewBindings.findChildViewById(rootView, id);
      if (downLoadRoot == null) {
        break missingId;
      }

      id = R.ViewIds.download;
      // findChildViewById searches every descendant of rootView but never rootView itself, so
      // nested views such as one inside down_load_root are still found.
      DownloadButton download = ViewBindings.findChildViewById(rootView, id);
      if (download == null) {
        break missingId;
      }

      id = R.ViewIds.game_bottom_tag;
      OrderLayout gameBottomTag = ViewBindings.findChildViewById(rootView, id);
      if (gameBottomTag == null) {
        break missingId;
      }

      id = R.ViewIds.game_divider;
      // Kept as a plain View, so the divider's widget type can change in XML without touching this
      // class.
      View gameDivider = ViewBindings.findChildViewById(rootView, id);
      if (gameDivider == null) {
        break missingId;
      }

      id = R.ViewIds.game_fire_icon;
      ImageView gameFireIcon = ViewBindings.findChildViewById(rootView, id);
      if (gameFireIcon == null) {
        break missingId;
      }

      id = R.ViewIds.game_fire_text;
      TextView gameFireText = ViewBindings.findChildViewById(rootView, id);
      if (gameFireText == null) {
        break missingId;
      }

      id = R.ViewIds.game_open_time;
      TextView gameOpenTime = ViewBindings.findChildViewById(rootView, id);
      if (gameOpenTime == null) {
        break missingId;
      }

      id = R.ViewIds.game_score;
      TextView gameScore = ViewBindings.findChildViewById(rootView, id);
      if (gameScore == null) {
        break missingId;
      }

      id = R.ViewIds.game_tag;
      TextView gameTag = ViewBindings.findChildViewById(rootView, id);
      if (gameTag == null) {
        break missingId;
      }

      id = R.ViewIds.h5_entry_game;
      // The lookup's type is taken from the variable. A view of another type carrying this ID
      // fails with ClassCastException, not the missing-view message.
      H5GameTextView h5EntryGame = ViewBindings.findChildViewById(rootView, id);
      if (h5EntryGame == null) {
        break missingId;
      }

      id = R.ViewIds.ll_discuss;
      LinearLayout llDiscuss = ViewBindings.findChildViewById(rootView, id);
      if (llDiscuss == null) {
        break missingId;
      }

      id = R.ViewIds.ll_game_introduce_root;
      LinearLayout llGameIntroduceRoot = ViewBindings.findChildViewById(rootView, id);
      if (llGameIntroduceRoot == null) {
        break missingId;
      }

      id = R.ViewIds.recommend_game_icon;
      RoundImageView recommendGameIcon = ViewBindings.findChildViewById(rootView, id);
      if (recommendGameIcon == null) {
        break missingId;
      }

      id = R.ViewIds.recommend_game_name;
      TextView recommendGameName = ViewBindings.findChildViewById(rootView, id);
      if (recommendGameName == null) {
        break missingId;
      }

      id = R.ViewIds.subscribe_game;
      TextView subscribeGame = ViewBindings.findChildViewById(rootView, id);
      if (subscribeGame == null) {
        break missingId;
      }

      id = R.ViewIds.tv_game_suffix;
      TextView tvGameSuffix = ViewBindings.findChildViewById(rootView, id);
      if (tvGameSuffix == null) {
        break missingId;
      }

      // The cast assumes the root is a ConstraintLayout. Any other root throws ClassCastException
      // after all lookups succeed.
      return new ClassGameTypeItemBinding((ConstraintLayout) rootView, clCardRoot, clHotRootBg,
          downLoadRoot, download, gameBottomTag, gameDivider, gameFireIcon, gameFireText,
          gameOpenTime, gameScore, gameTag, h5EntryGame, llDiscuss, llGameIntroduceRoot,
          recommendGameIcon, recommendGameName, subscribeGame, tvGameSuffix);
    }
    // id still holds the ID of the failed lookup, so the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
