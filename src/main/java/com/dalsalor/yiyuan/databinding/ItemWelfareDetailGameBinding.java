/*
 * Binds a game row: a LinearLayout holding a title, two tag texts, a RoundImageView icon and a
 * game name text. bind resolves the five children in a fixed order and constructs the binding only
 * when all exist. The first missing one makes it throw with that resource name. The inflate
 * overloads inflate detached and then bind, so both paths run the same check.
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

import com.dalsalor.common.view.RoundImageView;
import com.norteria.kapaiougdt00.R;

public final class ItemWelfareDetailGameBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvRebateTag;

  @NonNull
  public final TextView tvQuicklyTag;

  @NonNull
  public final RoundImageView ivGameIcon;

  @NonNull
  public final TextView tvGameName;

  public ItemWelfareDetailGameBinding(@NonNull LinearLayout rootView, @NonNull TextView tvTitle, @NonNull TextView tvRebateTag, @NonNull TextView tvQuicklyTag, @NonNull RoundImageView ivGameIcon, @NonNull TextView tvGameName) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
    this.tvRebateTag = tvRebateTag;
    this.tvQuicklyTag = tvQuicklyTag;
    this.ivGameIcon = ivGameIcon;
    this.tvGameName = tvGameName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWelfareDetailGameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWelfareDetailGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent only lends layout parameters. attachToParent true requires
    // a non-null parent for the manual addView below.
    View root = inflater.inflate(R.layout.item_welfare_detail_game, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWelfareDetailGameBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run as tv_title, tv_rebate_tag, tv_quickly_tag, iv_game_icon, then tv_game_name.
    // Since id is reassigned first each time, the reported ID is the earliest missing one. For
    // example, a layout lacking only the quickly tag reports tv_quickly_tag.
    missingId: {
      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_rebate_tag;
      TextView tvRebateTag = ViewBindings.findChildViewById(rootView, id);
      if (tvRebateTag == null) {
        break missingId;
      }

      id = R.id.tv_quickly_tag;
      TextView tvQuicklyTag = ViewBindings.findChildViewById(rootView, id);
      if (tvQuicklyTag == null) {
        break missingId;
      }

      id = R.id.iv_game_icon;
      // The found view is typed as RoundImageView. A plain ImageView with this ID would pass the
      // null check and fail here with ClassCastException.
      RoundImageView ivGameIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivGameIcon == null) {
        break missingId;
      }

      id = R.id.tv_game_name;
      TextView tvGameName = ViewBindings.findChildViewById(rootView, id);
      if (tvGameName == null) {
        break missingId;
      }

      // All five children are non-null here. The root must still be a LinearLayout for the cast.
      return new ItemWelfareDetailGameBinding((LinearLayout) rootView, tvTitle, tvRebateTag, tvQuicklyTag, ivGameIcon, tvGameName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
