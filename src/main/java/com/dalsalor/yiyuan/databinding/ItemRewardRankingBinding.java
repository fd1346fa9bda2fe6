/*
 * Binds the ranking item layout by finding four required child views by id under a LinearLayout
 * root and keeping typed references to them. inflate inflates the layout detached, optionally adds
 * it to the parent, then calls bind. bind looks up the ids in a fixed order and throws on the
 * first one it cannot find, naming that id.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalsalor.yiyuan.custom.UserTitleRecycleView;
import com.google.android.material.imageview.ShapeableImageView;
import com.norteria.kapaiougdt00.R;

public final class ItemRewardRankingBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ShapeableImageView userIcon;

  @NonNull
  public final UserTitleRecycleView userTitleList;

  @NonNull
  public final TextView coinText;

  @NonNull
  public final TextView nicknameText;

  public ItemRewardRankingBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeableImageView userIcon, @NonNull UserTitleRecycleView userTitleList,
      @NonNull TextView coinText, @NonNull TextView nicknameText) {
    this.rootView = rootView;
    this.userIcon = userIcon;
    this.userTitleList = userTitleList;
    this.coinText = coinText;
    this.nicknameText = nicknameText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRewardRankingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the new layout itself rather than the parent,
    // which is what bind expects; parent still supplies the layout params. When attachToParent is
    // true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.item_reward_ranking, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRewardRankingBinding bind(@NonNull View rootView) {
    int id;
    // Each step assigns id before searching, so a break leaves id holding the first missing view's
    // id. The block returns normally only when all four views are found.
    missingId: {
      id = R.id.iv_user_icon;
      ShapeableImageView userIcon = ViewBindings.findChildViewById(rootView, id);
      if (userIcon == null) {
        break missingId;
      }

      id = R.id.rv_user_title;
      UserTitleRecycleView userTitleList = ViewBindings.findChildViewById(rootView, id);
      if (userTitleList == null) {
        break missingId;
      }

      id = R.id.tv_coin;
      TextView coinText = ViewBindings.findChildViewById(rootView, id);
      if (coinText == null) {
        break missingId;
      }

      id = R.id.tv_nickname;
      TextView nicknameText = ViewBindings.findChildViewById(rootView, id);
      if (nicknameText == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout.
      return new ItemRewardRankingBinding((LinearLayout) rootView, userIcon, userTitleList,
          coinText, nicknameText);
    }
    // For example, if tv_coin is missing, the message carries its full resource name and
    // tv_nickname is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
