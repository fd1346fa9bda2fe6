/*
 * Binds the act_complaints_report layout, whose LinearLayout root must contain one TitleLayout
 * child. The inflate overloads inflate the layout and pass it to bind. bind fails with a
 * NullPointerException naming the id when that child is missing.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalsalor.yiyuan.custom.TitleLayout;
import com.norteria.kapaiougdt00.R;

public final class ActComplaintsReportBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TitleLayout title;

  public ActComplaintsReportBinding(@NonNull LinearLayout rootView, @NonNull TitleLayout title) {
    this.rootView = rootView;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActComplaintsReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActComplaintsReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.act_complaints_report, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it after
    // inflation.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActComplaintsReportBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The id comes from androidx.media.R rather than this module's R class; the search still
      // runs only under rootView.
      id = androidx.media.R.id.title;
      TitleLayout title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // The cast requires the inflated root to be a LinearLayout.
      return new ActComplaintsReportBinding((LinearLayout) rootView, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
