/*
 * Wraps the act_commit_comment layout in typed references to its ConstraintLayout root and
 * twenty-two child views. A caller either inflates the layout through one of the inflate
 * overloads, which hand the new view tree to bind, or passes an already inflated tree straight to
 * bind. bind looks up every child by id in a fixed order and builds the binding only when all of
 * them are present. The first absent id stops the lookup and is reported by its resource name in a
 * NullPointerException. All fields are final and set once by the constructor, so a binding stays
 * tied to one view tree.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalsalor.yiyuan.custom.SourceView;
import com.norteria.kapaiougdt00.R;

/**
 * Every view field is non-null when the instance comes from bind, because bind constructs it only
 * after each lookup has succeeded.
 */
public final class ActCommitCommentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView backicon;

  @NonNull
  public final EditText etContent;

  /**
   * Filled from a lookup whose id comes from com.game.sdk.R rather than this module's R class.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RecyclerView rvCommitGuide;

  /**
   * Holds the SourceView registered under the id source_view; the field name does not match that
   * id.
   */
  @NonNull
  public final SourceView starRating;

  @NonNull
  public final RelativeLayout titleBackImgV;

  @NonNull
  public final TextView titleTitleTv;

  @NonNull
  public final TextView tvCommit;

  @NonNull
  public final TextView tvCommitGuideHint;

  @NonNull
  public final TextView tvDevice;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvSourceRule;

  @NonNull
  public final LinearLayout vgCheckDevice;

  @NonNull
  public final LinearLayout vgCheckDuration;

  @NonNull
  public final RecyclerView guideRecyclerView;

  @NonNull
  public final TextView sourceRuleText;

  @NonNull
  public final LinearLayout titleBackLayout;

  @NonNull
  public final TextView commitText;

  @NonNull
  public final TextView checkDurationLayout;

  @NonNull
  public final TextView checkDeviceLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView deviceText;

  /**
   * Only stores its arguments and does no lookups or checks, so calling it directly with views
   * from elsewhere bypasses the missing-view check in bind.
   */
  public ActCommitCommentBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView backicon,
      @NonNull EditText etContent, @NonNull RecyclerView recyclerView,
      @NonNull RecyclerView rvCommitGuide, @NonNull SourceView starRating,
      @NonNull RelativeLayout titleBackImgV, @NonNull TextView titleTitleTv,
      @NonNull TextView tvCommit, @NonNull TextView tvCommitGuideHint, @NonNull TextView tvDevice,
      @NonNull TextView tvHint, @NonNull TextView tvSourceRule,
      @NonNull LinearLayout vgCheckDevice, @NonNull LinearLayout vgCheckDuration, @NonNull RecyclerView guideRecyclerView, @NonNull TextView sourceRuleText, @NonNull LinearLayout titleBackLayout, @NonNull TextView commitText, @NonNull TextView checkDurationLayout, @NonNull TextView checkDeviceLayout, @NonNull TextView titleText, @NonNull TextView deviceText) {
    this.rootView = rootView;
    this.backicon = backicon;
    this.etContent = etContent;
    this.recyclerView = recyclerView;
    this.rvCommitGuide = rvCommitGuide;
    this.starRating = starRating;
    this.titleBackImgV = titleBackImgV;
    this.titleTitleTv = titleTitleTv;
    this.tvCommit = tvCommit;
    this.tvCommitGuideHint = tvCommitGuideHint;
    this.tvDevice = tvDevice;
    this.tvHint = tvHint;
    this.tvSourceRule = tvSourceRule;
    this.vgCheckDevice = vgCheckDevice;
    this.vgCheckDuration = vgCheckDuration;
    this.guideRecyclerView = guideRecyclerView;
    this.sourceRuleText = sourceRuleText;
    this.titleBackLayout = titleBackLayout;
    this.commitText = commitText;
    this.checkDurationLayout = checkDurationLayout;
    this.checkDeviceLayout = checkDeviceLayout;
    this.titleText = titleText;
    this.deviceText = deviceText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same ConstraintLayout that bind received and cast, the top of the inflated tree.
    return rootView;
  }

  @NonNull
  public static ActCommitCommentBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and attachToParent false, the root is inflated without a parent's layout
    // params and left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActCommitCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always uses attachToRoot false so the returned view is the layout's own root;
    // parent is still passed so its layout params apply. When attachToParent is true, parent must
    // be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.act_commit_comment, parent, false);
    if (attachToParent) {
      // Attaching after inflation keeps root as the object handed to bind, which needs the layout
      // root to cast and search.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActCommitCommentBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be reported by name
    int id;
    // Each step stores the id before searching, so after a break id names exactly the view that
    // was absent. Later lookups are never tried, and the order decides which id gets reported when
    // several views are missing.
    missingId: {
      id = R.id.backicon;
      ImageView backicon = ViewBindings.findChildViewById(rootView, id);
      if (backicon == null) {
        break missingId;
      }

      id = R.id.et_content;
      EditText etContent = ViewBindings.findChildViewById(rootView, id);
      if (etContent == null) {
        break missingId;
      }

      // The id comes from com.game.sdk.R, but the search still runs only under rootView like every
      // other lookup here.
      id = com.game.sdk.R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rv_commit_guide;
      RecyclerView rvCommitGuide = ViewBindings.findChildViewById(rootView, id);
      if (rvCommitGuide == null) {
        break missingId;
      }

      // Looked up under source_view and stored into the starRating field.
      id = R.id.source_view;
      SourceView starRating = ViewBindings.findChildViewById(rootView, id);
      if (starRating == null) {
        break missingId;
      }

      id = R.id.title_backImgV;
      RelativeLayout titleBackImgV = ViewBindings.findChildViewById(rootView, id);
      if (titleBackImgV == null) {
        break missingId;
      }

      id = R.id.title_titleTv;
      TextView titleTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTitleTv == null) {
        break missingId;
      }

      id = R.id.tv_commit;
      TextView tvCommit = ViewBindings.findChildViewById(rootView, id);
      if (tvCommit == null) {
        break missingId;
      }

      id = R.id.tv_commit_guide_hint;
      TextView tvCommitGuideHint = ViewBindings.findChildViewById(rootView, id);
      if (tvCommitGuideHint == null) {
        break missingId;
      }

      id = R.id.tv_device;
      TextView tvDevice = ViewBindings.findChildViewById(rootView, id);
      if (tvDevice == null) {
        break missingId;
      }

      id = R.id.tv_hint;
      TextView tvHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.tv_source_rule;
      TextView tvSourceRule = ViewBindings.findChildViewById(rootView, id);
      if (tvSourceRule == null) {
        break missingId;
      }

      id = R.id.vg_check_device;
      LinearLayout vgCheckDevice = ViewBindings.findChildViewById(rootView, id);
      if (vgCheckDevice == null) {
        break missingId;
      }

      id = R.id.vg_check_duration;
      LinearLayout vgCheckDuration = ViewBindings.findChildViewById(rootView, id);
      if (vgCheckDuration == null) {
        break missingId;
      }

      id = R.id.guide_recycler_view;
      RecyclerView guideRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (guideRecyclerView == null) {
        break missingId;
      }

      id = R.id.source_rule_text;
      TextView sourceRuleText = ViewBindings.findChildViewById(rootView, id);
      if (sourceRuleText == null) {
        break missingId;
      }

      id = R.id.title_back_layout;
      LinearLayout titleBackLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleBackLayout == null) {
        break missingId;
      }

      id = R.id.commit_text;
      TextView commitText = ViewBindings.findChildViewById(rootView, id);
      if (commitText == null) {
        break missingId;
      }

      id = R.id.check_duration_layout;
      TextView checkDurationLayout = ViewBindings.findChildViewById(rootView, id);
      if (checkDurationLayout == null) {
        break missingId;
      }

      id = R.id.check_device_layout;
      TextView checkDeviceLayout = ViewBindings.findChildViewById(rootView, id);
      if (checkDeviceLayout == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.device_text;
      TextView deviceText = ViewBindings.findChildViewById(rootView, id);
      if (deviceText == null) {
        break missingId;
      }

      // Reached only when all twenty-two lookups returned a view; the cast throws
      // ClassCastException if rootView is not a ConstraintLayout.
      return new ActCommitCommentBinding((ConstraintLayout) rootView, backicon, etContent,
          recyclerView, rvCommitGuide, starRating, titleBackImgV, titleTitleTv, tvCommit,
          tvCommitGuideHint, tvDevice, tvHint, tvSourceRule, vgCheckDevice, vgCheckDuration, guideRecyclerView, sourceRuleText, titleBackLayout, commitText, checkDurationLayout, checkDeviceLayout, titleText, deviceText);
    }
    // getResourceName turns the numeric id into its package:type/name form, so a layout lacking
    // tv_hint fails with a message naming that id rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
