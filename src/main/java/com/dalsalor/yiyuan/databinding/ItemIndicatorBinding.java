/*
 * View binding for an indicator item: a RelativeLayout root holding a selected and an unselected
 * marker view. inflate always inflates detached and adds the root itself when asked. bind looks up
 * both children by ID and reports the first missing one by its resource name.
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

public final class ItemIndicatorBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final View vSelect;

  @NonNull
  public final View vUnselect;

  public ItemIndicatorBinding(@NonNull RelativeLayout rootView, @NonNull View vSelect,
      @NonNull View vUnselect) {
    this.rootView = rootView;
    this.vSelect = vSelect;
    this.vUnselect = vUnselect;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemIndicatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false returns the inflated root rather than the parent, so
    // bind receives the layout's own root. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_indicator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemIndicatorBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets each failed lookup jump to one shared error path, with id still
    // holding the ID that was not found.
    missingId: {
      id = R.id.v_select;
      View vSelect = ViewBindings.findChildViewById(rootView, id);
      if (vSelect == null) {
        break missingId;
      }

      id = R.id.v_unselect;
      View vUnselect = ViewBindings.findChildViewById(rootView, id);
      if (vUnselect == null) {
        break missingId;
      }

      // rootView is cast without a check, so a root that is not a RelativeLayout throws
      // ClassCastException.
      return new ItemIndicatorBinding((RelativeLayout) rootView, vSelect, vUnselect);
    }
    // Reached only when a lookup returned null. For example, a missing v_unselect produces an
    // exception message ending in that view's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
