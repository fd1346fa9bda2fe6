/*
 * Binds the recommend-community item layout to typed view references without data binding. inflate
 * builds the view tree and hands it to bind. bind looks up seven required children by id and
 * constructs the holder, or it throws with the first id it could not find. The root is kept so
 * that getRoot can return it.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.norteria.kapaiougdt00.R;

public final class ItemRecommendCommunityBinding implements ViewBinding {

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView btnFollow;

  @NonNull
  public final ShapeableImageView ivSplit;

  @NonNull
  public final ShapeableImageView sivIcon;

  @NonNull
  public final ShapeableImageView sivPlaying;

  @NonNull
  public final TextView tvHotNum;

  @NonNull
  public final TextView tvPostNum;

  @NonNull
  public final TextView tvTitle;

  public ItemRecommendCommunityBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnFollow, @NonNull ShapeableImageView ivSplit,
      @NonNull ShapeableImageView sivIcon, @NonNull ShapeableImageView sivPlaying,
      @NonNull TextView tvHotNum, @NonNull TextView tvPostNum, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnFollow = btnFollow;
    this.ivSplit = ivSplit;
    this.sivIcon = sivIcon;
    this.sivPlaying = sivPlaying;
    this.tvHotNum = tvHotNum;
    this.tvPostNum = tvPostNum;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecommendCommunityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so that the returned view is the item itself rather than
    // the parent. The item is added to the parent afterward only when asked, so parent must be
    // non-null in that case.
    View root = inflater.inflate(R.layout.item_recommend_community, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecommendCommunityBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, and any null result breaks out of this block, so
    // id always names the missing view. For example, if btn_follow and iv_split are found but
    // siv_icon is not, the message carries the resource name of siv_icon.
    missingId: {
      id = R.id.btn_follow;
      TextView btnFollow = ViewBindings.findChildViewById(rootView, id);
      if (btnFollow == null) {
        break missingId;
      }

      id = R.id.iv_split;
      ShapeableImageView ivSplit = ViewBindings.findChildViewById(rootView, id);
      if (ivSplit == null) {
        break missingId;
      }

      id = R.id.siv_icon;
      ShapeableImageView sivIcon = ViewBindings.findChildViewById(rootView, id);
      if (sivIcon == null) {
        break missingId;
      }

      id = R.id.siv_playing;
      ShapeableImageView sivPlaying = ViewBindings.findChildViewById(rootView, id);
      if (sivPlaying == null) {
        break missingId;
      }

      id = R.id.tv_hot_num;
      TextView tvHotNum = ViewBindings.findChildViewById(rootView, id);
      if (tvHotNum == null) {
        break missingId;
      }

      id = R.id.tv_post_num;
      TextView tvPostNum = ViewBindings.findChildViewById(rootView, id);
      if (tvPostNum == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout, or this cast fails with ClassCastException.
      return new ItemRecommendCommunityBinding((ConstraintLayout) rootView, btnFollow, ivSplit,
          sivIcon, sivPlaying, tvHotNum, tvPostNum, tvTitle);
    }
    // Turns the numeric id into its resource name so that the NullPointerException message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
