/*
 * Provides a view binding for the create-post layout, a LinearLayout with cancel and send text
 * views. Callers either inflate it, which creates the view and passes it to bind, or call bind on
 * an existing view. bind returns a binding holding both views or throws, naming the first one it
 * could not find.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norteria.kapaiougdt00.R;

public final class LayoutCreatePostBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView cancelPost;

  @NonNull
  public final TextView sendPost;

  public LayoutCreatePostBinding(@NonNull LinearLayout rootView, @NonNull TextView cancelPost,
      @NonNull TextView sendPost) {
    this.rootView = rootView;
    this.cancelPost = cancelPost;
    this.sendPost = sendPost;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCreatePostBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent layout params and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCreatePostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach. The root is added afterwards only when attachToParent
    // is true, and a null parent in that case throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.layout_create_post, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCreatePostBinding bind(@NonNull View rootView) {
    // id holds the first view that could not be found, for the error message
    int id;
    // Lookup order is cancel, then send. If both are missing, the message names cancel_post.
    missingId: {
      id = R.id.cancel_post;
      TextView cancelPost = ViewBindings.findChildViewById(rootView, id);
      if (cancelPost == null) {
        break missingId;
      }

      id = R.id.send_post;
      TextView sendPost = ViewBindings.findChildViewById(rootView, id);
      if (sendPost == null) {
        break missingId;
      }

      return new LayoutCreatePostBinding((LinearLayout) rootView, cancelPost, sendPost);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
