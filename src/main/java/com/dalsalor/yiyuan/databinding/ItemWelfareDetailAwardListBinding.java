/*
 * Binds an award list entry: a LinearLayout holding an award container with charge-limit and award
 * texts, plus a select-award group with its own title and list texts. bind checks the six children
 * in a fixed order and constructs the binding only if all are found. A missing child makes it
 * throw with that child's resource name. Both inflate overloads end in bind, so the same check
 * applies whether the caller inflates or binds an existing view.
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

public final class ItemWelfareDetailAwardListBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final View layoutAward;

  @NonNull
  public final TextView tvChargeLimit;

  @NonNull
  public final TextView tvAwardContent;

  @NonNull
  public final View groupSelectAward;

  @NonNull
  public final TextView tvSelectAwardTitle;

  @NonNull
  public final TextView tvSelectAwardList;

  public ItemWelfareDetailAwardListBinding(@NonNull LinearLayout rootView, @NonNull View layoutAward, @NonNull TextView tvChargeLimit, @NonNull TextView tvAwardContent, @NonNull View groupSelectAward, @NonNull TextView tvSelectAwardTitle, @NonNull TextView tvSelectAwardList) {
    this.rootView = rootView;
    this.layoutAward = layoutAward;
    this.tvChargeLimit = tvChargeLimit;
    this.tvAwardContent = tvAwardContent;
    this.groupSelectAward = groupSelectAward;
    this.tvSelectAwardTitle = tvSelectAwardTitle;
    this.tvSelectAwardList = tvSelectAwardList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWelfareDetailAwardListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWelfareDetailAwardListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached and then optionally added. When attachToParent is true, parent
    // has to be a real ViewGroup or addView throws.
    View root = inflater.inflate(R.layout.item_welfare_detail_award_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWelfareDetailAwardListBinding bind(@NonNull View rootView) {
    int id;
    // The lookup order is layout_award, tv_charge_limit, tv_award_content, group_select_award,
    // tv_select_award_title, tv_select_award_list. id holds the ID being searched, so it is
    // exactly the one named on failure. For example, a layout without the select-award group
    // reports group_select_award.
    missingId: {
      id = R.id.layout_award;
      View layoutAward = ViewBindings.findChildViewById(rootView, id);
      if (layoutAward == null) {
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

      id = R.id.group_select_award;
      // groupSelectAward is kept as a plain View, so any view type with this ID satisfies the
      // lookup.
      View groupSelectAward = ViewBindings.findChildViewById(rootView, id);
      if (groupSelectAward == null) {
        break missingId;
      }

      id = R.id.tv_select_award_title;
      TextView tvSelectAwardTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectAwardTitle == null) {
        break missingId;
      }

      id = R.id.tv_select_award_list;
      TextView tvSelectAwardList = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectAwardList == null) {
        break missingId;
      }

      // All six lookups succeeded. The remaining failure is a ClassCastException if the root is
      // not a LinearLayout.
      return new ItemWelfareDetailAwardListBinding((LinearLayout) rootView, layoutAward, tvChargeLimit, tvAwardContent, groupSelectAward, tvSelectAwardTitle, tvSelectAwardList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
