/*
 * Gives typed access to a dialog layout with a FrameLayout root and two text views, go_get_account
 * and no_pwd. Both inflate methods end in bind, which requires both views and throws a
 * NullPointerException naming the first one it cannot find.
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

public final class DialogLoginproblemBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView goGetAccountText;

  @NonNull
  public final TextView noPwdText;

  public DialogLoginproblemBinding(@NonNull FrameLayout rootView,
      @NonNull TextView goGetAccountText, @NonNull TextView noPwdText) {
    this.rootView = rootView;
    this.goGetAccountText = goGetAccountText;
    this.noPwdText = noPwdText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLoginproblemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLoginproblemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation is always unattached and the view is added here afterwards, so attachToParent true
    // with a null parent throws on addView.
    View root = inflater.inflate(R.layout.dialog_loginproblem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLoginproblemBinding bind(@NonNull View rootView) {
    // id is reassigned before each lookup, so a failed lookup reports that exact view;
    // go_get_account is checked first, so when both views are absent only it appears in the
    // message.
    int id;
    missingId: {
      id = R.id.go_get_account;
      TextView goGetAccountText = ViewBindings.findChildViewById(rootView, id);
      if (goGetAccountText == null) {
        break missingId;
      }

      id = R.id.no_pwd;
      TextView noPwdText = ViewBindings.findChildViewById(rootView, id);
      if (noPwdText == null) {
        break missingId;
      }

      // The root is cast without a check; a root of any other type throws ClassCastException
      // instead of the missing-view error.
      return new DialogLoginproblemBinding((FrameLayout) rootView, goGetAccountText, noPwdText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
