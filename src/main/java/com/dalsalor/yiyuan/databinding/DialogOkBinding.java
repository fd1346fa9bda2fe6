/*
 * Gives typed access to seventeen required child views of dialog_ok under a LinearLayout root.
 * inflate produces the tree and passes its root to bind, which looks up each id in a fixed
 * sequence and constructs the binding only when all are present; otherwise it throws a
 * NullPointerException naming the first absent id. The layout carries several similar title,
 * content, confirm and cancel views, each with its own field, so callers must pick the field whose
 * id matches the view they mean.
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

public final class DialogOkBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView okButton;

  @NonNull
  public final TextView cancelButton;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnConfirm;

  /**
   * The only child typed as plain View, so its lookup accepts a view of any class.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView contentView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView confirmButton;

  @NonNull
  public final TextView cancelText;

  @NonNull
  public final TextView confirmText;

  @NonNull
  public final TextView tvOk;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  /**
   * Arguments follow the same order as the lookups in bind; swapping two TextView arguments would
   * compile but store views under the wrong fields.
   */
  public DialogOkBinding(@NonNull LinearLayout rootView, @NonNull TextView contentText, @NonNull TextView titleText, @NonNull TextView okButton, @NonNull TextView cancelButton, @NonNull TextView tvTitle, @NonNull TextView btnCancel, @NonNull TextView btnConfirm, @NonNull View divider, @NonNull TextView tvContent, @NonNull TextView contentView, @NonNull TextView titleView, @NonNull TextView confirmButton, @NonNull TextView cancelText, @NonNull TextView confirmText, @NonNull TextView tvOk, @NonNull TextView tvCancel, @NonNull TextView tvConfirm) {
    this.rootView = rootView;
    this.contentText = contentText;
    this.titleText = titleText;
    this.okButton = okButton;
    this.cancelButton = cancelButton;
    this.tvTitle = tvTitle;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.divider = divider;
    this.tvContent = tvContent;
    this.contentView = contentView;
    this.titleView = titleView;
    this.confirmButton = confirmButton;
    this.cancelText = cancelText;
    this.confirmText = confirmText;
    this.tvOk = tvOk;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogOkBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, so no parent layout params apply.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done separately below and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_ok, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOkBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id first, so a break leaves id pointing at the failing view. For
    // example, if content_text, title_text, ok_button and cancel_button are found but tv_title is
    // not, the method stops there and reports tv_title without checking the twelve ids after it.
    missingId: {
      id = R.id.content_text;
      TextView contentText = ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.ok_button;
      TextView okButton = ViewBindings.findChildViewById(rootView, id);
      if (okButton == null) {
        break missingId;
      }

      id = R.id.cancel_button;
      TextView cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.btn_cancel;
      TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_confirm;
      TextView btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.divider;
      // Any view type is accepted here, unlike the TextView lookups, where a wrong type fails with
      // ClassCastException.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.content_view;
      TextView contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.title_view;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.confirm_button;
      TextView confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.cancel_text;
      TextView cancelText = ViewBindings.findChildViewById(rootView, id);
      if (cancelText == null) {
        break missingId;
      }

      id = R.id.confirm_text;
      TextView confirmText = ViewBindings.findChildViewById(rootView, id);
      if (confirmText == null) {
        break missingId;
      }

      id = R.id.tv_ok;
      // tv_ok and the ok_button lookup above use separate ids, so both must exist in the layout.
      TextView tvOk = ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      // All seventeen lookups succeeded; the cast requires the root to be a LinearLayout.
      return new DialogOkBinding((LinearLayout) rootView, contentText, titleText, okButton, cancelButton, tvTitle, btnCancel, btnConfirm, divider, tvContent, contentView, titleView, confirmButton, cancelText, confirmText, tvOk, tvCancel, tvConfirm);
    }
    // Resolves the id to its resource name for the message; the thrown type is
    // NullPointerException even though the condition is a missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
