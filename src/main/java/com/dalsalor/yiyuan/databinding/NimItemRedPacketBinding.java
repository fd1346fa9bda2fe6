/*
 * Holds direct references to the views of the nim_item_red_packet layout: a LinearLayout root, a
 * status text and status view, an appoint block and a red packet block, each block with its own
 * text and icon. inflate always inflates detached, optionally adds the result to the parent, then
 * hands the root to bind. bind looks up each child by id and builds the holder only if all nine
 * are found.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norteria.kapaiougdt00.R;

public final class NimItemRedPacketBinding implements ViewBinding {
  /**
   * The layout root, returned unchanged by getRoot.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final View layoutStatus;

  @NonNull
  public final ConstraintLayout clAppoint;

  @NonNull
  public final ConstraintLayout clRedPacket;

  @NonNull
  public final TextView tvAppointContent;

  @NonNull
  public final ImageView ivAppointIcon;

  @NonNull
  public final TextView tvRedPackName;

  @NonNull
  public final TextView tvRedPackCondition;

  @NonNull
  public final ImageView ivRedPackIcon;

  public NimItemRedPacketBinding(@NonNull LinearLayout rootView, @NonNull TextView tvStatus, @NonNull View layoutStatus, @NonNull ConstraintLayout clAppoint, @NonNull ConstraintLayout clRedPacket, @NonNull TextView tvAppointContent, @NonNull ImageView ivAppointIcon, @NonNull TextView tvRedPackName, @NonNull TextView tvRedPackCondition, @NonNull ImageView ivRedPackIcon) {
    this.rootView = rootView;
    this.tvStatus = tvStatus;
    this.layoutStatus = layoutStatus;
    this.clAppoint = clAppoint;
    this.clRedPacket = clRedPacket;
    this.tvAppointContent = tvAppointContent;
    this.ivAppointIcon = ivAppointIcon;
    this.tvRedPackName = tvRedPackName;
    this.tvRedPackCondition = tvRedPackCondition;
    this.ivRedPackIcon = ivRedPackIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NimItemRedPacketBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NimItemRedPacketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false keeps the returned view as the layout's own root rather
    // than parent, which bind needs. parent still supplies the layout params for that root.
    View root = inflater.inflate(R.layout.nim_item_red_packet, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NimItemRedPacketBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error path while id still
    // holds the id that failed. Lookups run in field order, so the first missing view is the one
    // reported. For example, if tv_status is found but layout_status is not, the block exits at
    // layout_status and the exception names that resource.
    missingId: {
      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.layout_status;
      View layoutStatus = ViewBindings.findChildViewById(rootView, id);
      if (layoutStatus == null) {
        break missingId;
      }

      id = R.id.cl_appoint;
      ConstraintLayout clAppoint = ViewBindings.findChildViewById(rootView, id);
      if (clAppoint == null) {
        break missingId;
      }

      id = R.id.cl_red_packet;
      ConstraintLayout clRedPacket = ViewBindings.findChildViewById(rootView, id);
      if (clRedPacket == null) {
        break missingId;
      }

      id = R.id.tv_appoint_content;
      TextView tvAppointContent = ViewBindings.findChildViewById(rootView, id);
      if (tvAppointContent == null) {
        break missingId;
      }

      id = R.id.iv_appoint_icon;
      ImageView ivAppointIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivAppointIcon == null) {
        break missingId;
      }

      id = R.id.tv_red_pack_name;
      TextView tvRedPackName = ViewBindings.findChildViewById(rootView, id);
      if (tvRedPackName == null) {
        break missingId;
      }

      id = R.id.tv_red_pack_condition;
      TextView tvRedPackCondition = ViewBindings.findChildViewById(rootView, id);
      if (tvRedPackCondition == null) {
        break missingId;
      }

      id = R.id.iv_red_pack_icon;
      ImageView ivRedPackIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivRedPackIcon == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeed. The cast requires the root passed in to be a
      // LinearLayout, or a ClassCastException is thrown.
      return new NimItemRedPacketBinding((LinearLayout) rootView, tvStatus, layoutStatus, clAppoint, clRedPacket, tvAppointContent, ivAppointIcon, tvRedPackName, tvRedPackCondition, ivRedPackIcon);
    }
    // getResourceName turns the numeric id into its package:type/name form, so the message says
    // which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
