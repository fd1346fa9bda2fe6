/*
 * Binds class_game_type_item to a holder of thirty-three child views plus the root
 * ConstraintLayout. inflate builds the tree and passes its root to bind, which looks up each id in
 * a fixed order. The first absent id stops the lookups and becomes the resource name in a
 * NullPointerException. Only a complete set reaches the constructor, so no field is null once a
 * holder exists. Several fields are named differently from their ids, so to trace a view back to
 * the layout, search by the id used in bind.
 */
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

public final class ClassGameTypeItemBinding implements ViewBinding {
  /**
   * The inflated root. getRoot returns it, and bind casts the view it receives to this type.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clCardRoot;

  /**
   * clCardRoot and clHotRootBg come from their own ids, cl_card_root and cl_hot_root_bg. They are
   * separate from rootView, which is the view handed to bind.
   */
  @NonNull
  public final ConstraintLayout clHotRootBg;

  /**
   * downLoadRoot (down_load_root) is looked up before btnDownload. If both are absent, the message
   * names down_load_root.
   */
  @NonNull
  public final RelativeLayout downLoadRoot;

  /**
   * Found under the id download, which does not match the field name.
   */
  @NonNull
  public final DownloadButton btnDownload;

  /**
   * gameBottomTag and tagLayout are both OrderLayout views, found under game_bottom_tag and
   * tag_layout.
   */
  @NonNull
  public final OrderLayout gameBottomTag;

  /**
   * Typed as plain View, so a widget of any class under game_divider passes the lookup.
   * viewDivider and hornRoot are typed the same way.
   */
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

  /**
   * Found under h5_entry_game and typed H5GameTextView, a name that differs from its id.
   */
  @NonNull
  public final H5GameTextView btnPlay;

  @NonNull
  public final LinearLayout llDiscuss;

  @NonNull
  public final LinearLayout llGameIntroduceRoot;

  /**
   * recommendGameIcon and ivGameIcon are both RoundImageView, found under recommend_game_icon and
   * iv_game_icon.
   */
  @NonNull
  public final RoundImageView recommendGameIcon;

  @NonNull
  public final TextView recommendGameName;

  /**
   * subscribeGame (subscribe_game) and tvSubscribe (tv_subscribe) are separate TextViews.
   */
  @NonNull
  public final TextView subscribeGame;

  @NonNull
  public final TextView tvGameSuffix;

  @NonNull
  public final View viewDivider;

  /**
   * tvGameName and tvGameTitle come from tv_game_name and tv_game_title. recommendGameName is a
   * third name text under its own id.
   */
  @NonNull
  public final TextView tvGameName;

  @NonNull
  public final TextView tvScore;

  @NonNull
  public final TextView tvTag;

  @NonNull
  public final TextView tvOpenServerTime;

  /**
   * tvHorn (tv_horn) and hornRoot (horn_root) are separate lookups, and hornRoot is one of the
   * last ids tried in bind.
   */
  @NonNull
  public final TextView tvHorn;

  @NonNull
  public final ImageView ivHotIcon;

  @NonNull
  public final LinearLayout gameInfoLayout;

  @NonNull
  public final TextView tvDiscuss;

  @NonNull
  public final TextView tvSubscribe;

  @NonNull
  public final OrderLayout tagLayout;

  @NonNull
  public final LinearLayout statusLayout;

  @NonNull
  public final View hornRoot;

  @NonNull
  public final RoundImageView ivGameIcon;

  @NonNull
  public final TextView tvGameTitle;

