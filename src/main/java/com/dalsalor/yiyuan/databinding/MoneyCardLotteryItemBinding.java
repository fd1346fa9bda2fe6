/*
 * Binds a list-item layout with a LinearLayout root holding an image and a divider. inflate always
 * inflates detached, optionally adds the root to the parent, then delegates to bind. bind checks
 * both children in order and only then casts the root.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norteria.kapaiougdt00.R;

public final class MoneyCardLotteryItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final ImageView lotteryMoneyCardItem;

  @NonNull
  public final View moneyCardDivider;

  public MoneyCardLotteryItemBinding(@NonNull LinearLayout root,
      @NonNull ImageView lotteryMoneyCardItem, @NonNull View moneyCardDivider) {
    this.root = root;
    this.lotteryMoneyCardItem = lotteryMoneyCardItem;
    this.moneyCardDivider = moneyCardDivider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static MoneyCardLotteryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the item root itself, which bind needs. Adding it
    // to the parent afterwards gives the same attachment without changing which view is returned.
    View root = inflater.inflate(R.layout.money_card_lottery_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MoneyCardLotteryItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.lottery_money_card_item;
      ImageView lotteryMoneyCardItem = ViewBindings.findChildViewById(rootView, id);
      if (lotteryMoneyCardItem == null) {
        break missingId;
      }

      id = R.id.money_card_divider;
      View moneyCardDivider = ViewBindings.findChildViewById(rootView, id);
      if (moneyCardDivider == null) {
        break missingId;
      }

      // The root is cast only after both lookups succeed, so a wrong root type surfaces as
      // ClassCastException, not as the missing-view error.
      return new MoneyCardLotteryItemBinding((LinearLayout) rootView, lotteryMoneyCardItem,
          moneyCardDivider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
