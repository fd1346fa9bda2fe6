/*
 * Wraps a layout whose root is a LinearLayout and whose child views are not referenced. inflate
 * inflates it detached, optionally adds it to the parent and passes it to bind, which checks only
 * for null before casting.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.norteria.kapaiougdt00.R;

public final class ItemRewardRankingFooterBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public ItemRewardRankingFooterBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRewardRankingFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation returns the layout itself for bind. A true attachToParent with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.item_reward_ranking_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRewardRankingFooterBinding bind(@NonNull View rootView) {
    // Without this check a null root would cast without error and produce a binding whose root is
    // null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemRewardRankingFooterBinding((LinearLayout) rootView);
  }
}
