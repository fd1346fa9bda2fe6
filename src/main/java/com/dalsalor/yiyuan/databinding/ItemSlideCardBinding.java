/*
 * Holds direct references to the title text and the ViewPager2 inside the slide card layout, which
 * are looked up by id without data binding.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.norteria.kapaiougdt00.R;

/**
 * View binding for the slide card item: a card root holding a title and a vp.
 */
public final class ItemSlideCardBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final ViewPager2 vp;

  public ItemSlideCardBinding(@NonNull CardView rootView, @NonNull TextView titleView,
      @NonNull ViewPager2 vp) {
    this.rootView = rootView;
    this.titleView = titleView;
    this.vp = vp;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSlideCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so parent only supplies layout params and the add is done by
    // hand. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.item_slide_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSlideCardBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up, so that on failure the message names the view that
    // was not found.
    int id;
    missingId: {
      id = R.id.tv_title;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.vp;
      ViewPager2 vp = ViewBindings.findChildViewById(rootView, id);
      if (vp == null) {
        break missingId;
      }

      // The root itself must be a CardView, otherwise this cast fails.
      return new ItemSlideCardBinding((CardView) rootView, titleView, vp);
    }
    // Reached only when a lookup returned null. getResourceName turns that id into its resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
