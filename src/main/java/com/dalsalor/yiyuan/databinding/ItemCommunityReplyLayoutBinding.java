/*
 * View binding for item_community_reply_layout. It gathers an included bottom-button layout, a
 * child reply list, the content text and a reply picture list. inflate inflates detached, attaches
 * the root if asked, and delegates to bind. bind looks up each view by ID in a fixed order and
 * throws, naming the first one not found. The included layout is wrapped in its own
 * CommunityReplyBottomButtonLayoutBinding before the remaining lookups run.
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

public final class ItemCommunityReplyLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * A nested binding, so callers reach the bottom buttons through its fields rather than a raw
   * view.
   */
  @NonNull
  public final CommunityReplyBottomButtonLayoutBinding includeBottom;

  /**
   * RecyclerView for child replies, separate from rvReplyPic, which holds the pictures.
   */
  @NonNull
  public final RecyclerView rvChildReply;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final RecyclerView rvReplyPic;

  public ItemCommunityReplyLayoutBinding(@NonNull LinearLayout rootView, @NonNull CommunityReplyBottomButtonLayoutBinding includeBottom, @NonNull RecyclerView rvChildReply, @NonNull TextView tvContent, @NonNull RecyclerView rvReplyPic) {
    this.rootView = rootView;
    this.includeBottom = includeBottom;
    this.rvChildReply = rvChildReply;
    this.tvContent = tvContent;
    this.rvReplyPic = rvReplyPic;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCommunityReplyLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root has no container layout parameters until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommunityReplyLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the layout root comes back for bind, while parent still
    // supplies layout parameters.
    View root = inflater.inflate(R.layout.item_community_reply_layout, parent, false);
    // parent must be non-null when this is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommunityReplyLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so a break leaves id naming the first view not found. Example: if
    // include_bottom and rv_child_reply exist but tv_content does not, the message names
    // tv_content.
    missingId: {
      id = R.id.include_bottom;
      View includeBottom = ViewBindings.findChildViewById(rootView, id);
      if (includeBottom == null) {
        break missingId;
      }
      // The included view is bound before rv_child_reply is checked, so an exception thrown by
      // that nested bind comes before any later missing ID is reported.
      CommunityReplyBottomButtonLayoutBinding binding_includeBottom = CommunityReplyBottomButtonLayoutBinding.bind(includeBottom);

      id = R.id.rv_child_reply;
      RecyclerView rvChildReply = ViewBindings.findChildViewById(rootView, id);
      if (rvChildReply == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.rv_reply_pic;
      RecyclerView rvReplyPic = ViewBindings.findChildViewById(rootView, id);
      if (rvReplyPic == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout.
      return new ItemCommunityReplyLayoutBinding((LinearLayout) rootView, binding_includeBottom, rvChildReply, tvContent, rvReplyPic);
    }
    // Reached only through a break; getResourceName turns the numeric ID into its resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
