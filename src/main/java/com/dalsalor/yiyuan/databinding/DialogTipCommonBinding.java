/*
 * Binds the dialog_tip_common layout, a ConstraintLayout root holding three text views and one
 * plain View, all exposed as final fields. inflate builds the view tree and hands it to bind. bind
 * looks up the four children in order and constructs the binding only when all are present;
 * otherwise it throws with the first missing id.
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

public final class DialogTipCommonBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvKnow;

  @NonNull
  public final View viewLine;

  public DialogTipCommonBinding(@NonNull ConstraintLayout rootView, @NonNull TextView title,
      @NonNull TextView tvContent, @NonNull TextView tvKnow, @NonNull View viewLine) {
    this.rootView = rootView;
    this.title = title;
    this.tvContent = tvContent;
    this.tvKnow = tvKnow;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTipCommonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTipCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout resource is written with the app package's R because the unqualified R in this
    // file is the imported androidx.media R class.
    View root = inflater.inflate(com.norteria.kapaiougdt00.R.layout.dialog_tip_common, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTipCommonBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the error.
    int id;
    missingId: {
      // title's id comes from the imported androidx.media R class, while the other three ids come
      // from the app's R. The lookup succeeds only if the layout's title view carries that same
      // numeric id.
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = com.norteria.kapaiougdt00.R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = com.norteria.kapaiougdt00.R.id.tv_know;
      TextView tvKnow = ViewBindings.findChildViewById(rootView, id);
      if (tvKnow == null) {
        break missingId;
      }

      id = com.norteria.kapaiougdt00.R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      return new DialogTipCommonBinding((ConstraintLayout) rootView, title, tvContent, tvKnow,
          viewLine);
    }
    // id is the last value assigned before the break, so the message names exactly the first view
    // that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
