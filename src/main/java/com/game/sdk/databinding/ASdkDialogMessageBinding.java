/*
 * Holds typed references to the message dialog layout: a RelativeLayout root with a title, a body
 * text and a confirm button. inflate builds the view tree and passes it to bind. bind checks
 * btn_yes, text and title in that order and throws a NullPointerException naming the first one
 * that is absent.
 */
package com.game.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.game.sdk.R;

public final class ASdkDialogMessageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnYes;

  @NonNull
  public final TextView text;

  @NonNull
  public final TextView title;

  private ASdkDialogMessageBinding(@NonNull RelativeLayout rootView, @NonNull Button btnYes,
      @NonNull TextView text, @NonNull TextView title) {
    this.rootView = rootView;
    this.btnYes = btnYes;
    this.text = text;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ASdkDialogMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ASdkDialogMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached so that root is the dialog's own root view; attaching is done
    // below.
    View root = inflater.inflate(R.layout.a_sdk_dialog_message, parent, false);
    // A true attachToParent with a null parent makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ASdkDialogMessageBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each id is stored before its lookup, so after a break id names exactly the view that was not
    // found.
    missingId: {
      id = R.id.btn_yes;
      Button btnYes = rootView.findViewById(id);
      if (btnYes == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = rootView.findViewById(id);
      if (text == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The unchecked cast requires the layout root to be a RelativeLayout; any other root type
      // throws ClassCastException here.
      return new ASdkDialogMessageBinding((RelativeLayout) rootView, btnYes, text, title);
    }
    // getResourceName turns the numeric id into a name such as package:id/entry, so the exception
    // shows which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
