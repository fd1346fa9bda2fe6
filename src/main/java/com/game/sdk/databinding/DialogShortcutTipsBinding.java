/*
 * Binds the shortcut-tips dialog layout, whose CardView root holds cancel and go-to actions plus a
 * title and content text. inflate loads dialog_shortcut_tips detached and optionally adds it to a
 * parent. bind then looks up all four text views in turn and either builds the binding or throws,
 * naming the first view it could not find. The fields are final, so a binding always refers to the
 * views of the one layout it was built from.
 */
package com.game.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.game.sdk.R;

public final class DialogShortcutTipsBinding implements ViewBinding {

  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvGoto;

  @NonNull
  public final TextView tvShortCutContent;

  @NonNull
  public final TextView tvShortCutTitle;

  private DialogShortcutTipsBinding(@NonNull CardView rootView, @NonNull TextView tvCancel,
      @NonNull TextView tvGoto, @NonNull TextView tvShortCutContent,
      @NonNull TextView tvShortCutTitle) {
    this.rootView = rootView;
    this.tvCancel = tvCancel;
    this.tvGoto = tvGoto;
    this.tvShortCutContent = tvShortCutContent;
    this.tvShortCutTitle = tvShortCutTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogShortcutTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShortcutTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the parent only supplies layout parameters. attachToParent
    // true therefore needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.dialog_shortcut_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShortcutTipsBinding bind(@NonNull View rootView) {
    int id;
    // Views are checked in this order: cancel, go-to, content, title. id holds whichever one was
    // tried last. For example, with the content view absent the message names tv_short_cut_content
    // even if the title is also missing.
    missingId: {
      id = R.id.tv_cancel;
      TextView tvCancel = (TextView) rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_goto;
      TextView tvGoto = (TextView) rootView.findViewById(id);
      if (tvGoto == null) {
        break missingId;
      }

      id = R.id.tv_short_cut_content;
      TextView tvShortCutContent = (TextView) rootView.findViewById(id);
      if (tvShortCutContent == null) {
        break missingId;
      }

      id = R.id.tv_short_cut_title;
      TextView tvShortCutTitle = (TextView) rootView.findViewById(id);
      if (tvShortCutTitle == null) {
        break missingId;
      }

      // The root is cast to CardView, so the layout's root must be of that type or a
      // ClassCastException follows.
      return new DialogShortcutTipsBinding((CardView) rootView, tvCancel, tvGoto, tvShortCutContent,
          tvShortCutTitle);
    }
    // getResourceName converts the missing numeric id into its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
