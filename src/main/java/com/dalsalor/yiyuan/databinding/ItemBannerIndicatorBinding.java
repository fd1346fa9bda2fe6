/*
 * View binding for a banner indicator item: a RelativeLayout root with a selected and an
 * unselected indicator view. bind resolves both children by id, and inflate inflates without
 * attaching, optionally adds the root to the parent, then calls bind.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norteria.kapaiougdt00.R;

public final class ItemBannerIndicatorBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final View selectedIndicator;

  @NonNull
  public final View unselectedIndicator;

  public ItemBannerIndicatorBinding(@NonNull RelativeLayout rootView, @NonNull View selectedIndicator,
      @NonNull View unselectedIndicator) {
    this.rootView = rootView;
    this.selectedIndicator = selectedIndicator;
    this.unselectedIndicator = unselectedIndicator;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBannerIndicatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_banner_indicator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBannerIndicatorBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The selected indicator is looked up first, so if both views are absent the error names
      // this id.
      id = R.id.v_select;
      View selectedIndicator = ViewBindings.findChildViewById(rootView, id);
      if (selectedIndicator == null) {
        break missingId;
      }

      id = R.id.v_unselect;
      View unselectedIndicator = ViewBindings.findChildViewById(rootView, id);
      if (unselectedIndicator == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout; any other root type throws ClassCastException.
      return new ItemBannerIndicatorBinding((RelativeLayout) rootView, selectedIndicator, unselectedIndicator);
    }
    // The message uses the resource name of whichever id was looked up last, which is the one that
    // was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
