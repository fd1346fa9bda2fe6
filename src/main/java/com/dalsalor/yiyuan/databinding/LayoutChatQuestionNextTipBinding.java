/*
 * Holds typed references to the views of the next-question tip layout, found by id without the
 * data binding library. inflate builds the view tree and passes it to bind. bind looks up each
 * required child in a fixed order and either returns a complete binding or throws an exception
 * that names the first missing id. The root ConstraintLayout is stored twice, as root and as
 * container.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norteria.kapaiougdt00.R;

public final class LayoutChatQuestionNextTipBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView confirmIcon;

  @NonNull
  public final ImageView pointIcon;

  @NonNull
  public final ImageView tipIcon;

  public LayoutChatQuestionNextTipBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull ImageView confirmIcon,
      @NonNull ImageView pointIcon, @NonNull ImageView tipIcon) {
    this.root = rootView;
    this.container = container;
    this.confirmIcon = confirmIcon;
    this.pointIcon = pointIcon;
    this.tipIcon = tipIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static LayoutChatQuestionNextTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that the layout's own root view is returned. It is added to
    // parent only afterwards and only on request, so parent must be non-null when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.layout_chat_question_next_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutChatQuestionNextTipBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets each failed lookup jump straight to the error path while id still
    // holds the resource that was not found.
    missingId: {
      // rootView must be a ConstraintLayout; any other type throws ClassCastException before any
      // lookup.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.iv_confirm;
      ImageView confirmIcon = ViewBindings.findChildViewById(rootView, id);
      if (confirmIcon == null) {
        break missingId;
      }

      id = R.id.iv_point;
      ImageView pointIcon = ViewBindings.findChildViewById(rootView, id);
      if (pointIcon == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      ImageView tipIcon = ViewBindings.findChildViewById(rootView, id);
      if (tipIcon == null) {
        break missingId;
      }

      return new LayoutChatQuestionNextTipBinding((ConstraintLayout) rootView, container,
          confirmIcon, pointIcon, tipIcon);
    }
    // Turns the numeric id into its resource name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
