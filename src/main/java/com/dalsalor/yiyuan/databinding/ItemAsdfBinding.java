/*
 * View binding for an item with a RelativeLayout root holding eight required children (text
 * labels, images and layouts). bind looks up each child by id, in a fixed order, and builds the
 * binding only when all of them are found. inflate inflates without attaching, optionally adds the
 * view to the parent, then delegates to bind.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norteria.kapaiougdt00.R;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class ItemAsdfBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView big;

  @NonNull
  public final ImageView jb;

  @NonNull
  public final LinearLayout r;

  @NonNull
  public final TextView small;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView subtitleView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ImageView iconView;

  public ItemAsdfBinding(@NonNull RelativeLayout rootView, @NonNull TextView big,
      @NonNull ImageView jb, @NonNull LinearLayout r, @NonNull TextView small, @NonNull TextView titleView, @NonNull TextView subtitleView, @NonNull ConstraintLayout contentLayout, @NonNull ImageView iconView) {
    this.rootView = rootView;
    this.big = big;
    this.jb = jb;
    this.r = r;
    this.small = small;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.contentLayout = contentLayout;
    this.iconView = iconView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAsdfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching; the view is added by hand afterwards so
    // that bind always receives the inflated root.
    View root = inflater.inflate(R.layout.item_asdf, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAsdfBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes id before searching, so the break leaves id naming the first child that
    // is absent, e.g. a missing small view gives its id even when later views are also absent.
    missingId: {
      id = R.id.big;
      TextView big = ViewBindings.findChildViewById(rootView, id);
      if (big == null) {
        break missingId;
      }

      id = R.id.jb;
      ImageView jb = ViewBindings.findChildViewById(rootView, id);
      if (jb == null) {
        break missingId;
      }

      id = R.id.r;
      LinearLayout r = ViewBindings.findChildViewById(rootView, id);
      if (r == null) {
        break missingId;
      }

      id = R.id.small;
      TextView small = ViewBindings.findChildViewById(rootView, id);
      if (small == null) {
        break missingId;
      }

      id = R.id.title_view;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.subtitle_view;
      TextView subtitleView = ViewBindings.findChildViewById(rootView, id);
      if (subtitleView == null) {
        break missingId;
      }

      id = R.id.content_layout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.icon_view;
      ImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      // The root cast assumes a RelativeLayout root; any other type throws ClassCastException.
      return new ItemAsdfBinding((RelativeLayout) rootView, big, jb, r, small, titleView, subtitleView, contentLayout, iconView);
    }
    // A required child that cannot be found is reported as a NullPointerException whose message
    // carries the resource name of the missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
