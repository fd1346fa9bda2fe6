/*
 * Provides a view binding for a sign-title layout: a ConstraintLayout root holding header, content
 * and footer text views. bind looks each child up by id and either returns a binding that holds
 * all four views or throws.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norteria.kapaiougdt00.R;

public final class LayoutCommunitySignTitleBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView contentView;

  @NonNull
  public final TextView footerView;

  @NonNull
  public final TextView headerView;

  public LayoutCommunitySignTitleBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView contentView, @NonNull TextView footerView, @NonNull TextView headerView) {
    this.rootView = rootView;
    this.contentView = contentView;
    this.footerView = footerView;
    this.headerView = headerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCommunitySignTitleBinding bind(@NonNull View rootView) {
    // id holds the first view that could not be found, for the error message
    int id;
    // A failed lookup breaks out of this labeled block with id still naming the view it tried.
    // Lookups run content, footer, header, so only the first missing view is reported.
    missingId: {
      id = R.id.tv_sign_title_content;
      TextView contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.tv_sign_title_footer;
      TextView footerView = ViewBindings.findChildViewById(rootView, id);
      if (footerView == null) {
        break missingId;
      }

      id = R.id.tv_sign_title_header;
      TextView headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }

      // The cast needs the given root to be a ConstraintLayout. Any other view type raises
      // ClassCastException.
      return new LayoutCommunitySignTitleBinding((ConstraintLayout) rootView, contentView,
          footerView, headerView);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
