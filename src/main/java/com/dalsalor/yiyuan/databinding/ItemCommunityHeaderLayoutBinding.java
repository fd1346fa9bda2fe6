/*
 * Binds the views of the community header item layout. inflate produces the layout root without
 * attaching it, optionally adds it to a parent, and passes it to bind. bind looks up six child
 * views by id and wraps them, together with the root, in one holder with final fields. If the
 * layout lacks any of those ids, bind throws an exception naming the missing id, so a holder with
 * a null field is never returned.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalsalor.yiyuan.custom.LoadingView;
import com.norteria.kapaiougdt00.R;
import android.widget.LinearLayout;

public final class ItemCommunityHeaderLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView sortIcon;

  @NonNull
  public final LoadingView loadingView;

  @NonNull
  public final TextView sortName;

  @NonNull
  public final TextView titleName;

  /**
   * Typed as a plain View, so any widget under view_sort satisfies the lookup; only its id is
   * checked.
   */
  @NonNull
  public final View sortView;

  @NonNull
  public final LinearLayout sortLayout;

  public ItemCommunityHeaderLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView sortIcon, @NonNull LoadingView loadingView,
      @NonNull TextView sortName, @NonNull TextView titleName, @NonNull View sortView, @NonNull LinearLayout sortLayout) {
    this.rootView = rootView;
    this.sortIcon = sortIcon;
    this.loadingView = loadingView;
    this.sortName = sortName;
    this.titleName = titleName;
    this.sortView = sortView;
    this.sortLayout = sortLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCommunityHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false so that the returned view is the layout root and not the
    // parent; attaching is done by hand below. When attachToParent is true, parent must be
    // non-null, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.item_community_header_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommunityHeaderLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup records its id so a missing view can be reported by name below.
    missingId: {
      id = R.id.iv_sort;
      ImageView sortIcon = ViewBindings.findChildViewById(rootView, id);
      if (sortIcon == null) {
        break missingId;
      }

      id = R.id.loading_view;
      LoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.tv_sort_name;
      TextView sortName = ViewBindings.findChildViewById(rootView, id);
      if (sortName == null) {
        break missingId;
      }

      id = R.id.tv_title_name;
      TextView titleName = ViewBindings.findChildViewById(rootView, id);
      if (titleName == null) {
        break missingId;
      }

      id = R.id.view_sort;
      View sortView = ViewBindings.findChildViewById(rootView, id);
      if (sortView == null) {
        break missingId;
      }

      id = R.id.sort_layout;
      LinearLayout sortLayout = ViewBindings.findChildViewById(rootView, id);
      if (sortLayout == null) {
        break missingId;
      }

      // This line is reached only when all six lookups succeed. The cast requires the inflated
      // root to be a ConstraintLayout and throws ClassCastException for any other root type.
      return new ItemCommunityHeaderLayoutBinding((ConstraintLayout) rootView, sortIcon,
          loadingView, sortName, titleName, sortView, sortLayout);
    }
    // getResourceName turns the numeric id left by the failed lookup into its full resource name,
    // for example the entry for tv_sort_name when that view is absent, so the message says which
    // view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
