/*
 * Binds the reserve calendar tip dialog layout. inflate builds the view tree, and bind resolves
 * five required children by id into a binding whose root is a FrameLayout. If a child is missing,
 * bind throws with the resource name of the first id not found. The lookup ids come from several R
 * classes, each named at its point of use.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.game.sdk.R;

public final class DialogReserveCalendarTipBinding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final TextView content;

  @NonNull
  public final ImageView ivSelect;

  @NonNull
  public final TextView ok;

  @NonNull
  public final RelativeLayout rlSelect;

  @NonNull
  public final TextView tvTitle;

  public DialogReserveCalendarTipBinding(@NonNull FrameLayout root, @NonNull TextView content,
      @NonNull ImageView ivSelect, @NonNull TextView ok, @NonNull RelativeLayout rlSelect,
      @NonNull TextView tvTitle) {
    this.root = root;
    this.content = content;
    this.ivSelect = ivSelect;
    this.ok = ok;
    this.rlSelect = rlSelect;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static DialogReserveCalendarTipBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogReserveCalendarTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached, so the returned view is the layout root that bind expects;
    // attaching, if requested, happens afterwards.
    View root = inflater.inflate(com.norteria.kapaiougdt00.R.layout.dialog_reserve_calendar_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogReserveCalendarTipBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookups run in field order: content, select icon, ok, select row, then title. The first one
    // that returns null ends the block, so only that view is reported even if later ones are also
    // missing.
    missingId: {
      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = com.norteria.kapaiougdt00.R.id.iv_select;
      ImageView ivSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivSelect == null) {
        break missingId;
      }

      id = com.norteria.kapaiougdt00.R.id.ok;
      TextView ok = ViewBindings.findChildViewById(rootView, id);
      if (ok == null) {
        break missingId;
      }

      id = com.norteria.kapaiougdt00.R.id.rl_select;
      RelativeLayout rlSelect = ViewBindings.findChildViewById(rootView, id);
      if (rlSelect == null) {
        break missingId;
      }

      // The tvTitle field is bound to the view with the title id.
      id = androidx.media.R.id.title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the root to be a FrameLayout and throws ClassCastException otherwise.
      return new DialogReserveCalendarTipBinding((FrameLayout) rootView, content, ivSelect, ok,
          rlSelect, tvTitle);
    }
    // id still holds the failed lookup. For example, a layout lacking rl_select, with the three
    // earlier views present, produces a message naming rl_select.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
