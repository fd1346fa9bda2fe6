/*
 * Holds typed references to the question tip layout: the root ConstraintLayout, kept as both root
 * and container, and two image views. inflate creates the tree and hands it to bind. bind requires
 * both children and throws for the first one it cannot find.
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

public final class LayoutChatQuestionTipBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView confirmIcon;

  @NonNull
  public final ImageView pointIcon;

  public LayoutChatQuestionTipBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull ImageView confirmIcon,
      @NonNull ImageView pointIcon) {
    this.root = rootView;
    this.container = container;
    this.confirmIcon = confirmIcon;
    this.pointIcon = pointIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static LayoutChatQuestionTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and added by hand only when attachToParent is true; in that
    // case parent must not be null.
    View root = inflater.inflate(R.layout.layout_chat_question_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutChatQuestionTipBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block with id set to the missing view, reaching the throw
    // below.
    missingId: {
      // The cast fails with ClassCastException if the root is not a ConstraintLayout.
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

      return new LayoutChatQuestionTipBinding((ConstraintLayout) rootView, container, confirmIcon,
          pointIcon);
    }
    // The exception message uses the resource name of the missing id rather than its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
