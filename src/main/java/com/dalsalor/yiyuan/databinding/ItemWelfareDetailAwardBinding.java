/*
 * Binds an award section laid out under a LinearLayout with seven required children: limit and
 * content texts, two RecyclerViews, a header text, an image and an image tip text. Callers inflate
 * through bind or bind an existing view. bind resolves each child in declaration order and only
 * then builds the binding. The first absent child aborts binding with a NullPointerException
 * naming that ID, so callers get either a fully populated binding or none.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norteria.kapaiougdt00.R;

public final class ItemWelfareDetailAwardBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvWelfareLimit;

  @NonNull
  public final TextView tvAwardContent;

  @NonNull
  public final RecyclerView groupAwardList;

  @NonNull
  public final TextView tvAwardHeader;

  @NonNull
  public final RecyclerView rvAwardList;

  @NonNull
  public final ImageView ivAwardImage;

  @NonNull
  public final TextView tvAwardImageTips;

  public ItemWelfareDetailAwardBinding(@NonNull LinearLayout rootView, @NonNull TextView tvWelfareLimit, @NonNull TextView tvAwardContent, @NonNull RecyclerView groupAwardList, @NonNull TextView tvAwardHeader, @NonNull RecyclerView rvAwardList, @NonNull ImageView ivAwardImage, @NonNull TextView tvAwardImageTips) {
    this.rootView = rootView;
    this.tvWelfareLimit = tvWelfareLimit;
    this.tvAwardContent = tvAwardContent;
    this.groupAwardList = groupAwardList;
    this.tvAwardHeader = tvAwardHeader;
    this.rvAwardList = rvAwardList;
    this.ivAwardImage = ivAwardImage;
    this.tvAwardImageTips = tvAwardImageTips;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWelfareDetailAwardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWelfareDetailAwardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation is always detached. parent, if non-null, supplies layout parameters, and it is
    // added to only when attachToParent is true, so parent must not be null in that case.
    View root = inflater.inflate(R.layout.item_welfare_detail_award, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWelfareDetailAwardBinding bind(@NonNull View rootView) {
    int id;
    // The seven lookups share one exit via the label. id is updated before each lookup, so the
    // message reports the earliest missing view in this order. For example, if every view but
    // rv_award_list and iv_award_image exists, only rv_award_list is reported.
    missingId: {
      id = R.id.tv_welfare_limit;
      TextView tvWelfareLimit = ViewBindings.findChildViewById(rootView, id);
      if (tvWelfareLimit == null) {
        break missingId;
      }

      id = R.id.tv_award_content;
      TextView tvAwardContent = ViewBindings.findChildViewById(rootView, id);
      if (tvAwardContent == null) {
        break missingId;
      }

      id = R.id.group_award_list;
      // findChildViewById returns the found view typed as this variable, so a view with this ID
      // that is not a RecyclerView fails with a ClassCastException rather than the missing-ID
      // error.
      RecyclerView groupAwardList = ViewBindings.findChildViewById(rootView, id);
      if (groupAwardList == null) {
        break missingId;
      }

      id = R.id.tv_award_header;
      TextView tvAwardHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvAwardHeader == null) {
        break missingId;
      }

      id = R.id.rv_award_list;
      RecyclerView rvAwardList = ViewBindings.findChildViewById(rootView, id);
      if (rvAwardList == null) {
        break missingId;
      }

      id = R.id.iv_award_image;
      ImageView ivAwardImage = ViewBindings.findChildViewById(rootView, id);
      if (ivAwardImage == null) {
        break missingId;
      }

      id = R.id.tv_award_image_tips;
      TextView tvAwardImageTips = ViewBindings.findChildViewById(rootView, id);
      if (tvAwardImageTips == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast. All seven children are non-null by this
      // point, which upholds the @NonNull fields.
      return new ItemWelfareDetailAwardBinding((LinearLayout) rootView, tvWelfareLimit, tvAwardContent, groupAwardList, tvAwardHeader, rvAwardList, ivAwardImage, tvAwardImageTips);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
