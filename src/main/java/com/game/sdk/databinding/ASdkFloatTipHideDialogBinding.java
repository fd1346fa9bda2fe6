/*
 * Binds the tip-hide dialog layout, a LinearLayout root with two required TextViews, so callers
 * get those views as fields instead of looking them up. Both inflate overloads end in bind, and
 * bind builds the instance only when every id is found.
 */
package com.game.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.game.sdk.R;

public final class ASdkFloatTipHideDialogBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView tvTipNone;

  public ASdkFloatTipHideDialogBinding(@NonNull LinearLayout rootView, @NonNull TextView btnCancel,
      @NonNull TextView tvTipNone) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.tvTipNone = tvTipNone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ASdkFloatTipHideDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ASdkFloatTipHideDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false and adds the view afterwards, so bind always gets the
    // layout's own root. parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.a_sdk_float_tip_hide_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ASdkFloatTipHideDialogBinding bind(@NonNull View rootView) {
    int id;
    // The ids are checked in order, and the first miss leaves the block with id still set to it.
    missingId: {
      id = R.id.btn_cancel;
      TextView btnCancel = rootView.findViewById(id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.tv_tip_none;
      TextView tvTipNone = rootView.findViewById(id);
      if (tvTipNone == null) {
        break missingId;
      }

      return new ASdkFloatTipHideDialogBinding((LinearLayout) rootView, btnCancel, tvTipNone);
    }
    // For example, if btn_cancel is found but tv_tip_none is not, the message names tv_tip_none.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
