/*
 * Holds typed references to eight child views of a reply user-info header, found under a root of
 * any View type: an avatar, two images, two containers, two lists and a name text. Only binding is
 * offered. bind looks up each ID in turn, recording it before each search. It either returns the
 * filled binding or throws with the resource name of the first ID not found. One ID, iv_more,
 * comes from com.game.sdk.R rather than the app's own R class.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalsalor.common.view.CustomAvatarView;
import com.dalsalor.yiyuan.custom.UserTitleRecycleView;
import com.norteria.kapaiougdt00.R;

public final class CommunityReplyUserInfoLayoutBinding implements ViewBinding {
  /**
   * Typed as plain View, so bind casts nothing and accepts any root type.
   */
  @NonNull
  public final View rootView;

  @NonNull
  public final CustomAvatarView avatarView;

  @NonNull
  public final LinearLayout headContent;

  @NonNull
  public final ConstraintLayout headLayout;

  @NonNull
  public final RecyclerView medalList;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final ImageView officialIcon;

  @NonNull
  public final TextView userNameText;

  @NonNull
  public final UserTitleRecycleView userTitleList;

  /**
   * Parameter order differs from field order. Because several arguments share a type, two
   * same-typed views swapped by a caller would still compile.
   */
  public CommunityReplyUserInfoLayoutBinding(@NonNull View rootView,
      @NonNull CustomAvatarView avatarView, @NonNull ImageView ivMore,
      @NonNull ImageView officialIcon, @NonNull ConstraintLayout headLayout,
      @NonNull LinearLayout headContent, @NonNull RecyclerView medalList,
      @NonNull UserTitleRecycleView userTitleList, @NonNull TextView userNameText) {
    this.rootView = rootView;
    this.avatarView = avatarView;
    this.ivMore = ivMore;
    this.officialIcon = officialIcon;
    this.headLayout = headLayout;
    this.headContent = headContent;
    this.medalList = medalList;
    this.userTitleList = userTitleList;
    this.userNameText = userNameText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CommunityReplyUserInfoLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The field avatarView is found by iv_avatar, the same ID that CustomAvatarViewBinding uses
      // for its inner image. Here the match must be a CustomAvatarView, or the assignment throws
      // ClassCastException.
      id = R.id.iv_avatar;
      CustomAvatarView avatarView = ViewBindings.findChildViewById(rootView, id);
      if (avatarView == null) {
        break missingId;
      }

      // this id comes from the SDK module's resources
      id = com.game.sdk.R.id.iv_more;
      // A miss here breaks out like the other lookups, and the message names this SDK resource.
      ImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.iv_official;
      ImageView officialIcon = ViewBindings.findChildViewById(rootView, id);
      if (officialIcon == null) {
        break missingId;
      }

      id = R.id.ll_head;
      ConstraintLayout headLayout = ViewBindings.findChildViewById(rootView, id);
      if (headLayout == null) {
        break missingId;
      }

      id = R.id.ll_head_content;
      LinearLayout headContent = ViewBindings.findChildViewById(rootView, id);
      if (headContent == null) {
        break missingId;
      }

      id = R.id.rv_medal;
      RecyclerView medalList = ViewBindings.findChildViewById(rootView, id);
      if (medalList == null) {
        break missingId;
      }

      id = R.id.rv_user_title;
      UserTitleRecycleView userTitleList = ViewBindings.findChildViewById(rootView, id);
      if (userTitleList == null) {
        break missingId;
      }

      id = R.id.tv_user;
      TextView userNameText = ViewBindings.findChildViewById(rootView, id);
      if (userNameText == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order, which is also the lookup order above.
      return new CommunityReplyUserInfoLayoutBinding(rootView, avatarView, ivMore,
          officialIcon, headLayout, headContent, medalList, userTitleList, userNameText);
    }
    // Reached only through a break, so id holds the first missing ID. For example, if the first
    // three lookups succeed and the fourth fails, the message names ll_head.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
