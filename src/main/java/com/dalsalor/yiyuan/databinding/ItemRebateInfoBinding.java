/*
 * Connects the rebate-info row layout to code without data binding. inflate always inflates
 * without attaching, optionally adds the root to the parent, and then calls bind. bind looks up
 * each required child view by id and builds the binding, or throws if a view is missing.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norteria.kapaiougdt00.R;

public final class ItemRebateInfoBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final TextView numText;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView prizeText;

  @NonNull
  public final View topView;

  public ItemRebateInfoBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout contentLayout, @NonNull TextView textView,
      @NonNull TextView contentText, @NonNull TextView numText, @NonNull TextView priceText,
      @NonNull TextView prizeText, @NonNull View topView) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.textView = textView;
    this.contentText = contentText;
    this.numText = numText;
    this.priceText = priceText;
    this.prizeText = prizeText;
    this.topView = topView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRebateInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false so that bind receives the layout root itself rather than
    // the parent. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.item_rebate_info, parent, false);
    if (attachToParent) {
      // Adding the view by hand keeps the returned root identical to the inflated view in both
      // cases.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRebateInfoBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup assigns id before searching, so breaking out of the block leaves id set to the
    // first view that is missing. Views are checked in this order, so only that first missing view
    // is reported.
    missingId: {
      id = R.id.rl_content;
      RelativeLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.tv;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView contentText = ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView numText = ViewBindings.findChildViewById(rootView, id);
      if (numText == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = R.id.tv_prize;
      TextView prizeText = ViewBindings.findChildViewById(rootView, id);
      if (prizeText == null) {
        break missingId;
      }

      id = R.id.view_top;
      View topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a layout whose root is a different type fails here
      // with a class cast error.
      return new ItemRebateInfoBinding((LinearLayout) rootView, contentLayout, textView,
          contentText, numText, priceText, prizeText, topView);
    }
    // Converts the numeric id into its resource name so the exception message names the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
