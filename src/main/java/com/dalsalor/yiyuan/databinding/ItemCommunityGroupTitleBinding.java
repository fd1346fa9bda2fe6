/*
 * View binding for a community group title row: a LinearLayout root holding one TextView found
 * under R.id.tv. inflate creates the root unattached and adds it to the parent only on request.
 * bind wraps the root once the text view is found.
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

public final class ItemCommunityGroupTitleBinding implements ViewBinding {

  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView titleView;

  public ItemCommunityGroupTitleBinding(@NonNull LinearLayout rootView,
      @NonNull TextView titleView) {
    this.rootView = rootView;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCommunityGroupTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation, so the returned view is the row root. With attachToParent
    // true, the parent must be non-null.
    View root = inflater.inflate(R.layout.item_community_group_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommunityGroupTitleBinding bind(@NonNull View rootView) {
    TextView titleView = ViewBindings.findChildViewById(rootView, R.id.tv);
    // A layout without R.id.tv fails here with a NullPointerException naming the resource, rather
    // than later when titleView is used.
    if (titleView == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.tv)));
    }

    // The cast assumes the root view is a LinearLayout.
    return new ItemCommunityGroupTitleBinding((LinearLayout) rootView, titleView);
  }
}
