/*
 * Wraps the view tree of the activity_game_info_2 layout in typed fields so callers reach each
 * child without looking it up themselves. The inflate overloads build the tree from the layout and
 * pass its root to bind. bind looks up every required child by ID, wraps three included
 * sub-layouts in their own binding classes, and hands all of them to the constructor. bind only
 * returns when every lookup succeeded, so each field of a returned instance refers to a view found
 * under getRoot(). Otherwise it throws before any instance exists.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.dalsalor.yiyuan.custom.LightGameView;
import com.dalsalor.yiyuan.custom.LoadinIMG;
import com.dalsalor.yiyuan.custom.NewCustomTabLayout;
import com.dalsalor.yiyuan.custom.mediaplayer.view.YiYuanPlayerView;
import com.dalsalor.yiyuan.main.download.DownloadButton;
import com.norteria.kapaiougdt00.R;

public final class ActivityGameInfo2Binding implements ViewBinding {
  /**
   * Root of the inflated tree. bind casts the passed view to ConstraintLayout, so the layout's top
   * element has to be one.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final ImageView btnMenu;

  @NonNull
  public final CardView cardGameBottom;

  /**
   * Binding for the included view with ID cl_enter_tip. The field name does not follow that ID, so
   * trace it in the layout by the ID.
   */
  @NonNull
  public final ItemEnterGroupTipBinding enterTipBinding;

  @NonNull
  public final RelativeLayout detailDownRl;

  @NonNull
  public final DownloadButton download;

  /**
   * Nested binding built by GameInfoDrainageFishBinding.bind from the view with ID drainage_game.
   */
  @NonNull
  public final GameInfoDrainageFishBinding drainageGame;

  @NonNull
  public final FrameLayout flPlayer;

  @NonNull
  public final FrameLayout flRoot;

  @NonNull
  public final LightGameView gameinfoEntryGame;

  /**
   * Nested binding over the view with ID include_looper_down_tips, not an ID matching this field
   * name.
   */
  @NonNull
  public final LayoutDownTipsLooperMainBinding looperDownTips;

  @NonNull
  public final ImageView ivChat;

  @NonNull
  public final ImageView ivCloseVideo;

  @NonNull
  public final ImageView ivDetailDiscountIcon;

  @NonNull
  public final ImageView ivGame648Guide;

  @NonNull
  public final LinearLayout layoutGameBottom;

  @NonNull
  public final LinearLayout llChat;

  @NonNull
  public final LinearLayout llGameBtmBtnNormal;

  @NonNull
  public final LinearLayout llGameBtmBtnNothing;

  @NonNull
  public final LinearLayout llGameBtmBtnSomething;

  /**
   * Found under an ID from com.luck.picture.lib.R rather than the app's R, so a view in this
   * layout must carry that library-declared ID.
   */
  @NonNull
  public final LoadinIMG loading;

  @NonNull
  public final YiYuanPlayerView playerToolBox;

  @NonNull
  public final NewCustomTabLayout tabCommentTitle;

  @NonNull
  public final TextView tvChat;

  @NonNull
  public final TextView tvNewUser;

  @NonNull
  public final FrameLayout vgBar;

  /**
   * Bound from the ID vp, not from an ID matching the field name.
   */
  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Stores the references as given without checking them. bind is the path that ensures each one
   * is non-null and comes from rootView's tree.
   */
  public ActivityGameInfo2Binding(@NonNull ConstraintLayout rootView, @NonNull ImageView btnBack,
      @NonNull ImageView btnMenu, @NonNull CardView cardGameBottom,
      @NonNull ItemEnterGroupTipBinding enterTipBinding, @NonNull RelativeLayout detailDownRl,
      @NonNull DownloadButton download, @NonNull GameInfoDrainageFishBinding drainageGame,
      @NonNull FrameLayout flPlayer, @NonNull FrameLayout flRoot,
      @NonNull LightGameView gameinfoEntryGame, @NonNull LayoutDownTipsLooperMainBinding looperDownTips,
      @NonNull ImageView ivChat, @NonNull ImageView ivCloseVideo,
      @NonNull ImageView ivDetailDiscountIcon, @NonNull ImageView ivGame648Guide,
      @NonNull LinearLayout layoutGameBottom, @NonNull LinearLayout llChat,
      @NonNull LinearLayout llGameBtmBtnNormal, @NonNull LinearLayout llGameBtmBtnNothing,
      @NonNull LinearLayout llGameBtmBtnSomething, @NonNull LoadinIMG loading,
      @NonNull YiYuanPlayerView playerToolBox, @NonNull NewCustomTabLayout tabCommentTitle,
      @NonNull TextView tvChat, @NonNull TextView tvNewUser, @NonNull FrameLayout vgBar,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnMenu = btnMenu;
    this.cardGameBottom = cardGameBottom;
    this.enterTipBinding = enterTipBinding;
    this.detailDownRl = detailDownRl;
    this.download = download;
    this.drainageGame = drainageGame;
    this.flPlayer = flPlayer;
    this.flRoot = flRoot;
    this.gameinfoEntryGame = gameinfoEntryGame;
    this.looperDownTips = looperDownTips;
    this.ivChat = ivChat;
    this.ivCloseVideo = ivCloseVideo;
    this.ivDetailDiscountIcon = ivDetailDiscountIcon;
    this.ivGame648Guide = ivGame648Guide;
    this.layoutGameBottom = layoutGameBottom;
    this.llChat = llChat;
    this.llGameBtmBtnNormal = llGameBtmBtnNormal;
    this.llGameBtmBtnNothing = llGameBtmBtnNothing;
    this.llGameBtmBtnSomething = llGameBtmBtnSomething;
    this.loading = loading;
    this.playerToolBox = playerToolBox;
    this.tabCommentTitle = tabCommentTitle;
    this.tvChat = tvChat;
    this.tvNewUser = tvNewUser;
    this.vgBar = vgBar;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGameInfo2Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater has nothing to build the root's layout params from, so the
    // root's layout_* attributes from XML are dropped until it is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGameInfo2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached and attaches with addView below. Here parent only supplies layout
    // params, and bind receives the layout's own root instead of the parent, which inflate would
    // return when attaching.
    View root = inflater.inflate(R.layout.activity_game_info_2, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Takes the root of an already inflated activity_game_info_2 tree, whether it came from inflate
   * or was inflated elsewhere, and builds the binding from its children.
   */
  @NonNull
  public static ActivityGameInfo2Binding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one ends in the exception below.
    int id;
    // A failed lookup breaks out of this labeled block with id still holding the ID that failed,
    // so the code after the block can name it. For example, if btnBack is found but btnMenu is
    // not, id equals R.id.btnMenu at the break.
    missingId: {
      id = R.id.btnBack;
      // findChildViewById searches the children of rootView and their descendants, not rootView
      // itself, so a match can sit at any depth.
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnMenu;
      ImageView btnMenu = ViewBindings.findChildViewById(rootView, id);
      if (btnMenu == null) {
        break missingId;
      }

      id = R.id.card_game_bottom;
      CardView cardGameBottom = ViewBindings.findChildViewById(rootView, id);
      if (cardGameBottom == null) {
        break missingId;
      }

      id = R.id.cl_enter_tip;
      // Looked up as a plain View because ItemEnterGroupTipBinding.bind takes the included
      // layout's root and does its own lookups. A failure inside that call does not pass through
      // this block's break.
      View clEnterTip = ViewBindings.findChildViewById(rootView, id);
      if (clEnterTip == null) {
        break missingId;
      }
      ItemEnterGroupTipBinding enterTipBinding = ItemEnterGroupTipBinding.bind(clEnterTip);

      id = R.id.detail_down_rl;
      RelativeLayout detailDownRl = ViewBindings.findChildViewById(rootView, id);
      if (detailDownRl == null) {
        break missingId;
      }

      id = R.id.download;
      DownloadButton download = ViewBindings.findChildViewById(rootView, id);
      if (download == null) {
        break missingId;
      }

      id = R.id.drainage_game;
      View drainageGame = ViewBindings.findChildViewById(rootView, id);
      if (drainageGame == null) {
        break missingId;
      }
      GameInfoDrainageFishBinding binding_drainageGame = GameInfoDrainageFishBinding.bind(drainageGame);

      id = R.id.fl_player;
      FrameLayout flPlayer = ViewBindings.findChildViewById(rootView, id);
      if (flPlayer == null) {
        break missingId;
      }

      id = R.id.fl_root;
      FrameLayout flRoot = ViewBindings.findChildViewById(rootView, id);
      if (flRoot == null) {
        break missingId;
      }

      id = R.id.gameinfo_entry_game;
      LightGameView gameinfoEntryGame = ViewBindings.findChildViewById(rootView, id);
      if (gameinfoEntryGame == null) {
        break missingId;
      }

      id = R.id.include_looper_down_tips;
      View includeLooperDownTips = ViewBindings.findChildViewById(rootView, id);
      if (includeLooperDownTips == null) {
        break missingId;
      }
      LayoutDownTipsLooperMainBinding binding_includeLooperDownTips = LayoutDownTipsLooperMainBinding
          .bind(includeLooperDownTips);

      id = R.id.iv_chat;
      ImageView ivChat = ViewBindings.findChildViewById(rootView, id);
      if (ivChat == null) {
        break missingId;
      }

      id = R.id.iv_close_video;
      ImageView ivCloseVideo = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseVideo == null) {
        break missingId;
      }

      id = R.id.iv_detail_discount_icon;
      ImageView ivDetailDiscountIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivDetailDiscountIcon == null) {
        break missingId;
      }

      id = R.id.iv_game_648_guide;
      ImageView ivGame648Guide = ViewBindings.findChildViewById(rootView, id);
      if (ivGame648Guide == null) {
        break missingId;
      }

      id = R.id.layout_game_bottom;
      LinearLayout layoutGameBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutGameBottom == null) {
        break missingId;
      }

      id = R.id.ll_chat;
      LinearLayout llChat = ViewBindings.findChildViewById(rootView, id);
      if (llChat == null) {
        break missingId;
      }

      id = R.id.ll_game_btm_btn_normal;
      LinearLayout llGameBtmBtnNormal = ViewBindings.findChildViewById(rootView, id);
      if (llGameBtmBtnNormal == null) {
        break missingId;
      }

      id = R.id.ll_game_btm_btn_nothing;
      LinearLayout llGameBtmBtnNothing = ViewBindings.findChildViewById(rootView, id);
      if (llGameBtmBtnNothing == null) {
        break missingId;
      }

      id = R.id.ll_game_btm_btn_something;
      LinearLayout llGameBtmBtnSomething = ViewBindings.findChildViewById(rootView, id);
      if (llGameBtmBtnSomething == null) {
        break missingId;
      }

      id = com.luck.picture.lib.R.id.loading;
      LoadinIMG loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.player_tool_box;
      YiYuanPlayerView playerToolBox = ViewBindings.findChildViewById(rootView, id);
      if (playerToolBox == null) {
        break missingId;
      }

      id = R.id.tab_comment_title;
      NewCustomTabLayout tabCommentTitle = ViewBindings.findChildViewById(rootView, id);
      if (tabCommentTitle == null) {
        break missingId;
      }

      id = R.id.tv_chat;
      TextView tvChat = ViewBindings.findChildViewById(rootView, id);
      if (tvChat == null) {
        break missingId;
      }

      id = R.id.tv_new_user;
      TextView tvNewUser = ViewBindings.findChildViewById(rootView, id);
      if (tvNewUser == null) {
        break missingId;
      }

      id = R.id.vgBar;
      FrameLayout vgBar = ViewBindings.findChildViewById(rootView, id);
      if (vgBar == null) {
        break missingId;
      }

      id = R.id.vp;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded. The cast throws ClassCastException if the passed
      // root is not a ConstraintLayout.
      return new ActivityGameInfo2Binding((ConstraintLayout) rootView, btnBack, btnMenu,
          cardGameBottom, enterTipBinding, detailDownRl, download, binding_drainageGame, flPlayer,
          flRoot, gameinfoEntryGame, binding_includeLooperDownTips, ivChat, ivCloseVideo,
          ivDetailDiscountIcon, ivGame648Guide, layoutGameBottom, llChat, llGameBtmBtnNormal,
          llGameBtmBtnNothing, llGameBtmBtnSomething, loading, playerToolBox, tabCommentTitle,
          tvChat, tvNewUser, vgBar, viewPager);
    }
    // Turns the numeric ID of the failed lookup into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
