/*
 * Binds four children of R.layout.item_module_content to final fields: title, recycler_view,
 * iv_icon and dot, where dot is a TextView. inflate creates the row and hands it to bind. bind
 * resolves each id in turn and either builds the holder or throws a NullPointerException naming
 * the missing id.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norteria.kapaiougdt00.R;

public final class ItemModuleContentBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView title;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView dot;

  public ItemModuleContentBinding(@NonNull LinearLayout rootView, @NonNull TextView title, @NonNull RecyclerView recyclerView, @NonNull ImageView ivIcon, @NonNull TextView dot) {
    this.rootView = rootView;
    this.title = title;
    this.recyclerView = recyclerView;
    this.ivIcon = ivIcon;
    this.dot = dot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemModuleContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent with attachToParent false gives the row the parent's layout parameters without
   * adding it. The explicit addView adds it only when attachToParent is true, and then parent must
   * not be null.
   */
  @NonNull
  public static ItemModuleContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_module_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemModuleContentBinding bind(@NonNull View rootView) {
    // The lookups run in declaration order and stop at the first null. Because id is overwritten
    // just before each lookup, the thrown message names the view that failed, not a later one.
    int id;
    missingId: {
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.dot;
      // findChildViewById is generic, so a dot view that exists but is not a TextView fails here
      // with a ClassCastException rather than the missing-view message.
      TextView dot = ViewBindings.findChildViewById(rootView, id);
      if (dot == null) {
        break missingId;
      }

      return new ItemModuleContentBinding((LinearLayout) rootView, title, recyclerView, ivIcon, dot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
