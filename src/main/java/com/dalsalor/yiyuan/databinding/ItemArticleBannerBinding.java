/*
 * Holds direct references to the four views of the item_article_banner layout: the LinearLayout
 * root, a ViewPager, a FrameLayout and a RecyclerView. Callers either inflate the layout, which
 * then calls bind, or pass an already inflated root straight to bind. bind looks up each child by
 * id once and fails fast with a NullPointerException naming the first id it cannot find. The
 * object keeps no other state, so it is valid only for the view tree it was built from.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.norteria.kapaiougdt00.R;

public final class ItemArticleBannerBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ViewPager viewPager;

  @NonNull
  public final FrameLayout flI;

  @NonNull
  public final RecyclerView rvI;

  public ItemArticleBannerBinding(@NonNull LinearLayout rootView, @NonNull ViewPager viewPager, @NonNull FrameLayout flI, @NonNull RecyclerView rvI) {
    this.rootView = rootView;
    this.viewPager = viewPager;
    this.flI = flI;
    this.rvI = rvI;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemArticleBannerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no LayoutParams from a container; use the three-argument form
    // when the view will go into a list or layout.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemArticleBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false to the inflater even when attaching, so parent only supplies the root's
    // LayoutParams and the add happens below; parent must be non-null when attachToParent is true,
    // or addView throws.
    View root = inflater.inflate(R.layout.item_article_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemArticleBannerBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so when a lookup returns null and breaks out of the block it
    // still holds that view's id for the message; e.g. if view_pager and fl_i exist but rv_i does
    // not, the message names rv_i.
    missingId: {
      id = R.id.view_pager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.fl_i;
      FrameLayout flI = ViewBindings.findChildViewById(rootView, id);
      if (flI == null) {
        break missingId;
      }

      id = R.id.rv_i;
      RecyclerView rvI = ViewBindings.findChildViewById(rootView, id);
      if (rvI == null) {
        break missingId;
      }

      // The cast needs the root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ItemArticleBannerBinding((LinearLayout) rootView, viewPager, flI, rvI);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
