/*
 * Wraps the inflated dialog_spread_game_describe layout and exposes its root and twenty child
 * views as typed final fields. Callers either inflate the layout through one of the two inflate
 * overloads, which both end in bind, or pass an already inflated root straight to bind. bind looks
 * each child up by resource id in a fixed order and calls the constructor only when every lookup
 * succeeds. The first absent view aborts the whole bind with an exception naming that id, so a
 * half-filled binding is never returned.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.legacy.widget.Space;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalsalor.common.view.AlwaysMarqueeTextView;
import com.dalsalor.common.view.OrderLayout;
import com.dalsalor.common.view.RoundImageView;
import com.dalsalor.yiyuan.main.game.view.GameItemScoreLayout;
import com.norteria.kapaiougdt00.R;

public final class DialogSpreadGameDescribeBinding implements ViewBinding {
  /**
   * The layout's root; bind casts the view it receives to ConstraintLayout and stores that same
   * object here, so getRoot returns exactly what bind was given.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Space anchorCenter;

  @NonNull
  public final ImageView ivDialogClose;

  @NonNull
  public final ImageView ivDialogTips;

  @NonNull
  public final ImageView ivGameBadge;

  @NonNull
  public final RoundImageView ivGameIcon;

  @NonNull
  public final OrderLayout layoutActivityTag;

  @NonNull
  public final ConstraintLayout layoutContent;

  @NonNull
  public final GameItemScoreLayout layoutGameScore;

  @NonNull
  public final ProgressBar pbDownload;

  @NonNull
  public final RecyclerView rvGiftList;

  @NonNull
  public final RecyclerView rvVoucherList;

  @NonNull
  public final TextView tvAction;

  @NonNull
  public final TextView tvDownloadProgress;

  @NonNull
  public final AlwaysMarqueeTextView tvGameName;

  @NonNull
  public final TextView tvGameNameSuffix;

  @NonNull
  public final TextView tvGiftTips;

  @NonNull
  public final AlwaysMarqueeTextView tvOpenTime;

  @NonNull
  public final TextView tvPlayNum;

  @NonNull
  public final TextView tvVoucherTips;

  @NonNull
  public final View viewPoint;

  /**
   * Stores the views as given without checking them. bind only calls this after every lookup has
   * succeeded, so anyone building the binding by hand must supply the non-null views themselves.
   */
  public DialogSpreadGameDescribeBinding(@NonNull ConstraintLayout rootView,
      @NonNull Space anchorCenter, @NonNull ImageView ivDialogClose,
      @NonNull ImageView ivDialogTips, @NonNull ImageView ivGameBadge,
      @NonNull RoundImageView ivGameIcon, @NonNull OrderLayout layoutActivityTag,
      @NonNull ConstraintLayout layoutContent, @NonNull GameItemScoreLayout layoutGameScore,
      @NonNull ProgressBar pbDownload, @NonNull RecyclerView rvGiftList,
      @NonNull RecyclerView rvVoucherList, @NonNull TextView tvAction,
      @NonNull TextView tvDownloadProgress, @NonNull AlwaysMarqueeTextView tvGameName,
      @NonNull TextView tvGameNameSuffix, @NonNull TextView tvGiftTips,
      @NonNull AlwaysMarqueeTextView tvOpenTime, @NonNull TextView tvPlayNum,
      @NonNull TextView tvVoucherTips, @NonNull View viewPoint) {
    this.rootView = rootView;
    this.anchorCenter = anchorCenter;
    this.ivDialogClose = ivDialogClose;
    this.ivDialogTips = ivDialogTips;
    this.ivGameBadge = ivGameBadge;
    this.ivGameIcon = ivGameIcon;
    this.layoutActivityTag = layoutActivityTag;
    this.layoutContent = layoutContent;
    this.layoutGameScore = layoutGameScore;
    this.pbDownload = pbDownload;
    this.rvGiftList = rvGiftList;
    this.rvVoucherList = rvVoucherList;
    this.tvAction = tvAction;
    this.tvDownloadProgress = tvDownloadProgress;
    this.tvGameName = tvGameName;
    this.tvGameNameSuffix = tvGameNameSuffix;
    this.tvGiftTips = tvGiftTips;
    this.tvOpenTime = tvOpenTime;
    this.tvPlayNum = tvPlayNum;
    this.tvVoucherTips = tvVoucherTips;
    this.viewPoint = viewPoint;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSpreadGameDescribeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSpreadGameDescribeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params from parent
    // while the view stays detached; the explicit addView below then does the attaching. When
    // attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.dialog_spread_game_describe, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSpreadGameDescribeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the error.
    int id;
    // The labeled block is the single exit path: any break skips the constructor call and falls
    // through to the error code after the block, with id still holding the id that failed.
    missingId: {
      id = R.id.anchor_center;
      // Only views inside rootView are searched, so a view with this id elsewhere in the window
      // does not count.
      Space anchorCenter = ViewBindings.findChildViewById(rootView, id);
      if (anchorCenter == null) {
        break missingId;
      }

      id = R.id.iv_dialog_close;
      ImageView ivDialogClose = ViewBindings.findChildViewById(rootView, id);
      if (ivDialogClose == null) {
        break missingId;
      }

      id = R.id.iv_dialog_tips;
      ImageView ivDialogTips = ViewBindings.findChildViewById(rootView, id);
      if (ivDialogTips == null) {
        break missingId;
      }

      id = R.id.iv_game_badge;
      ImageView ivGameBadge = ViewBindings.findChildViewById(rootView, id);
      if (ivGameBadge == null) {
        break missingId;
      }

      id = R.id.iv_game_icon;
      RoundImageView ivGameIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivGameIcon == null) {
        break missingId;
      }

      id = R.id.layout_activity_tag;
      OrderLayout layoutActivityTag = ViewBindings.findChildViewById(rootView, id);
      if (layoutActivityTag == null) {
        break missingId;
      }

      id = R.id.layout_content;
      ConstraintLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.layout_game_score;
      GameItemScoreLayout layoutGameScore = ViewBindings.findChildViewById(rootView, id);
      if (layoutGameScore == null) {
        break missingId;
      }

      id = R.id.pb_download;
      ProgressBar pbDownload = ViewBindings.findChildViewById(rootView, id);
      if (pbDownload == null) {
        break missingId;
      }

      id = R.id.rv_gift_list;
      RecyclerView rvGiftList = ViewBindings.findChildViewById(rootView, id);
      if (rvGiftList == null) {
        break missingId;
      }

      id = R.id.rv_voucher_list;
      RecyclerView rvVoucherList = ViewBindings.findChildViewById(rootView, id);
      if (rvVoucherList == null) {
        break missingId;
      }

      id = R.id.tv_action;
      TextView tvAction = ViewBindings.findChildViewById(rootView, id);
      if (tvAction == null) {
        break missingId;
      }

      id = R.id.tv_download_progress;
      TextView tvDownloadProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvDownloadProgress == null) {
        break missingId;
      }

      id = R.id.tv_game_name;
      AlwaysMarqueeTextView tvGameName = ViewBindings.findChildViewById(rootView, id);
      if (tvGameName == null) {
        break missingId;
      }

      id = R.id.tv_game_name_suffix;
      TextView tvGameNameSuffix = ViewBindings.findChildViewById(rootView, id);
      if (tvGameNameSuffix == null) {
        break missingId;
      }

      id = R.id.tv_gift_tips;
      TextView tvGiftTips = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftTips == null) {
        break missingId;
      }

      id = R.id.tv_open_time;
      AlwaysMarqueeTextView tvOpenTime = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenTime == null) {
        break missingId;
      }

      id = R.id.tv_play_num;
      TextView tvPlayNum = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayNum == null) {
        break missingId;
      }

      id = R.id.tv_voucher_tips;
      TextView tvVoucherTips = ViewBindings.findChildViewById(rootView, id);
      if (tvVoucherTips == null) {
        break missingId;
      }

      id = R.id.view_point;
      View viewPoint = ViewBindings.findChildViewById(rootView, id);
      if (viewPoint == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout, even when every
      // child was found.
      return new DialogSpreadGameDescribeBinding((ConstraintLayout) rootView, anchorCenter,
          ivDialogClose, ivDialogTips, ivGameBadge, ivGameIcon, layoutActivityTag, layoutContent,
          layoutGameScore, pbDownload, rvGiftList, rvVoucherList, tvAction, tvDownloadProgress,
          tvGameName, tvGameNameSuffix, tvGiftTips, tvOpenTime, tvPlayNum, tvVoucherTips, viewPoint);
    }
    // getResourceName turns the numeric id back into its full package:type/entry name, so a
    // missing tv_play_num is reported by that entry name rather than a raw integer. It throws
    // Resources.NotFoundException if the id cannot be resolved.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null means callers never receive a partially bound
    // object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
