/*
 * Binds a layout with a ConstraintLayout root that holds an image and a text view, both found by
 * id. inflate inflates it detached, optionally adds it to the parent and calls bind. bind searches
 * iv_reward and then tv_number, and throws on the first one that is absent.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norteria.kapaiougdt00.R;

public final class ItemRewardTypeSwitchLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView rewardIcon;

  @NonNull
  public final TextView numberText;

  public ItemRewardTypeSwitchLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView rewardIcon, @NonNull TextView numberText) {
    this.rootView = rootView;
    this.rewardIcon = rewardIcon;
    this.numberText = numberText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRewardTypeSwitchLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation returns the new layout rather than the parent, which bind needs. A true
    // attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.item_reward_type_switch_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRewardTypeSwitchLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id being searched, so after a break the exception names that view. For
    // example, if iv_reward is missing, tv_number is never looked up.
    missingId: {
      id = R.id.iv_reward;
      ImageView rewardIcon = ViewBindings.findChildViewById(rootView, id);
      if (rewardIcon == null) {
        break missingId;
      }

      id = R.id.tv_number;
      TextView numberText = ViewBindings.findChildViewById(rootView, id);
      if (numberText == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout.
      return new ItemRewardTypeSwitchLayoutBinding((ConstraintLayout) rootView, rewardIcon,
          numberText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
