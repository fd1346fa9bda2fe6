/*
 * View binding for item_community_reply_floor_layout, holding its content text view and its reply
 * picture RecyclerView. inflate inflates detached, attaches the root to the parent if asked, and
 * passes it to bind. bind finds both views by ID and either builds the binding or throws, naming
 * the first missing view.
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

public final class ItemCommunityReplyFloorLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final RecyclerView rvReplyFloorPic;

  /**
   * Only stores the views; the ID lookups and null checks happen in bind.
   */
  public ItemCommunityReplyFloorLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView tvContent, @NonNull RecyclerView rvReplyFloorPic) {
    this.rootView = rootView;
    this.tvContent = tvContent;
    this.rvReplyFloorPic = rvReplyFloorPic;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCommunityReplyFloorLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root has no container layout parameters until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommunityReplyFloorLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the layout's own root comes back for bind, while parent still
    // supplies layout parameters.
    View root = inflater.inflate(R.layout.item_community_reply_floor_layout, parent, false);
    // parent must be non-null when this is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommunityReplyFloorLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so the exception reports the view that failed. Example: a
    // missing rv_reply_floor_pic leaves id at R.id.rv_reply_floor_pic.
    missingId: {
      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.rv_reply_floor_pic;
      RecyclerView rvReplyFloorPic = ViewBindings.findChildViewById(rootView, id);
      if (rvReplyFloorPic == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout.
      return new ItemCommunityReplyFloorLayoutBinding((LinearLayout) rootView, tvContent, rvReplyFloorPic);
    }
    // Reached only through a break; getResourceName turns the numeric ID into its resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
