/*
 * Binds dialog_nim_mute_time: inflate builds the layout and bind finds its three required
 * children, two TextViews and a RecyclerView, under a LinearLayout root, then returns an instance
 * that stores them. If any child is missing, bind throws instead of returning a partly filled
 * object, so every field of a constructed instance refers to a found view.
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

public final class DialogNimMuteTimeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView saveButton;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView cancelButton;

  public DialogNimMuteTimeBinding(@NonNull LinearLayout rootView, @NonNull TextView saveButton, @NonNull RecyclerView recyclerView, @NonNull TextView cancelButton) {
    this.rootView = rootView;
    this.saveButton = saveButton;
    this.recyclerView = recyclerView;
    this.cancelButton = cancelButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNimMuteTimeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNimMuteTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation; with attachToParent true the root is added to parent
    // afterwards, so parent must not be null then.
    View root = inflater.inflate(R.layout.dialog_nim_mute_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNimMuteTimeBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run save_button, recycler_view, cancel_button; the first one missing ends the block
    // with id set to it, e.g. a missing recycler_view leaves id at R.id.recycler_view even though
    // save_button was found.
    missingId: {
      id = R.id.save_button;
      TextView saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.cancel_button;
      TextView cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      return new DialogNimMuteTimeBinding((LinearLayout) rootView, saveButton, recyclerView, cancelButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
