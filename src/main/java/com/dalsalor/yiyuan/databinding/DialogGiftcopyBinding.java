/*
 * Binds the gift-code copy dialog layout: a FrameLayout root holding one TextView for the code and
 * one for the copy action. Either inflate overload inflates the layout and passes the root to
 * bind, which checks both children in order and throws at the first missing one.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norteria.kapaiougdt00.R;

public final class DialogGiftcopyBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView codeText;

  @NonNull
  public final TextView copyText;

  public DialogGiftcopyBinding(@NonNull FrameLayout rootView, @NonNull TextView codeText,
      @NonNull TextView copyText) {
    this.rootView = rootView;
    this.codeText = codeText;
    this.copyText = copyText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGiftcopyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent, leaving the root without layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGiftcopyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params during inflation; the view is added to it separately
    // below.
    View root = inflater.inflate(R.layout.dialog_giftcopy, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true fails on this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGiftcopyBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing.
    int id;
    missingId: {
      // The code view is checked first, so if both ids are missing the message names the code
      // view.
      id = R.id.code;
      TextView codeText = ViewBindings.findChildViewById(rootView, id);
      if (codeText == null) {
        break missingId;
      }

      id = R.id.copy;
      TextView copyText = ViewBindings.findChildViewById(rootView, id);
      if (copyText == null) {
        break missingId;
      }

      // Succeeds only when the root really is a FrameLayout; otherwise the cast throws
      // ClassCastException.
      return new DialogGiftcopyBinding((FrameLayout) rootView, codeText, copyText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
