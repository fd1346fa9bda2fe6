/*
 * View binding for item_community_reply_floor_text_layout, whose one required child is the reply
 * count text view. inflate inflates detached, attaches the root if asked, and delegates to bind.
 * bind then checks for that view and throws if it is absent.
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

public final class ItemCommunityReplyFloorTextLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvReplyCount;

  /**
   * Stores the views as given; validation happens in bind.
   */
  public ItemCommunityReplyFloorTextLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView tvReplyCount) {
    this.rootView = rootView;
    this.tvReplyCount = tvReplyCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCommunityReplyFloorTextLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root has no container layout parameters until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommunityReplyFloorTextLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the layout root, not the parent, is returned for bind.
    View root = inflater.inflate(R.layout.item_community_reply_floor_text_layout, parent, false);
    // parent must be non-null when this is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommunityReplyFloorTextLayoutBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, a break can only mean tv_reply_count is missing.
    missingId: {
      id = R.id.tv_reply_count;
      TextView tvReplyCount = ViewBindings.findChildViewById(rootView, id);
      if (tvReplyCount == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout.
      return new ItemCommunityReplyFloorTextLayoutBinding((LinearLayout) rootView, tvReplyCount);
    }
    // getResourceName turns the numeric ID into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
