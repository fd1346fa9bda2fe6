/*
 * View binding for the community detail item: a LinearLayout root holding a ViewPager2. inflate
 * never attaches during inflation and adds the root to the parent only when asked. bind then looks
 * up the pager by id and fails at once if the layout lacks it.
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
import androidx.viewpager2.widget.ViewPager2;

import com.norteria.kapaiougdt00.R;

public final class ItemCommunityDetailBinding implements ViewBinding {

  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ViewPager2 contentPager;

  public ItemCommunityDetailBinding(@NonNull LinearLayout rootView,
      @NonNull ViewPager2 contentPager) {
    this.rootView = rootView;
    this.contentPager = contentPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCommunityDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root itself rather than the parent,
    // which bind needs. A true attachToParent then requires a non-null parent.
    View root = inflater.inflate(R.layout.item_community_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommunityDetailBinding bind(@NonNull View rootView) {
    // The pager is looked up under R.id.vp. If that view is missing, a NullPointerException naming
    // the resource is thrown.
    ViewPager2 contentPager = ViewBindings.findChildViewById(rootView, R.id.vp);
    if (contentPager == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.vp)));
    }

    // The cast assumes the layout root is a LinearLayout; any other root type fails with
    // ClassCastException.
    return new ItemCommunityDetailBinding((LinearLayout) rootView, contentPager);
  }
}
