/*
 * Binds the feedback screen's inflated layout to 23 typed view fields, without data binding.
 * inflate builds the view from act_feedback, optionally adds it to a parent and hands it to bind.
 * bind looks up 22 child views by id in a fixed order and stops at the first one that is absent.
 * When all are found, it casts the root to FrameLayout and builds an instance whose constructor
 * only stores the references; otherwise it throws with the resource name of the missing id.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norteria.kapaiougdt00.R;
import android.widget.ImageView;

public final class ActFeedbackBinding implements ViewBinding {
  /**
   * The root view itself is not found by id: bind obtains it by casting the view it was given, and
   * getRoot returns it.
   */
  @NonNull
  public final FrameLayout rootLayout;

  @NonNull
  public final TextView cancelButton;

  @NonNull
  public final TextView finishButton;

  @NonNull
  public final TextView receiveButton;

  @NonNull
  public final TextView submitButton;

  @NonNull
  public final LinearLayout feedbackDialog;

  @NonNull
  public final LinearLayout resultDialog;

  @NonNull
  public final LinearLayout voucherDialog;

  /**
   * The feedback text input, looked up from the id et_feed_back.
   */
  @NonNull
  public final EditText feedbackInput;

  @NonNull
  public final TextView resultSuggestText;

  @NonNull
  public final TextView voucherDescText;

  @NonNull
  public final TextView voucherSuggestText;

  @NonNull
  public final TextView voucherValidityText;

  @NonNull
  public final TextView voucherValueText;

  @NonNull
  public final TextView voucherValueUnitText;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final TextView dismissButton;

  @NonNull
  public final TextView voucherValue;

  @NonNull
  public final TextView voucherUnit;

  @NonNull
  public final TextView voucherDesc;

  @NonNull
  public final TextView voucherValidity;

  @NonNull
  public final TextView suggestDesc;

  @NonNull
  public final TextView suggestDescText;

  /**
   * Only stores the references and checks nothing, so any caller other than bind must pass the
   * views itself.
   */
  public ActFeedbackBinding(@NonNull FrameLayout rootLayout, @NonNull TextView cancelButton,
      @NonNull TextView finishButton, @NonNull TextView receiveButton,
      @NonNull TextView submitButton, @NonNull LinearLayout feedbackDialog,
      @NonNull LinearLayout resultDialog, @NonNull LinearLayout voucherDialog,
      @NonNull EditText feedbackInput, @NonNull TextView resultSuggestText,
      @NonNull TextView voucherDescText, @NonNull TextView voucherSuggestText,
      @NonNull TextView voucherValidityText, @NonNull TextView voucherValueText,
      @NonNull TextView voucherValueUnitText, @NonNull ImageView closeButton, @NonNull TextView dismissButton, @NonNull TextView voucherValue, @NonNull TextView voucherUnit, @NonNull TextView voucherDesc, @NonNull TextView voucherValidity, @NonNull TextView suggestDesc, @NonNull TextView suggestDescText) {
    this.rootLayout = rootLayout;
    this.cancelButton = cancelButton;
    this.finishButton = finishButton;
    this.receiveButton = receiveButton;
    this.submitButton = submitButton;
    this.feedbackDialog = feedbackDialog;
    this.resultDialog = resultDialog;
    this.voucherDialog = voucherDialog;
    this.feedbackInput = feedbackInput;
    this.resultSuggestText = resultSuggestText;
    this.voucherDescText = voucherDescText;
    this.voucherSuggestText = voucherSuggestText;
    this.voucherValidityText = voucherValidityText;
    this.voucherValueText = voucherValueText;
    this.voucherValueUnitText = voucherValueUnitText;
    this.closeButton = closeButton;
    this.dismissButton = dismissButton;
    this.voucherValue = voucherValue;
    this.voucherUnit = voucherUnit;
    this.voucherDesc = voucherDesc;
    this.voucherValidity = voucherValidity;
    this.suggestDesc = suggestDesc;
    this.suggestDescText = suggestDescText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ActFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false, so the parent only supplies layout parameters; attaching
    // is done by hand below.
    View root = inflater.inflate(R.layout.act_feedback, parent, false);
    // When attachToParent is true, parent must not be null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attaching, so a missing id throws even though root has already been
    // added to parent.
    return bind(root);
  }

  @NonNull
  public static ActFeedbackBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so that after a break it names the view that was
    // missing.
    int id;
    // Labeled block: each null result breaks out to the throw below, and the return inside is
    // reached only when all 22 lookups succeed.
    missingId: {
      id = R.id.btn_cancel;
      // findChildViewById searches rootView's descendants for the id and returns null when none
      // matches.
      TextView cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.btn_finish;
      TextView finishButton = ViewBindings.findChildViewById(rootView, id);
      if (finishButton == null) {
        break missingId;
      }

      id = R.id.btn_receive;
      TextView receiveButton = ViewBindings.findChildViewById(rootView, id);
      if (receiveButton == null) {
        break missingId;
      }

      id = R.id.btn_submit;
      TextView submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.dialog_feedback;
      LinearLayout feedbackDialog = ViewBindings.findChildViewById(rootView, id);
      if (feedbackDialog == null) {
        break missingId;
      }

      id = R.id.dialog_feedback_result;
      LinearLayout resultDialog = ViewBindings.findChildViewById(rootView, id);
      if (resultDialog == null) {
        break missingId;
      }

      id = R.id.dialog_feedback_voucher;
      LinearLayout voucherDialog = ViewBindings.findChildViewById(rootView, id);
      if (voucherDialog == null) {
        break missingId;
      }

      id = R.id.et_feed_back;
      EditText feedbackInput = ViewBindings.findChildViewById(rootView, id);
      if (feedbackInput == null) {
        break missingId;
      }

      id = R.id.tv_result_suggest_desc;
      TextView resultSuggestText = ViewBindings.findChildViewById(rootView, id);
      if (resultSuggestText == null) {
        break missingId;
      }

      id = R.id.tv_voucher_desc;
      TextView voucherDescText = ViewBindings.findChildViewById(rootView, id);
      if (voucherDescText == null) {
        break missingId;
      }

      id = R.id.tv_voucher_suggest_desc;
      TextView voucherSuggestText = ViewBindings.findChildViewById(rootView, id);
      if (voucherSuggestText == null) {
        break missingId;
      }

      id = R.id.tv_voucher_validity;
      TextView voucherValidityText = ViewBindings.findChildViewById(rootView, id);
      if (voucherValidityText == null) {
        break missingId;
      }

      id = R.id.tv_voucher_value;
      TextView voucherValueText = ViewBindings.findChildViewById(rootView, id);
      if (voucherValueText == null) {
        break missingId;
      }

      id = R.id.tv_voucher_value_unit;
      TextView voucherValueUnitText = ViewBindings.findChildViewById(rootView, id);
      if (voucherValueUnitText == null) {
        break missingId;
      }

      // Lookup order decides which id is reported: if both btn_cancel and close_button are absent,
      // only btn_cancel appears in the exception.
      id = R.id.close_button;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.dismiss_button;
      TextView dismissButton = ViewBindings.findChildViewById(rootView, id);
      if (dismissButton == null) {
        break missingId;
      }

      id = R.id.voucher_value;
      TextView voucherValue = ViewBindings.findChildViewById(rootView, id);
      if (voucherValue == null) {
        break missingId;
      }

      id = R.id.voucher_unit;
      TextView voucherUnit = ViewBindings.findChildViewById(rootView, id);
      if (voucherUnit == null) {
        break missingId;
      }

      id = R.id.voucher_desc;
      TextView voucherDesc = ViewBindings.findChildViewById(rootView, id);
      if (voucherDesc == null) {
        break missingId;
      }

      id = R.id.voucher_validity;
      TextView voucherValidity = ViewBindings.findChildViewById(rootView, id);
      if (voucherValidity == null) {
        break missingId;
      }

      id = R.id.suggest_desc;
      TextView suggestDesc = ViewBindings.findChildViewById(rootView, id);
      if (suggestDesc == null) {
        break missingId;
      }

      id = R.id.suggest_desc_text;
      TextView suggestDescText = ViewBindings.findChildViewById(rootView, id);
      if (suggestDescText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view given to bind is not a FrameLayout.
      return new ActFeedbackBinding((FrameLayout) rootView, cancelButton, finishButton,
          receiveButton, submitButton, feedbackDialog, resultDialog, voucherDialog, feedbackInput,
          resultSuggestText, voucherDescText, voucherSuggestText, voucherValidityText,
          voucherValueText, voucherValueUnitText, closeButton, dismissButton, voucherValue, voucherUnit, voucherDesc, voucherValidity, suggestDesc, suggestDescText);
    }
    // getResourceName gives the full package:type/entry form of the id; for example, when the
    // cancel button is absent the name ends in id/btn_cancel.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix followed by that resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
