/*
 * Wraps the logout hint layout in an object with typed fields: a ConstraintLayout root holding
 * text views, a bottom card and two image views. inflate builds the view tree and passes its root
 * to bind. bind looks up the ten children in a fixed order and either constructs the binding or
 * throws with the resource name of the first view not found. Nothing is cached, so each bind call
 * repeats the lookups.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norteria.kapaiougdt00.R;

public final class FragmentLogoutHintBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final CardView cardBottom;

  @NonNull
  public final ImageView ivAgree;

  @NonNull
  public final TextView next;

  @NonNull
  public final TextView tvDeal;

  @NonNull
  public final TextView tvReadHint;

  @NonNull
  public final ImageView agreeIcon;

  @NonNull
  public final TextView nextText;

  @NonNull
  public final TextView protocolText;

  @NonNull
  public final TextView cancelText;

  /**
   * Only stores the references it is given, with no lookups or null checks of its own, so callers
   * other than bind must pass views already found.
   */
  public FragmentLogoutHintBinding(@NonNull ConstraintLayout rootView, @NonNull TextView cancel,
      @NonNull CardView cardBottom, @NonNull ImageView ivAgree, @NonNull TextView next,
      @NonNull TextView tvDeal, @NonNull TextView tvReadHint, @NonNull ImageView agreeIcon, @NonNull TextView nextText, @NonNull TextView protocolText, @NonNull TextView cancelText) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.cardBottom = cardBottom;
    this.ivAgree = ivAgree;
    this.next = next;
    this.tvDeal = tvDeal;
    this.tvReadHint = tvReadHint;
    this.agreeIcon = agreeIcon;
    this.nextText = nextText;
    this.protocolText = protocolText;
    this.cancelText = cancelText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLogoutHintBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach, so the returned root is detached and the caller must add
    // it to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLogoutHintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here; when attachToParent is set the root is added below instead, so
    // bind receives the layout's root rather than the parent.
    View root = inflater.inflate(R.layout.fragment_logout_hint, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLogoutHintBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and each assigns id first; if both cancel and next_text were
    // absent, only cancel would be reported, because the block is left at the first null.
    missingId: {
      id = R.id.cancel;
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.card_bottom;
      CardView cardBottom = ViewBindings.findChildViewById(rootView, id);
      if (cardBottom == null) {
        break missingId;
      }

      id = R.id.iv_agree;
      ImageView ivAgree = ViewBindings.findChildViewById(rootView, id);
      if (ivAgree == null) {
        break missingId;
      }

      id = R.id.next;
      TextView next = ViewBindings.findChildViewById(rootView, id);
      if (next == null) {
        break missingId;
      }

      id = R.id.tv_deal;
      TextView tvDeal = ViewBindings.findChildViewById(rootView, id);
      if (tvDeal == null) {
        break missingId;
      }

      id = R.id.tv_read_hint;
      TextView tvReadHint = ViewBindings.findChildViewById(rootView, id);
      if (tvReadHint == null) {
        break missingId;
      }

      id = R.id.agree_icon;
      ImageView agreeIcon = ViewBindings.findChildViewById(rootView, id);
      if (agreeIcon == null) {
        break missingId;
      }

      id = R.id.next_text;
      TextView nextText = ViewBindings.findChildViewById(rootView, id);
      if (nextText == null) {
        break missingId;
      }

      id = R.id.protocol_text;
      TextView protocolText = ViewBindings.findChildViewById(rootView, id);
      if (protocolText == null) {
        break missingId;
      }

      id = R.id.cancel_text;
      TextView cancelText = ViewBindings.findChildViewById(rootView, id);
      if (cancelText == null) {
        break missingId;
      }

      // Casting to ConstraintLayout requires the layout's root element to be one; otherwise this
      // throws ClassCastException.
      return new FragmentLogoutHintBinding((ConstraintLayout) rootView, cancel, cardBottom, ivAgree,
          next, tvDeal, tvReadHint, agreeIcon, nextText, protocolText, cancelText);
    }
    // getResourceName gives the package:type/name form of the missing id for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
