/*
 * View binding for R.layout.emoji_sys_model_list_layout that holds the root LinearLayout, a
 * TextView tvTabName and a RecyclerView rvEmoji. inflate builds the tree detached, optionally adds
 * it to a parent and calls bind. bind looks up tv_tab_name and then rv_emoji, and throws a
 * NullPointerException naming the first id it cannot find.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norteria.kapaiougdt00.R;

public final class EmojiSysModelListLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvTabName;

  @NonNull
  public final RecyclerView rvEmoji;

  /**
   * Public and unchecked; only bind verifies that the views exist.
   */
  public EmojiSysModelListLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView tvTabName, @NonNull RecyclerView rvEmoji) {
    this.rootView = rootView;
    this.tvTabName = tvTabName;
    this.rvEmoji = rvEmoji;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmojiSysModelListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is not attached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmojiSysModelListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the layout root for bind to search.
    View root = inflater.inflate(R.layout.emoji_sys_model_list_layout, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmojiSysModelListLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup assigns id first, so a break out of this block leaves id naming the missing
    // view.
    missingId: {
      id = R.id.tv_tab_name;
      TextView tvTabName = ViewBindings.findChildViewById(rootView, id);
      if (tvTabName == null) {
        break missingId;
      }

      id = R.id.rv_emoji;
      RecyclerView rvEmoji = ViewBindings.findChildViewById(rootView, id);
      if (rvEmoji == null) {
        break missingId;
      }

      // Requires the root to be a LinearLayout.
      return new EmojiSysModelListLayoutBinding((LinearLayout) rootView, tvTabName, rvEmoji);
    }
    // For example, if tv_tab_name resolves but rv_emoji does not, the message carries rv_emoji's
    // full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
