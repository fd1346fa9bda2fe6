/*
 * Gives typed access to a dialog with title, content and bottom description texts, a divider and
 * two action texts under a FrameLayout root. inflate builds the tree and hands it to bind. bind
 * resolves each child by id in a fixed order and throws, naming the first id it cannot find.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norteria.kapaiougdt00.R;

public final class DialogXiaohaoRecycleBinding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final TextView bottomDescText;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView noRecycleButton;

  @NonNull
  public final TextView okRecycleButton;

  @NonNull
  public final TextView titleText;

  public DialogXiaohaoRecycleBinding(@NonNull FrameLayout root, @NonNull TextView bottomDescText,
      @NonNull TextView contentText, @NonNull View divider, @NonNull TextView noRecycleButton,
      @NonNull TextView okRecycleButton, @NonNull TextView titleText) {
    this.root = root;
    this.bottomDescText = bottomDescText;
    this.contentText = contentText;
    this.divider = divider;
    this.noRecycleButton = noRecycleButton;
    this.okRecycleButton = okRecycleButton;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static DialogXiaohaoRecycleBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload with no parent; the result is never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogXiaohaoRecycleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by addView below rather than by the inflater; with attachToParent true
    // the parent must be non-null.
    View root = inflater.inflate(R.layout.dialog_xiaohao_recycle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogXiaohaoRecycleBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be named in the error.
    int id;
    // Because id is set before each lookup, a miss leaves it naming the view that failed. For
    // example, a missing no_recycle is reported even if ok_recycle is also absent.
    missingId: {
      id = R.id.bottom_desc;
      TextView bottomDescText = ViewBindings.findChildViewById(rootView, id);
      if (bottomDescText == null) {
        break missingId;
      }

      // The content and title ids come from other libraries' R classes rather than this app's, so
      // the layout's views must carry those exact ids.
      id = com.game.sdk.R.id.content;
      TextView contentText = ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      id = R.id.line;
      // Looked up as a plain View, so any view type with this id is accepted.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.no_recycle;
      TextView noRecycleButton = ViewBindings.findChildViewById(rootView, id);
      if (noRecycleButton == null) {
        break missingId;
      }

      id = R.id.ok_recycle;
      TextView okRecycleButton = ViewBindings.findChildViewById(rootView, id);
      if (okRecycleButton == null) {
        break missingId;
      }

      id = androidx.media.R.id.title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The root must be a FrameLayout or this cast throws ClassCastException.
      return new DialogXiaohaoRecycleBinding((FrameLayout) rootView, bottomDescText, contentText,
          divider, noRecycleButton, okRecycleButton, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
