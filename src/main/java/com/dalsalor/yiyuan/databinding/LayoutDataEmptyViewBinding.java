/*
 * Provides a view binding for the empty-data layout: a LinearLayout with an image and a tips text
 * view. inflate creates the view and calls bind, which returns the binding or throws, naming the
 * first missing child. Ids come from two R classes: the imported one supplies iv_empty, while the
 * layout and tv_tips use the fully qualified app R class.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qiyukf.unicorn.R;

public final class LayoutDataEmptyViewBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView emptyImage;

  @NonNull
  public final TextView tipsText;

  public LayoutDataEmptyViewBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView emptyImage, @NonNull TextView tipsText) {
    this.rootView = rootView;
    this.emptyImage = emptyImage;
    this.tipsText = tipsText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDataEmptyViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDataEmptyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is not asked to attach, so the root can be added below. A null parent with
    // attachToParent true throws NullPointerException at addView.
    View root = inflater.inflate(com.norteria.kapaiougdt00.R.layout.layout_data_empty_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDataEmptyViewBinding bind(@NonNull View rootView) {
    // id holds the first view that could not be found, for the error message
    int id;
    missingId: {
      // The image is looked up first, so if both children are missing the message names iv_empty.
      id = R.id.iv_empty;
      ImageView emptyImage = ViewBindings.findChildViewById(rootView, id);
      if (emptyImage == null) {
        break missingId;
      }

      id = com.norteria.kapaiougdt00.R.id.tv_tips;
      TextView tipsText = ViewBindings.findChildViewById(rootView, id);
      if (tipsText == null) {
        break missingId;
      }

      return new LayoutDataEmptyViewBinding((LinearLayout) rootView, emptyImage, tipsText);
    }
    // getResourceName resolves the id through rootView's resources to build a readable name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
