/*
 * View binding for a dialog layout with a title, a content text, a divider view and two texts
 * labelled back and cancel, on a FrameLayout root. inflate builds the layout and passes it to
 * bind. bind looks up the five required children in a fixed order and builds the binding only when
 * every lookup succeeds. If one is missing, bind throws a NullPointerException that names the
 * missing id.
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

public final class DialogCloudToAppBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootFrame;

  @NonNull
  public final View lineView;

  @NonNull
  public final TextView backView;

  @NonNull
  public final TextView cancelView;

  @NonNull
  public final TextView contentView;

  @NonNull
  public final TextView titleView;

  public DialogCloudToAppBinding(@NonNull FrameLayout rootFrame, @NonNull View lineView,
      @NonNull TextView backView, @NonNull TextView cancelView, @NonNull TextView contentView,
      @NonNull TextView titleView) {
    this.rootFrame = rootFrame;
    this.lineView = lineView;
    this.backView = backView;
    this.cancelView = cancelView;
    this.contentView = contentView;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootFrame;
  }

  @NonNull
  public static DialogCloudToAppBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCloudToAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot set to false lets the parent supply layout parameters only;
    // attachment happens by hand below.
    View root = inflater.inflate(R.layout.dialog_cloud_to_app, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCloudToAppBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so the exception can name the missing view.
    int id;
    // The ids are checked in order: line, tv_back, tv_cancel, tv_content, then tv_title. The first
    // null lookup breaks out, and id still holds the view that was not found.
    missingId: {
      id = R.id.line;
      View lineView = ViewBindings.findChildViewById(rootView, R.id.line);
      if (lineView == null) {
        break missingId;
      }

      id = R.id.tv_back;
      TextView backView = ViewBindings.findChildViewById(rootView, R.id.tv_back);
      if (backView == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView cancelView = ViewBindings.findChildViewById(rootView, R.id.tv_cancel);
      if (cancelView == null) {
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

      // Reached only when all five lookups succeed. The cast throws a ClassCastException if the
      // layout root is not a FrameLayout.
      return new DialogCloudToAppBinding((FrameLayout) rootView, lineView, backView, cancelView,
          contentView, titleView);
    }
    // getResourceName turns the last recorded id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
