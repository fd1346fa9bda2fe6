/*
 * View binding for a community group member row: a LinearLayout root with an avatar image, a hot
 * count text and a name text. bind looks up the three children in a fixed order and builds the
 * binding only when all three are present. Otherwise it reports the first one missing.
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

import com.google.android.material.imageview.ShapeableImageView;
import com.norteria.kapaiougdt00.R;

public final class ItemCommunityGroupMemberBinding implements ViewBinding {

  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ShapeableImageView avatarView;

  @NonNull
  public final TextView hotView;

  @NonNull
  public final TextView nameView;

  public ItemCommunityGroupMemberBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeableImageView avatarView, @NonNull TextView hotView,
      @NonNull TextView nameView) {
    this.rootView = rootView;
    this.avatarView = avatarView;
    this.hotView = hotView;
    this.nameView = nameView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCommunityGroupMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached so bind receives the row root. A true attachToParent
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.item_community_group_member, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommunityGroupMemberBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup records its id and breaks out of this labeled block, skipping the
    // constructor and reaching the throw below. Example: if tv_hot is absent, iv is found first,
    // then id becomes R.id.tv_hot, and the message names that resource even when tv_name is also
    // missing.
    missingId: {
      // The avatar sits under the id iv, and the assignment assumes that view is a
      // ShapeableImageView.
      ShapeableImageView avatarView = ViewBindings.findChildViewById(rootView, R.id.iv);
      if (avatarView == null) {
        id = R.id.iv;
        break missingId;
      }

      TextView hotView = ViewBindings.findChildViewById(rootView, R.id.tv_hot);
      if (hotView == null) {
        id = R.id.tv_hot;
        break missingId;
      }

      TextView nameView = ViewBindings.findChildViewById(rootView, R.id.tv_name);
      if (nameView == null) {
        id = R.id.tv_name;
        break missingId;
      }

      return new ItemCommunityGroupMemberBinding((LinearLayout) rootView, avatarView, hotView,
          nameView);
    }
    // Reached only through a break. getResourceName turns the recorded id into its full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
