/*
 * Binds the nim_dialog_report layout as plain view binding, exposing the root LinearLayout, a
 * RecyclerView, a cancel TextView and a confirm view. inflate creates the view tree and hands it
 * to bind. bind looks up each required child by id and builds the holder only when all are found.
 * Otherwise it throws with the resource name of the first missing id.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norteria.kapaiougdt00.R;

public final class NimDialogReportBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView listReportType;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final View confirm;

  public NimDialogReportBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView listReportType, @NonNull TextView cancel, @NonNull View confirm) {
    this.rootView = rootView;
    this.listReportType = listReportType;
    this.cancel = cancel;
    this.confirm = confirm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NimDialogReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NimDialogReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attach false and added afterwards, so parent still supplies
    // layout params while the add stays under attachToParent's control.
    View root = inflater.inflate(R.layout.nim_dialog_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NimDialogReportBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id in id before searching. A failed lookup breaks out of the labeled
    // block with id naming the first view not found, and later ids are never checked.
    missingId: {
      id = R.id.list_report_type;
      RecyclerView listReportType = ViewBindings.findChildViewById(rootView, id);
      if (listReportType == null) {
        break missingId;
      }

      id = R.id.cancel;
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.confirm;
      View confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws.
      return new NimDialogReportBinding((LinearLayout) rootView, listReportType, cancel, confirm);
    }
    // Turns the numeric id into its resource name for the message, for example the name of
    // list_report_type when the list is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
