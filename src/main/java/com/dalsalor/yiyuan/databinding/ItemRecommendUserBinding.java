/*
 * Gives typed access to the views of a user row. inflate creates the layout and hands it to bind,
 * which looks up each required child by id and either builds the binding or throws, naming the
 * first id it could not find. The root is cast to ConstraintLayout and returned by getRoot.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalsalor.yiyuan.custom.UserTitleRecycleView;
import com.google.android.material.imageview.ShapeableImageView;
import com.norteria.kapaiougdt00.R;

public final class ItemRecommendUserBinding implements ViewBinding {

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView btnFollow;

  @NonNull
  public final ImageView ivFrame;

  @NonNull
  public final ShapeableImageView ivSplit;

  @NonNull
  public final RecyclerView rvMedal;

  @NonNull
  public final UserTitleRecycleView rvPersonalTitle;

  @NonNull
  public final ShapeableImageView sivIcon;

  @NonNull
  public final TextView tvFansNum;

  @NonNull
  public final TextView tvSign;

  @NonNull
  public final TextView tvTitle;

  public ItemRecommendUserBinding(
      @NonNull ConstraintLayout rootLayout,
      @NonNull TextView btnFollow,
      @NonNull ImageView ivFrame,
      @NonNull ShapeableImageView ivSplit,
      @NonNull RecyclerView rvMedal,
      @NonNull UserTitleRecycleView rvPersonalTitle,
      @NonNull ShapeableImageView sivIcon,
      @NonNull TextView tvFansNum,
      @NonNull TextView tvSign,
      @NonNull TextView tvTitle
  ) {
    // The views are stored as given; bind passes them only after confirming that each one is
    // non-null.
    this.rootLayout = rootLayout;
    this.btnFollow = btnFollow;
    this.ivFrame = ivFrame;
    this.ivSplit = ivSplit;
    this.rvMedal = rvMedal;
    this.rvPersonalTitle = rvPersonalTitle;
    this.sivIcon = sivIcon;
    this.tvFansNum = tvFansNum;
    this.tvSign = tvSign;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ItemRecommendUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates without attaching and then adds the root itself when asked, so passing true
    // with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.item_recommend_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecommendUserBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes its id into id before searching, so leaving the block with break leaves id
    // pointing at the view that was missing. Reaching the code after the block happens only on
    // such a miss.
    missingId: {
      id = R.id.btn_follow;
      TextView btnFollow = ViewBindings.findChildViewById(rootView, id);
      if (btnFollow == null) {
        break missingId;
      }

      id = R.id.iv_frame;
      ImageView ivFrame = ViewBindings.findChildViewById(rootView, id);
      if (ivFrame == null) {
        break missingId;
      }

      id = R.id.iv_split;
      ShapeableImageView ivSplit = ViewBindings.findChildViewById(rootView, id);
      if (ivSplit == null) {
        break missingId;
      }

      id = R.id.rv_medal;
      RecyclerView rvMedal = ViewBindings.findChildViewById(rootView, id);
      if (rvMedal == null) {
        break missingId;
      }

      id = R.id.rv_personal_title;
      UserTitleRecycleView rvPersonalTitle = ViewBindings.findChildViewById(rootView, id);
      if (rvPersonalTitle == null) {
        break missingId;
      }

      id = R.id.siv_icon;
      ShapeableImageView sivIcon = ViewBindings.findChildViewById(rootView, id);
      if (sivIcon == null) {
        break missingId;
      }

      id = R.id.tv_fans_num;
      TextView tvFansNum = ViewBindings.findChildViewById(rootView, id);
      if (tvFansNum == null) {
        break missingId;
      }

      id = R.id.tv_sign;
      TextView tvSign = ViewBindings.findChildViewById(rootView, id);
      if (tvSign == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new ItemRecommendUserBinding((ConstraintLayout) rootView, btnFollow, ivFrame, ivSplit,
          rvMedal, rvPersonalTitle, sivIcon, tvFansNum, tvSign, tvTitle);
    }
    // The numeric id is turned into its resource name for the message, so a missing tv_sign is
    // reported by name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
