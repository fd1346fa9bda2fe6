/*
 * Binds the layout dialog_community_reply_detail, whose root must be a RadiusCardView, to typed
 * references for its named children. inflate creates the view tree without attaching it,
 * optionally adds it to the parent, then hands it to bind. bind looks up seven children by id in a
 * fixed order and builds nested bindings for the two included layouts. It then either returns a
 * fully populated instance or throws a NullPointerException naming the first id it could not find.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalsalor.yiyuan.custom.card.RadiusCardView;
import com.norteria.kapaiougdt00.R;

public final class DialogCommunityReplyDetailBinding implements ViewBinding {
  @NonNull
  public final RadiusCardView rootView;

  @NonNull
  public final FrameLayout flFunctionalGroup;

  /**
   * Nested binding built by its own bind from the included layout's root, so that layout's
   * children are reached through it rather than through this class.
   */
  @NonNull
  public final LayoutCommunityFunctionalModuleBinding includeFunctionalModule;

  @NonNull
  public final ItemCommunityReplyFloorDetailLayoutBinding includeReplyDetailHeader;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RecyclerView rvReplyDetail;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView tvTitle;

  /**
   * Stores the references as given with no checks; bind is the path that verifies each one exists.
   */
  public DialogCommunityReplyDetailBinding(@NonNull RadiusCardView rootView,
      @NonNull FrameLayout flFunctionalGroup,
      @NonNull LayoutCommunityFunctionalModuleBinding includeFunctionalModule,
      @NonNull ItemCommunityReplyFloorDetailLayoutBinding includeReplyDetailHeader,
      @NonNull ImageView ivClose, @NonNull RecyclerView rvReplyDetail,
      @NonNull NestedScrollView scrollView, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.flFunctionalGroup = flFunctionalGroup;
    this.includeFunctionalModule = includeFunctionalModule;
    this.includeReplyDetailHeader = includeReplyDetailHeader;
    this.ivClose = ivClose;
    this.rvReplyDetail = rvReplyDetail;
    this.scrollView = scrollView;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RadiusCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCommunityReplyDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false still lets parent supply layout parameters while
    // returning the layout root itself; passing true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.dialog_community_reply_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCommunityReplyDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported.
    int id;
    // Any break leaves this block with id holding the failed lookup and skips the return, falling
    // through to the error path.
    missingId: {
      id = R.id.fl_functional_group;
      FrameLayout flFunctionalGroup = ViewBindings.findChildViewById(rootView, id);
      if (flFunctionalGroup == null) {
        break missingId;
      }

      id = R.id.include_functional_module;
      View includeFunctionalModule = ViewBindings.findChildViewById(rootView, id);
      if (includeFunctionalModule == null) {
        break missingId;
      }
      // The included layout is bound as soon as it is found, so a view missing inside it throws
      // from that bind before the later lookups here run.
      LayoutCommunityFunctionalModuleBinding binding_includeFunctionalModule = LayoutCommunityFunctionalModuleBinding.bind(includeFunctionalModule);

      id = R.id.include_reply_detail_header;
      View includeReplyDetailHeader = ViewBindings.findChildViewById(rootView, id);
      if (includeReplyDetailHeader == null) {
        break missingId;
      }
      ItemCommunityReplyFloorDetailLayoutBinding binding_includeReplyDetailHeader = ItemCommunityReplyFloorDetailLayoutBinding.bind(includeReplyDetailHeader);

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.rv_reply_detail;
      RecyclerView rvReplyDetail = ViewBindings.findChildViewById(rootView, id);
      if (rvReplyDetail == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a RadiusCardView.
      return new DialogCommunityReplyDetailBinding((RadiusCardView) rootView, flFunctionalGroup,
          binding_includeFunctionalModule, binding_includeReplyDetailHeader, ivClose, rvReplyDetail,
          scrollView, tvTitle);
    }
    // Turns the numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
