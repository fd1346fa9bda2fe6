/*
 * Binds the card_rank_list_layout layout to a holder of seventeen child views plus the root
 * FrameLayout. inflate builds the tree and passes the root to bind. bind looks up each child id in
 * a fixed order and stops at the first one that is absent, turning that id into a resource name
 * for the exception. The holder is built only when all seventeen are found, so every field is
 * non-null afterward.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalsalor.yiyuan.main.home.view.WrapContentRecyclerView;
import com.norteria.kapaiougdt00.R;
import androidx.recyclerview.widget.RecyclerView;

public final class CardRankListLayoutBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView ivRank;

  @NonNull
  public final ImageView ivTitleLine;

  @NonNull
  public final ImageView ivTopBg;

  /**
   * Looked up under the id recyclerview and typed WrapContentRecyclerView. It is a different view
   * from recyclerView, which comes from recycler_view.
   */
  @NonNull
  public final WrapContentRecyclerView recyclerview;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final RecyclerView rvRankList;

  @NonNull
  public final TextView tvRankName;

  @NonNull
  public final ImageView ivRankBg;

  @NonNull
  public final ImageView ivRankIcon;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ImageView backgroundImage;

  @NonNull
  public final ImageView rankIcon;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Typed as plain View, so a widget of any class under card_frame passes the lookup.
   */
  @NonNull
  public final View cardFrame;

  @NonNull
  public final TextView rankNumber;

  @NonNull
  public final ImageView rankLine;

  /**
   * Arguments are stored as given; bind is what guarantees they were all found. Many parameters
   * share the ImageView, TextView or RecyclerView type, so an out-of-order call compiles but wires
   * up the wrong views.
   */
  public CardRankListLayoutBinding(@NonNull FrameLayout rootView, @NonNull CardView cardView,
      @NonNull ImageView ivRank, @NonNull ImageView ivTitleLine, @NonNull ImageView ivTopBg,
      @NonNull WrapContentRecyclerView recyclerview, @NonNull TextView tvTitle, @NonNull RecyclerView rvRankList, @NonNull TextView tvRankName, @NonNull ImageView ivRankBg, @NonNull ImageView ivRankIcon, @NonNull TextView titleText, @NonNull ImageView backgroundImage, @NonNull ImageView rankIcon, @NonNull RecyclerView recyclerView, @NonNull View cardFrame, @NonNull TextView rankNumber, @NonNull ImageView rankLine) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.ivRank = ivRank;
    this.ivTitleLine = ivTitleLine;
    this.ivTopBg = ivTopBg;
    this.recyclerview = recyclerview;
    this.tvTitle = tvTitle;
    this.rvRankList = rvRankList;
    this.tvRankName = tvRankName;
    this.ivRankBg = ivRankBg;
    this.ivRankIcon = ivRankIcon;
    this.titleText = titleText;
    this.backgroundImage = backgroundImage;
    this.rankIcon = rankIcon;
    this.recyclerView = recyclerView;
    this.cardFrame = cardFrame;
    this.rankNumber = rankNumber;
    this.rankLine = rankLine;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardRankListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a parent and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardRankListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params here. The addView below attaches the root when
    // attachToParent is true, and that case needs a non-null parent.
    View root = inflater.inflate(R.layout.card_rank_list_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardRankListLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its id in id, so a break leaves id naming the view that is missing.
    missingId: {
      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.iv_rank;
      ImageView ivRank = ViewBindings.findChildViewById(rootView, id);
      if (ivRank == null) {
        break missingId;
      }

      id = R.id.iv_title_line;
      ImageView ivTitleLine = ViewBindings.findChildViewById(rootView, id);
      if (ivTitleLine == null) {
        break missingId;
      }

      id = R.id.iv_top_bg;
      ImageView ivTopBg = ViewBindings.findChildViewById(rootView, id);
      if (ivTopBg == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      // The result is assigned to the variable's type, so a view of another class under this id
      // would throw ClassCastException here rather than break.
      WrapContentRecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.rv_rank_list;
      RecyclerView rvRankList = ViewBindings.findChildViewById(rootView, id);
      if (rvRankList == null) {
        break missingId;
      }

      id = R.id.tv_rank_name;
      TextView tvRankName = ViewBindings.findChildViewById(rootView, id);
      if (tvRankName == null) {
        break missingId;
      }

      id = R.id.iv_rank_bg;
      ImageView ivRankBg = ViewBindings.findChildViewById(rootView, id);
      if (ivRankBg == null) {
        break missingId;
      }

      id = R.id.iv_rank_icon;
      ImageView ivRankIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivRankIcon == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.background_image;
      ImageView backgroundImage = ViewBindings.findChildViewById(rootView, id);
      if (backgroundImage == null) {
        break missingId;
      }

      id = R.id.rank_icon;
      ImageView rankIcon = ViewBindings.findChildViewById(rootView, id);
      if (rankIcon == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.card_frame;
      View cardFrame = ViewBindings.findChildViewById(rootView, id);
      if (cardFrame == null) {
        break missingId;
      }

      id = R.id.rank_number;
      TextView rankNumber = ViewBindings.findChildViewById(rootView, id);
      if (rankNumber == null) {
        break missingId;
      }

      id = R.id.rank_line;
      ImageView rankLine = ViewBindings.findChildViewById(rootView, id);
      if (rankLine == null) {
        break missingId;
      }

      // The cast assumes the layout root is a FrameLayout. Calling bind on another root type
      // throws ClassCastException rather than the missing-view exception.
      return new CardRankListLayoutBinding((FrameLayout) rootView, cardView, ivRank, ivTitleLine,
          ivTopBg, recyclerview, tvTitle, rvRankList, tvRankName, ivRankBg, ivRankIcon, titleText, backgroundImage, rankIcon, recyclerView, cardFrame, rankNumber, rankLine);
    }
    // Example: if cardView through rankNumber are all found but rank_line is not, id still holds
    // rank_line here and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
