/*
 * Holds typed references to the gift dialog layout, which has a RelativeLayout root. The layout
 * contains two included sub-layouts, one for several gifts and one for a single gift, plus close
 * and header images, a LinearLayout root container and two tip texts. inflate builds the view tree
 * and calls bind. bind resolves each id in a fixed order, wraps each include in its own binding as
 * soon as the include is found, and throws a NullPointerException naming the first missing id.
 */
package com.game.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.game.sdk.R;

public final class ASdkDialogGiftLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The binding for the multi-gift include. It is created by ASdkMoreGiftLayoutBinding.bind inside
   * bind, so its own child views are already checked by the time this object exists.
   */
  @NonNull
  public final ASdkMoreGiftLayoutBinding includeMoreGift;

  /**
   * The binding for the single-gift include, created the same way by
   * ASdkOnlyOneGiftLayoutBinding.bind.
   */
  @NonNull
  public final ASdkOnlyOneGiftLayoutBinding includeOnlyOneGift;

  @NonNull
  public final ImageView ivCloseGiftCodeDialog;

  @NonNull
  public final ImageView ivGiftTopBg;

  @NonNull
  public final LinearLayout llGiftRoot;

  @NonNull
  public final TextView tvBottomTips;

  @NonNull
  public final TextView tvSignTips;

  private ASdkDialogGiftLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ASdkMoreGiftLayoutBinding includeMoreGift,
      @NonNull ASdkOnlyOneGiftLayoutBinding includeOnlyOneGift,
      @NonNull ImageView ivCloseGiftCodeDialog, @NonNull ImageView ivGiftTopBg,
      @NonNull LinearLayout llGiftRoot, @NonNull TextView tvBottomTips,
      @NonNull TextView tvSignTips) {
    this.rootView = rootView;
    this.includeMoreGift = includeMoreGift;
    this.includeOnlyOneGift = includeOnlyOneGift;
    this.ivCloseGiftCodeDialog = ivCloseGiftCodeDialog;
    this.ivGiftTopBg = ivGiftTopBg;
    this.llGiftRoot = llGiftRoot;
    this.tvBottomTips = tvBottomTips;
    this.tvSignTips = tvSignTips;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ASdkDialogGiftLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ASdkDialogGiftLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the view returned is the dialog root and not the parent.
    View root = inflater.inflate(R.layout.a_sdk_dialog_gift_layout, parent, false);
    // A true attachToParent with a null parent makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ASdkDialogGiftLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // id always holds the id being checked, so a break leaves it naming the view that was not
    // found.
    missingId: {
      id = R.id.include_more_gift;
      // An include is looked up as a plain View because its root type belongs to the included
      // layout's binding.
      View includeMoreGift = rootView.findViewById(id);
      if (includeMoreGift == null) {
        break missingId;
      }
      // The nested bind runs straight away. A view missing inside the include throws from that
      // call, before any id after include_more_gift is checked, and the message then names the
      // inner id.
      ASdkMoreGiftLayoutBinding binding_includeMoreGift = ASdkMoreGiftLayoutBinding.bind(includeMoreGift);

      id = R.id.include_only_one_gift;
      View includeOnlyOneGift = rootView.findViewById(id);
      if (includeOnlyOneGift == null) {
        break missingId;
      }
      // Same as above for the single-gift include; this runs only after the whole multi-gift
      // include has bound.
      ASdkOnlyOneGiftLayoutBinding binding_includeOnlyOneGift = ASdkOnlyOneGiftLayoutBinding.bind(includeOnlyOneGift);

      id = R.id.iv_close_gift_code_dialog;
      ImageView ivCloseGiftCodeDialog = rootView.findViewById(id);
      if (ivCloseGiftCodeDialog == null) {
        break missingId;
      }

      id = R.id.iv_gift_top_bg;
      ImageView ivGiftTopBg = rootView.findViewById(id);
      if (ivGiftTopBg == null) {
        break missingId;
      }

      id = R.id.ll_gift_root;
      LinearLayout llGiftRoot = rootView.findViewById(id);
      if (llGiftRoot == null) {
        break missingId;
      }

      id = R.id.tv_bottom_tips;
      TextView tvBottomTips = rootView.findViewById(id);
      if (tvBottomTips == null) {
        break missingId;
      }

      id = R.id.tv_sign_tips;
      TextView tvSignTips = rootView.findViewById(id);
      if (tvSignTips == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, so a layout with a different root type fails here with
      // ClassCastException rather than with the missing-view message.
      return new ASdkDialogGiftLayoutBinding((RelativeLayout) rootView, binding_includeMoreGift,
          binding_includeOnlyOneGift, ivCloseGiftCodeDialog, ivGiftTopBg, llGiftRoot, tvBottomTips,
          tvSignTips);
    }
    // Looks up the resource name of the failing id so the exception shows a readable name instead
    // of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
