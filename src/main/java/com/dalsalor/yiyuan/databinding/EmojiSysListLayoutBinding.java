/*
 * View binding for R.layout.emoji_sys_list_layout, with a root LinearLayout that holds one
 * RecyclerView. inflate builds the tree detached, optionally adds it to a parent and calls bind.
 * bind rejects a null root, finds the RecyclerView by id and throws a NullPointerException naming
 * that id if the view is absent.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norteria.kapaiougdt00.R;

public final class EmojiSysListLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Stores the views as given; only bind verifies them.
   */
  public EmojiSysListLayoutBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmojiSysListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmojiSysListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the layout root, which bind then searches.
    View root = inflater.inflate(R.layout.emoji_sys_list_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmojiSysListLayoutBinding bind(@NonNull View rootView) {
    // Fails here with the message "rootView" before any lookup or resource access.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // With a single required view, one direct check is used instead of a labeled block.
    int id = R.id.recyclerView;
    RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
    if (recyclerView == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // Requires the root to be a LinearLayout.
    return new EmojiSysListLayoutBinding((LinearLayout) rootView, recyclerView);
  }
}
