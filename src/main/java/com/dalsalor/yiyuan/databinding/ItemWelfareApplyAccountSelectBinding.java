/*
 * Wraps the item_welfare_apply_account_select layout, whose LinearLayout root holds a nickname
 * text, a login status text and an account container view. inflate builds the tree without
 * attaching, adds it to the parent only on request, and returns bind's result. bind looks up the
 * three views in order and either returns a holder with all of them or throws, naming the first
 * one missing.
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

public final class ItemWelfareApplyAccountSelectBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvLoginStatus;

  /**
   * Typed as plain View, so only View methods, such as visibility or click listeners, are
   * available on it without a cast.
   */
  @NonNull
  public final View layoutAccount;

  public ItemWelfareApplyAccountSelectBinding(@NonNull LinearLayout rootView, @NonNull TextView tvNickname, @NonNull TextView tvLoginStatus, @NonNull View layoutAccount) {
    this.rootView = rootView;
    this.tvNickname = tvNickname;
    this.tvLoginStatus = tvLoginStatus;
    this.layoutAccount = layoutAccount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWelfareApplyAccountSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWelfareApplyAccountSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and attaching below keeps the layout's own root as bind's input while
    // still using the parent's layout parameters.
    View root = inflater.inflate(R.layout.item_welfare_apply_account_select, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, because it is dereferenced here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWelfareApplyAccountSelectBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break carries the failing view's id; if tv_login_status
    // is missing, the nickname lookup has already succeeded and the message names tv_login_status.
    missingId: {
      id = R.id.tv_nickname;
      TextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.tv_login_status;
      TextView tvLoginStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginStatus == null) {
        break missingId;
      }

      id = R.id.layout_account;
      View layoutAccount = ViewBindings.findChildViewById(rootView, id);
      if (layoutAccount == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout, or a ClassCastException follows.
      return new ItemWelfareApplyAccountSelectBinding((LinearLayout) rootView, tvNickname, tvLoginStatus, layoutAccount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the full resource name from getResourceName, and the failure surfaces as
    // a NullPointerException.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
