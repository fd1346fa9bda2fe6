/*
 * View binding, not data binding, for the dialog_shortcut_tips layout: a CardView root holding a
 * title, a content text, and cancel and goto text views. inflate inflates the layout and then
 * calls bind, and bind looks up each of the four TextViews by id. A binding is built only when all
 * four are found; otherwise bind throws a NullPointerException that names the first absent id.
 */
package com.norteria.webgame.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norteria.webgame.R;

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
    // Inflates without a parent and without attaching, so the caller must place the root view
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShortcutTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false and adds the view by hand, so bind receives the
    // layout's own root rather than parent; attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_shortcut_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShortcutTipsBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labelled block with id still holding the id that was
    // not found, so the error below names it.
    missingId: {
      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_goto;
      TextView tvGoto = ViewBindings.findChildViewById(rootView, id);
      if (tvGoto == null) {
        break missingId;
      }

      id = R.id.tv_short_cut_content;
      TextView tvShortCutContent = ViewBindings.findChildViewById(rootView, id);
      if (tvShortCutContent == null) {
        break missingId;
      }

      id = R.id.tv_short_cut_title;
      TextView tvShortCutTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvShortCutTitle == null) {
        break missingId;
      }

      // The root must be a CardView; any other root type throws a ClassCastException here.
      return new DialogShortcutTipsBinding((CardView) rootView, tvCancel, tvGoto, tvShortCutContent,
          tvShortCutTitle);
    }
    // Turns the numeric id into its resource name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
