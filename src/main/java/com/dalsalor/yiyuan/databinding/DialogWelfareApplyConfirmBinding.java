/*
 * Binds the welfare-apply confirmation dialog layout to typed fields: a title, server, role and
 * sub-account name texts each paired with a tips label, positive and negative action texts, and a
 * bottom Space. Callers either inflate, which creates the tree and then calls bind, or call bind
 * directly on an existing tree. bind looks up each child by id and stops at the first one that is
 * absent. A binding that is constructed therefore always holds all ten child views plus the root.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norteria.kapaiougdt00.R;

public final class DialogWelfareApplyConfirmBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final Space contentBottomSpace;

  @NonNull
  public final TextView negativeText;

  @NonNull
  public final TextView positiveText;

  @NonNull
  public final TextView roleNameText;

  @NonNull
  public final TextView roleNameTipsText;

  @NonNull
  public final TextView serverNameText;

  @NonNull
  public final TextView serverNameTipsText;

  @NonNull
  public final TextView subAccountNameText;

  @NonNull
  public final TextView subAccountNameTipsText;

  @NonNull
  public final TextView titleText;

  public DialogWelfareApplyConfirmBinding(@NonNull ConstraintLayout root,
      @NonNull Space contentBottomSpace, @NonNull TextView negativeText,
      @NonNull TextView positiveText, @NonNull TextView roleNameText,
      @NonNull TextView roleNameTipsText, @NonNull TextView serverNameText,
      @NonNull TextView serverNameTipsText, @NonNull TextView subAccountNameText,
      @NonNull TextView subAccountNameTipsText, @NonNull TextView titleText) {
    this.root = root;
    this.contentBottomSpace = contentBottomSpace;
    this.negativeText = negativeText;
    this.positiveText = positiveText;
    this.roleNameText = roleNameText;
    this.roleNameTipsText = roleNameTipsText;
    this.serverNameText = serverNameText;
    this.serverNameTipsText = serverNameTipsText;
    this.subAccountNameText = subAccountNameText;
    this.subAccountNameTipsText = subAccountNameTipsText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static DialogWelfareApplyConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given here, so the root's layout_ attributes are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWelfareApplyConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so layout params resolve, and attachment is done by hand below
    // only when asked. With attachToParent true the parent must be non-null, or addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.dialog_welfare_apply_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWelfareApplyConfirmBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be named in the error.
    int id;
    // Each lookup sets id first and breaks out of the block on a miss, so only the first missing
    // view is reported. For example, if tv_role_name and tv_title were both absent, the message
    // names tv_role_name.
    missingId: {
      id = R.id.anchor_content_bottom;
      Space contentBottomSpace = ViewBindings.findChildViewById(rootView, id);
      if (contentBottomSpace == null) {
        break missingId;
      }

      id = R.id.tv_negative;
      TextView negativeText = ViewBindings.findChildViewById(rootView, id);
      if (negativeText == null) {
        break missingId;
      }

      id = R.id.tv_positive;
      TextView positiveText = ViewBindings.findChildViewById(rootView, id);
      if (positiveText == null) {
        break missingId;
      }

      id = R.id.tv_role_name;
      TextView roleNameText = ViewBindings.findChildViewById(rootView, id);
      if (roleNameText == null) {
        break missingId;
      }

      id = R.id.tv_role_name_tips;
      TextView roleNameTipsText = ViewBindings.findChildViewById(rootView, id);
      if (roleNameTipsText == null) {
        break missingId;
      }

      id = R.id.tv_server_name;
      TextView serverNameText = ViewBindings.findChildViewById(rootView, id);
      if (serverNameText == null) {
        break missingId;
      }

      id = R.id.tv_server_name_tips;
      TextView serverNameTipsText = ViewBindings.findChildViewById(rootView, id);
      if (serverNameTipsText == null) {
        break missingId;
      }

      id = R.id.tv_sub_account_name;
      TextView subAccountNameText = ViewBindings.findChildViewById(rootView, id);
      if (subAccountNameText == null) {
        break missingId;
      }

      id = R.id.tv_sub_account_name_tips;
      TextView subAccountNameTipsText = ViewBindings.findChildViewById(rootView, id);
      if (subAccountNameTipsText == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeed; the root cast throws ClassCastException if the
      // layout's top view is not a ConstraintLayout.
      return new DialogWelfareApplyConfirmBinding((ConstraintLayout) rootView, contentBottomSpace,
          negativeText, positiveText, roleNameText, roleNameTipsText, serverNameText,
          serverNameTipsText, subAccountNameText, subAccountNameTipsText, titleText);
    }
    // Turns the numeric id into its full resource name, in package:type/name form, for the error
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
