/*
 * Binds the gift-tip confirmation layout: a ConstraintLayout root holding a title TextView, a
 * TextView with the acknowledge action and a line View. Callers inflate through either inflate
 * overload, which passes the root to bind; bind looks up each required child by id and throws,
 * naming the id, at the first one it cannot find.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.media.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogGiftTipKnowBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView knowText;

  @NonNull
  public final View lineView;

  public DialogGiftTipKnowBinding(@NonNull ConstraintLayout rootView, @NonNull TextView titleText,
      @NonNull TextView knowText, @NonNull View lineView) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.knowText = knowText;
    this.lineView = lineView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGiftTipKnowBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGiftTipKnowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout id is taken from the app's R class by full name, because the imported R in this
    // file is androidx.media.R.
    View root = inflater.inflate(com.norteria.kapaiougdt00.R.layout.dialog_gift_tip_know, parent, false);
    if (attachToParent) {
      // When attachToParent is true the caller must supply a non-null parent, since addView is
      // called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGiftTipKnowBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing.
    int id;
    missingId: {
      // The title id comes from the imported androidx.media.R, while the two ids below come from
      // the app's R class.
      id = R.id.title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = com.norteria.kapaiougdt00.R.id.tv_know;
      TextView knowText = ViewBindings.findChildViewById(rootView, id);
      if (knowText == null) {
        break missingId;
      }

      id = com.norteria.kapaiougdt00.R.id.view_line;
      View lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout, or the cast throws ClassCastException instead
      // of the missing-view exception.
      return new DialogGiftTipKnowBinding((ConstraintLayout) rootView, titleText, knowText,
          lineView);
    }
    // id still holds the id of the lookup that failed, so the message names that view's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
