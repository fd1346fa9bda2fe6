/*
 * View binding for a dialog layout with a title, a content text and a back text on a FrameLayout
 * root. inflate builds the layout and passes it to bind, which looks up each required child by id
 * and builds the binding only when all of them are found. A missing child ends in a
 * NullPointerException that names the missing id.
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

public final class DialogCloseCloudGameBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootFrame;

  @NonNull
  public final TextView backView;

  @NonNull
  public final TextView contentView;

  @NonNull
  public final TextView titleView;

  public DialogCloseCloudGameBinding(@NonNull FrameLayout rootFrame, @NonNull TextView backView,
      @NonNull TextView contentView, @NonNull TextView titleView) {
    this.rootFrame = rootFrame;
    this.backView = backView;
    this.contentView = contentView;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootFrame;
  }

  @NonNull
  public static DialogCloseCloudGameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCloseCloudGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot set to false so the parent only supplies layout parameters. The
    // view is added by hand below, and bind runs in either case.
    View root = inflater.inflate(R.layout.dialog_close_cloud_game, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCloseCloudGameBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so the exception can name the missing view.
    int id;
    // Any null lookup breaks out of this block to the throw below; reaching the return means all
    // three views were found.
    missingId: {
      id = R.id.tv_back;
      TextView backView = ViewBindings.findChildViewById(rootView, R.id.tv_back);
      if (backView == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView contentView = ViewBindings.findChildViewById(rootView, R.id.tv_content);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView titleView = ViewBindings.findChildViewById(rootView, R.id.tv_title);
      if (titleView == null) {
        break missingId;
      }

      // The root is cast to FrameLayout, so a layout whose root has another type fails here with a
      // ClassCastException.
      return new DialogCloseCloudGameBinding((FrameLayout) rootView, backView, contentView,
          titleView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
