/*
 * Holds view references for the recent test item: a LinearLayout root, an included layout wrapped
 * in its own ItemOpentestLayoutBinding, and a time TextView. bind finds layout_opentest first,
 * builds the nested binding from it, then finds time_text. A missing child ends the labelled
 * block, and the recorded id names it in a NullPointerException.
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

public final class ItemRecentTestBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ItemOpentestLayoutBinding layoutOpentest;

  @NonNull
  public final TextView timeText;

  public ItemRecentTestBinding(@NonNull LinearLayout rootView, @NonNull ItemOpentestLayoutBinding layoutOpentest, @NonNull TextView timeText) {
    this.rootView = rootView;
    this.layoutOpentest = layoutOpentest;
    this.timeText = timeText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecentTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecentTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true needs a non-null parent, and parent still shapes layout parameters when
    // it is false.
    View root = inflater.inflate(R.layout.item_recent_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecentTestBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.layout_opentest;
      View layoutOpentest = ViewBindings.findChildViewById(rootView, id);
      if (layoutOpentest == null) {
        break missingId;
      }
      // The nested binding is built from the found child before time_text is looked up, so callers
      // reach the included views through layoutOpentest rather than through the root.
      ItemOpentestLayoutBinding binding_layoutOpentest = ItemOpentestLayoutBinding.bind(layoutOpentest);

      id = R.id.time_text;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      return new ItemRecentTestBinding((LinearLayout) rootView, binding_layoutOpentest, timeText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