  /**
   * Stores the views as given; the checks happen in bind, not here. Most parameters share a type
   * with others, so an argument in the wrong position compiles and wires up the wrong view. The
   * call in bind lists them in the same order as this signature.
   */
  public ClassGameTypeItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clCardRoot, @NonNull ConstraintLayout clHotRootBg,
      @NonNull RelativeLayout downLoadRoot, @NonNull DownloadButton btnDownload,
      @NonNull OrderLayout gameBottomTag, @NonNull View gameDivider,
      @NonNull ImageView gameFireIcon, @NonNull TextView gameFireText,
      @NonNull TextView gameOpenTime, @NonNull TextView gameScore, @NonNull TextView gameTag,
      @NonNull H5GameTextView btnPlay, @NonNull LinearLayout llDiscuss,
      @NonNull LinearLayout llGameIntroduceRoot, @NonNull RoundImageView recommendGameIcon,
      @NonNull TextView recommendGameName, @NonNull TextView subscribeGame,
      @NonNull TextView tvGameSuffix, @NonNull View viewDivider, @NonNull TextView tvGameName, @NonNull TextView tvScore, @NonNull TextView tvTag, @NonNull TextView tvOpenServerTime, @NonNull TextView tvHorn, @NonNull ImageView ivHotIcon, @NonNull LinearLayout gameInfoLayout, @NonNull TextView tvDiscuss, @NonNull TextView tvSubscribe, @NonNull OrderLayout tagLayout, @NonNull LinearLayout statusLayout, @NonNull View hornRoot, @NonNull RoundImageView ivGameIcon, @NonNull TextView tvGameTitle) {
    this.rootView = rootView;
    this.clCardRoot = clCardRoot;
    this.clHotRootBg = clHotRootBg;
    this.downLoadRoot = downLoadRoot;
    this.btnDownload = btnDownload;
    this.gameBottomTag = gameBottomTag;
    this.gameDivider = gameDivider;
    this.gameFireIcon = gameFireIcon;
    this.gameFireText = gameFireText;
    this.gameOpenTime = gameOpenTime;
    this.gameScore = gameScore;
    this.gameTag = gameTag;
    this.btnPlay = btnPlay;
    this.llDiscuss = llDiscuss;
    this.llGameIntroduceRoot = llGameIntroduceRoot;
    this.recommendGameIcon = recommendGameIcon;
    this.recommendGameName = recommendGameName;
    this.subscribeGame = subscribeGame;
    this.tvGameSuffix = tvGameSuffix;
    this.viewDivider = viewDivider;
    this.tvGameName = tvGameName;
    this.tvScore = tvScore;
    this.tvTag = tvTag;
    this.tvOpenServerTime = tvOpenServerTime;
    this.tvHorn = tvHorn;
    this.ivHotIcon = ivHotIcon;
    this.gameInfoLayout = gameInfoLayout;
    this.tvDiscuss = tvDiscuss;
    this.tvSubscribe = tvSubscribe;
    this.tagLayout = tagLayout;
    this.statusLayout = statusLayout;
    this.hornRoot = hornRoot;
    this.ivGameIcon = ivGameIcon;
    this.tvGameTitle = tvGameTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClassGameTypeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params during inflation. The addView below attaches the root
    // when attachToParent is true, and that case needs a non-null parent.
    View root = inflater.inflate(R.layout.class_game_type_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if a child is missing the exception is thrown with the root
    // already added to parent.
    return bind(root);
  }

  @NonNull
  public static ClassGameTypeItemBinding bind(@NonNull View rootView) {
    int id;
    // Every step assigns id before its lookup, so when any of the thirty-three lookups returns
    // null the break leaves id naming that view.
    missingId: {
      id = R.id.cl_card_root;
      ConstraintLayout clCardRoot = ViewBindings.findChildViewById(rootView, id);
      if (clCardRoot == null) {
        break missingId;
      }

      id = R.id.cl_hot_root_bg;
      ConstraintLayout clHotRootBg = ViewBindings.findChildViewById(rootView, id);
      if (clHotRootBg == null) {
        break missingId;
      }

      id = R.id.down_load_root;
      RelativeLayout downLoadRoot = ViewBindings.findChildViewById(rootView, id);
      if (downLoadRoot == null) {
        break missingId;
      }

      id = R.id.download;
      // The result is assigned straight to a DownloadButton, so a view of another class under
      // download would throw ClassCastException here rather than break.
      DownloadButton btnDownload = ViewBindings.findChildViewById(rootView, id);
      if (btnDownload == null) {
        break missingId;
      }

      id = R.id.game_bottom_tag;
      OrderLayout gameBottomTag = ViewBindings.findChildViewById(rootView, id);
      if (gameBottomTag == null) {
        break missingId;
      }

      id = R.id.game_divider;
      View gameDivider = ViewBindings.findChildViewById(rootView, id);
      if (gameDivider == null) {
        break missingId;
      }

      id = R.id.game_fire_icon;
      ImageView gameFireIcon = ViewBindings.findChildViewById(rootView, id);
      if (gameFireIcon == null) {
        break missingId;
      }

      id = R.id.game_fire_text;
      TextView gameFireText = ViewBindings.findChildViewById(rootView, id);
      if (gameFireText == null) {
        break missingId;
      }

      id = R.id.game_open_time;
      TextView gameOpenTime = ViewBindings.findChildViewById(rootView, id);
      if (gameOpenTime == null) {
        break missingId;
      }

      id = R.id.game_score;
      TextView gameScore = ViewBindings.findChildViewById(rootView, id);
      if (gameScore == null) {
        break missingId;
      }

      id = R.id.game_tag;
      TextView gameTag = ViewBindings.findChildViewById(rootView, id);
      if (gameTag == null) {
        break missingId;
      }

      id = R.id.h5_entry_game;
      // The same holds here: a view under h5_entry_game that is not an H5GameTextView fails at
      // this assignment.
      H5GameTextView btnPlay = ViewBindings.findChildViewById(rootView, id);
      if (btnPlay == null) {
        break missingId;
      }

      id = R.id.ll_discuss;
      LinearLayout llDiscuss = ViewBindings.findChildViewById(rootView, id);
      if (llDiscuss == null) {
        break missingId;
      }

      id = R.id.ll_game_introduce_root;
      LinearLayout llGameIntroduceRoot = ViewBindings.findChildViewById(rootView, id);
      if (llGameIntroduceRoot == null) {
        break missingId;
      }

      id = R.id.recommend_game_icon;
      RoundImageView recommendGameIcon = ViewBindings.findChildViewById(rootView, id);
      if (recommendGameIcon == null) {
        break missingId;
      }

      id = R.id.recommend_game_name;
      TextView recommendGameName = ViewBindings.findChildViewById(rootView, id);
      if (recommendGameName == null) {
        break missingId;
      }

      id = R.id.subscribe_game;
      TextView subscribeGame = ViewBindings.findChildViewById(rootView, id);
      if (subscribeGame == null) {
        break missingId;
      }

      id = R.id.tv_game_suffix;
      TextView tvGameSuffix = ViewBindings.findChildViewById(rootView, id);
      if (tvGameSuffix == null) {
        break missingId;
      }

      id = R.id.view_divider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      id = R.id.tv_game_name;
      TextView tvGameName = ViewBindings.findChildViewById(rootView, id);
      if (tvGameName == null) {
        break missingId;
      }

      id = R.id.tv_score;
      TextView tvScore = ViewBindings.findChildViewById(rootView, id);
      if (tvScore == null) {
        break missingId;
      }

      id = R.id.tv_tag;
      TextView tvTag = ViewBindings.findChildViewById(rootView, id);
      if (tvTag == null) {
        break missingId;
      }

      id = R.id.tv_open_server_time;
      TextView tvOpenServerTime = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenServerTime == null) {
        break missingId;
      }

      id = R.id.tv_horn;
      TextView tvHorn = ViewBindings.findChildViewById(rootView, id);
      if (tvHorn == null) {
        break missingId;
      }

      id = R.id.iv_hot_icon;
      ImageView ivHotIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivHotIcon == null) {
        break missingId;
      }

      id = R.id.game_info_layout;
      LinearLayout gameInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (gameInfoLayout == null) {
        break missingId;
      }

      id = R.id.tv_discuss;
      TextView tvDiscuss = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscuss == null) {
        break missingId;
      }

      id = R.id.tv_subscribe;
      TextView tvSubscribe = ViewBindings.findChildViewById(rootView, id);
      if (tvSubscribe == null) {
        break missingId;
      }

      id = R.id.tag_layout;
      OrderLayout tagLayout = ViewBindings.findChildViewById(rootView, id);
      if (tagLayout == null) {
        break missingId;
      }

      id = R.id.status_layout;
      LinearLayout statusLayout = ViewBindings.findChildViewById(rootView, id);
      if (statusLayout == null) {
        break missingId;
      }

      id = R.id.horn_root;
      View hornRoot = ViewBindings.findChildViewById(rootView, id);
      if (hornRoot == null) {
        break missingId;
      }

      id = R.id.iv_game_icon;
      RoundImageView ivGameIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivGameIcon == null) {
        break missingId;
      }

      id = R.id.tv_game_title;
      TextView tvGameTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvGameTitle == null) {
        break missingId;
      }

      // The argument order mirrors the constructor signature, and the cast requires a
      // ConstraintLayout root.
      return new ClassGameTypeItemBinding((ConstraintLayout) rootView, clCardRoot, clHotRootBg,
          downLoadRoot, btnDownload, gameBottomTag, gameDivider, gameFireIcon, gameFireText,
          gameOpenTime, gameScore, gameTag, btnPlay, llDiscuss, llGameIntroduceRoot,
          recommendGameIcon, recommendGameName, subscribeGame, tvGameSuffix, viewDivider, tvGameName, tvScore, tvTag, tvOpenServerTime, tvHorn, ivHotIcon, gameInfoLayout, tvDiscuss, tvSubscribe, tagLayout, statusLayout, hornRoot, ivGameIcon, tvGameTitle);
    }
    // Example: if every lookup through ivGameIcon succeeds and tv_game_title is absent, id still
    // holds tv_game_title, so the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
