/*
 * View binding for item_float_tip_banner, whose whole layout is one ImageView kept as rootView and
 * returned by getRoot. inflate builds the view without attaching it, adds it to parent only when
 * asked, and then wraps it through bind. bind rejects null and casts the view to ImageView.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.norteria.kapaiougdt00.R;

public final class ItemFloatTipBannerBinding implements ViewBinding {
  @NonNull
  public final ImageView rootView;

  public ItemFloatTipBannerBinding(@NonNull ImageView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFloatTipBannerBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the root gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFloatTipBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params from parent without
    // attaching; the explicit addView below does the attaching.
    View root = inflater.inflate(R.layout.item_float_tip_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFloatTipBannerBinding bind(@NonNull View rootView) {
    // Throws NullPointerException with the message rootView for a null view.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // The cast requires the given view to be the layout's ImageView root.
    return new ItemFloatTipBannerBinding((ImageView) rootView);
  }
}
