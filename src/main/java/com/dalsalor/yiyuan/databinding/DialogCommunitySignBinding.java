/*
 * Binds the layout dialog_community_sign, rooted at a ConstraintLayout, to typed references for
 * its Space anchors, visibility groups, images, containers, award list and texts. Both inflate
 * overloads build the tree unattached and pass it to bind, and the one-argument form uses no
 * parent at all. bind looks up twenty-three children by id in a fixed order, binds the included
 * title layout through its own bind and reuses the root itself as the content layout. It returns a
 * complete instance or throws a NullPointerException naming the first id not found.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalsalor.yiyuan.custom.RoundedDashView;
import com.norteria.kapaiougdt00.R;
import android.widget.LinearLayout;

public final class DialogCommunitySignBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * android.widget.Space instances, which take layout room but draw nothing; bind requires all
   * four to exist.
   */
  @NonNull
  public final Space anchorContentBottom;

  @NonNull
  public final Space anchorContentTop;

  @NonNull
  public final Space anchorDecoration;

  @NonNull
  public final Space anchorLargeAwardTop;

  /**
   * ConstraintLayout Group helpers, which apply visibility to the views they reference; they are
   * looked up like ordinary children.
   */
  @NonNull
  public final Group groupLargeAward;

  @NonNull
  public final Group groupReSign;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivDecorationCalendar;

  @NonNull
  public final ImageView ivDecorationLight;

  @NonNull
  public final ImageView ivLargeAward;

  @NonNull
  public final ImageView ivLargeAwardTips;

  @NonNull
  public final ImageView ivMoreSignAward;

  @NonNull
  public final ImageView ivSignTips;

  @NonNull
  public final FrameLayout layoutBackground;

  /**
   * Not looked up by id: bind assigns the root here, so changes made through it also affect
   * rootView.
   */
  @NonNull
  public final ConstraintLayout layoutContent;

  @NonNull
  public final FrameLayout layoutMoreSignAward;

  /**
   * Nested binding for the included layout with id layout_sign_title; the field name differs from
   * that id.
   */
  @NonNull
  public final LayoutCommunitySignTitleBinding signTitle;

  @NonNull
  public final RecyclerView rvAward;

  @NonNull
  public final TextView tvLargeAward;

  @NonNull
  public final TextView tvLargeAwardTips;

  @NonNull
  public final TextView tvLeakSign;

  @NonNull
  public final TextView tvMoreSignAward;

  @NonNull
  public final TextView tvReSign;

  @NonNull
  public final RoundedDashView viewLargeAwardLine;

  /**
   * Stores the references as given without checks; the argument order must stay in step with bind,
   * since many neighbouring parameters share a type and a swap would still compile.
   */
  public DialogCommunitySignBinding(@NonNull ConstraintLayout rootView,
      @NonNull Space anchorContentBottom, @NonNull Space anchorContentTop,
      @NonNull Space anchorDecoration, @NonNull Space anchorLargeAwardTop,
      @NonNull Group groupLargeAward, @NonNull Group groupReSign, @NonNull ImageView ivClose,
      @NonNull ImageView ivDecorationCalendar, @NonNull ImageView ivDecorationLight,
      @NonNull ImageView ivLargeAward, @NonNull ImageView ivLargeAwardTips,
      @NonNull ImageView ivMoreSignAward, @NonNull ImageView ivSignTips,
      @NonNull FrameLayout layoutBackground, @NonNull ConstraintLayout layoutContent,
      @NonNull FrameLayout layoutMoreSignAward,
      @NonNull LayoutCommunitySignTitleBinding signTitle, @NonNull RecyclerView rvAward,
      @NonNull TextView tvLargeAward, @NonNull TextView tvLargeAwardTips,
      @NonNull TextView tvLeakSign, @NonNull TextView tvMoreSignAward, @NonNull TextView tvReSign,
      @NonNull RoundedDashView viewLargeAwardLine) {
    this.rootView = rootView;
    this.anchorContentBottom = anchorContentBottom;
    this.anchorContentTop = anchorContentTop;
    this.anchorDecoration = anchorDecoration;
    this.anchorLargeAwardTop = anchorLargeAwardTop;
    this.groupLargeAward = groupLargeAward;
    this.groupReSign = groupReSign;
    this.ivClose = ivClose;
    this.ivDecorationCalendar = ivDecorationCalendar;
    this.ivDecorationLight = ivDecorationLight;
    this.ivLargeAward = ivLargeAward;
    this.ivLargeAwardTips = ivLargeAwardTips;
    this.ivMoreSignAward = ivMoreSignAward;
    this.ivSignTips = ivSignTips;
    this.layoutBackground = layoutBackground;
    this.layoutContent = layoutContent;
    this.layoutMoreSignAward = layoutMoreSignAward;
    this.signTitle = signTitle;
    this.rvAward = rvAward;
    this.tvLargeAward = tvLargeAward;
    this.tvLargeAwardTips = tvLargeAwardTips;
    this.tvLeakSign = tvLeakSign;
    this.tvMoreSignAward = tvMoreSignAward;
    this.tvReSign = tvReSign;
    this.viewLargeAwardLine = viewLargeAwardLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCommunitySignBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflated root gets no layout parameters from a container, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCommunitySignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout parameters; attaching happens separately below,
    // and true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.dialog_community_sign, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCommunitySignBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported.
    int id;
    // Every break exits with id set to the lookup that failed and skips the constructor call,
    // reaching the error path.
    missingId: {
      id = R.id.anchor_content_bottom;
      Space anchorContentBottom = ViewBindings.findChildViewById(rootView, id);
      if (anchorContentBottom == null) {
        break missingId;
      }

      id = R.id.anchor_content_top;
      Space anchorContentTop = ViewBindings.findChildViewById(rootView, id);
      if (anchorContentTop == null) {
        break missingId;
      }

      id = R.id.anchor_decoration;
      Space anchorDecoration = ViewBindings.findChildViewById(rootView, id);
      if (anchorDecoration == null) {
        break missingId;
      }

      id = R.id.anchor_large_award_top;
      Space anchorLargeAwardTop = ViewBindings.findChildViewById(rootView, id);
      if (anchorLargeAwardTop == null) {
        break missingId;
      }

      id = R.id.group_large_award;
      // findChildViewById is generic, so a view with this id but of another type fails here with
      // ClassCastException rather than returning null.
      Group groupLargeAward = ViewBindings.findChildViewById(rootView, id);
      if (groupLargeAward == null) {
        break missingId;
      }

      id = R.id.group_re_sign;
      Group groupReSign = ViewBindings.findChildViewById(rootView, id);
      if (groupReSign == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_decoration_calendar;
      ImageView ivDecorationCalendar = ViewBindings.findChildViewById(rootView, id);
      if (ivDecorationCalendar == null) {
        break missingId;
      }

      id = R.id.iv_decoration_light;
      ImageView ivDecorationLight = ViewBindings.findChildViewById(rootView, id);
      if (ivDecorationLight == null) {
        break missingId;
      }

      id = R.id.iv_large_award;
      ImageView ivLargeAward = ViewBindings.findChildViewById(rootView, id);
      if (ivLargeAward == null) {
        break missingId;
      }

      id = R.id.iv_large_award_tips;
      ImageView ivLargeAwardTips = ViewBindings.findChildViewById(rootView, id);
      if (ivLargeAwardTips == null) {
        break missingId;
      }

      id = R.id.iv_more_sign_award;
      ImageView ivMoreSignAward = ViewBindings.findChildViewById(rootView, id);
      if (ivMoreSignAward == null) {
        break missingId;
      }

      id = R.id.iv_sign_tips;
      ImageView ivSignTips = ViewBindings.findChildViewById(rootView, id);
      if (ivSignTips == null) {
        break missingId;
      }

      // Searched for like the other children, so layout_background must be a descendant of the
      // root; a root carrying this id would not be found.
      id = R.id.layout_background;
      FrameLayout layoutBackground = ViewBindings.findChildViewById(rootView, id);
      if (layoutBackground == null) {
        break missingId;
      }

      // The root is reused as the content layout with no lookup, so this step cannot break out;
      // the cast throws ClassCastException if the root is not a ConstraintLayout.
      ConstraintLayout layoutContent = (ConstraintLayout) rootView;

      id = R.id.layout_more_sign_award;
      FrameLayout layoutMoreSignAward = ViewBindings.findChildViewById(rootView, id);
      if (layoutMoreSignAward == null) {
        break missingId;
      }

      // The included title is found by layout_sign_title and bound at once, so a view missing
      // inside it throws from that nested bind before rv_award is checked.
      id = R.id.layout_sign_title;
      View signTitle = ViewBindings.findChildViewById(rootView, id);
      if (signTitle == null) {
        break missingId;
      }
      LayoutCommunitySignTitleBinding binding_layoutSignTitle = LayoutCommunitySignTitleBinding.bind(signTitle);

      id = R.id.rv_award;
      // Only existence and type are checked; no adapter or layout manager is set here.
      RecyclerView rvAward = ViewBindings.findChildViewById(rootView, id);
      if (rvAward == null) {
        break missingId;
      }

      id = R.id.tv_large_award;
      TextView tvLargeAward = ViewBindings.findChildViewById(rootView, id);
      if (tvLargeAward == null) {
        break missingId;
      }

      id = R.id.tv_large_award_tips;
      TextView tvLargeAwardTips = ViewBindings.findChildViewById(rootView, id);
      if (tvLargeAwardTips == null) {
        break missingId;
      }

      id = R.id.tv_leak_sign;
      TextView tvLeakSign = ViewBindings.findChildViewById(rootView, id);
      if (tvLeakSign == null) {
        break missingId;
      }

      id = R.id.tv_more_sign_award;
      TextView tvMoreSignAward = ViewBindings.findChildViewById(rootView, id);
      if (tvMoreSignAward == null) {
        break missingId;
      }

      id = R.id.tv_re_sign;
      TextView tvReSign = ViewBindings.findChildViewById(rootView, id);
      if (tvReSign == null) {
        break missingId;
      }

      id = R.id.view_large_award_line;
      RoundedDashView viewLargeAwardLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLargeAwardLine == null) {
        break missingId;
      }


      // Reached only after all twenty-three lookups succeed; the root is passed twice, as rootView
      // and as layoutContent.
      return new DialogCommunitySignBinding((ConstraintLayout) rootView, anchorContentBottom,
          anchorContentTop, anchorDecoration, anchorLargeAwardTop, groupLargeAward, groupReSign,
          ivClose, ivDecorationCalendar, ivDecorationLight, ivLargeAward, ivLargeAwardTips,
          ivMoreSignAward, ivSignTips, layoutBackground, layoutContent, layoutMoreSignAward,
          binding_layoutSignTitle, rvAward, tvLargeAward, tvLargeAwardTips, tvLeakSign,
          tvMoreSignAward, tvReSign, viewLargeAwardLine);
    }
    // Reports the first missing id by its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
