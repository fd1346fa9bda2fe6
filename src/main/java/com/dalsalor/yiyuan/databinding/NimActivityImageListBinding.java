/*
 * Inflates the image list layout and checks that its two required children, a recycler view and a
 * title bar, exist. It then returns typed references to them together with the root linear layout.
 * Both inflate overloads end in bind, which looks up each child by id and throws as soon as one is
 * absent. getRoot returns the root the binding was built from.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalsalor.yiyuan.custom.TitleLayout;
import com.game.sdk.R;

public final class NimActivityImageListBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TitleLayout titleLayout;

  public NimActivityImageListBinding(@NonNull LinearLayout rootLayout,
      @NonNull RecyclerView rv, @NonNull TitleLayout titleLayout) {
    this.rootLayout = rootLayout;
    this.rv = rv;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static NimActivityImageListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NimActivityImageListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false even when attaching is requested. This lets the parent
    // supply layout parameters while the view is added explicitly below.
    View root = inflater.inflate(com.norteria.kapaiougdt00.R.layout.nim_activity_image_list, parent, false);
    // With this flag true and a null parent, addView fails, so callers that ask to attach must
    // pass a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NimActivityImageListBinding bind(@NonNull View rootView) {
    int id;
    // Updates id before each lookup, so breaking out of the block reports the first missing view.
    missingId: {
      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = com.norteria.kapaiougdt00.R.id.title_layout;
      TitleLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      // The layout root must be a LinearLayout, or this cast throws.
      return new NimActivityImageListBinding((LinearLayout) rootView, rv, titleLayout);
    }
    // Converts the failing id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
