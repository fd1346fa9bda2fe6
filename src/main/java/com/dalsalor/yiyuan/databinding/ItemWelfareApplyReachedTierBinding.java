/*
 * Binds a tier item laid out as a LinearLayout with a container view and two text views for a
 * charge limit and its award text. Inflating always goes through bind, which checks the three
 * children in a fixed order. Only when all three are present does it build the binding; otherwise
 * it throws with the missing ID's resource name. The fields are final and set once, so the binding
 * mirrors the view tree as it was at bind time.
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

import com.norteria.kapaiougdt00.R;

public final class ItemWelfareApplyReachedTierBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final View layoutTier;

  @NonNull
  public final TextView tvChargeLimit;

  @NonNull
  public final TextView tvAwardContent;

  public ItemWelfareApplyReachedTierBinding(@NonNull LinearLayout rootView, @NonNull View layoutTier, @NonNull TextView tvChargeLimit, @NonNull TextView tvAwardContent) {
    this.rootView = rootView;
    this.layoutTier = layoutTier;
    this.tvChargeLimit = tvChargeLimit;
    this.tvAwardContent = tvAwardContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWelfareApplyReachedTierBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWelfareApplyReachedTierBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached and added to parent only on request. Passing attachToParent
    // true with a null parent throws from addView.
    View root = inflater.inflate(R.layout.item_welfare_apply_reached_tier, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWelfareApplyReachedTierBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in this order: layout_tier, tv_charge_limit, then tv_award_content. The
    // first one that returns null stops the search, and its ID in id is the one reported. For
    // example, a layout lacking both text views reports only tv_charge_limit.
    missingId: {
      id = R.id.layout_tier;
      View layoutTier = ViewBindings.findChildViewById(rootView, id);
      if (layoutTier == null) {
        break missingId;
      }

      id = R.id.tv_charge_limit;
      TextView tvChargeLimit = ViewBindings.findChildViewById(rootView, id);
      if (tvChargeLimit == null) {
        break missingId;
      }

      id = R.id.tv_award_content;
      TextView tvAwardContent = ViewBindings.findChildViewById(rootView, id);
      if (tvAwardContent == null) {
        break missingId;
      }

      // Reaching here means all three lookups succeeded. The cast still requires the root to be a
      // LinearLayout.
      return new ItemWelfareApplyReachedTierBinding((LinearLayout) rootView, layoutTier, tvChargeLimit, tvAwardContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
