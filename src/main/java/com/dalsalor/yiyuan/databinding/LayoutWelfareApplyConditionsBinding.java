/*
 * Binds a welfare-application form layout whose root is a ConstraintLayout, giving typed access to
 * 31 child views plus one nested binding. The static bind method resolves every child by resource
 * ID, checking each in a fixed order, and only builds the object once all of them are present. Any
 * absent ID stops the process and throws with that ID's resource name. Once built, the object
 * holds fixed references, and getRoot exposes the layout root for attaching to a window or parent.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norteria.kapaiougdt00.R;

/**
 * Implements ViewBinding, so getRoot is the view a caller attaches. All other public fields are
 * final references to descendants of that root, fixed at construction.
 */
public final class LayoutWelfareApplyConditionsBinding implements ViewBinding {
  /**
   * This is the same object passed to bind, cast to ConstraintLayout, and it is what getRoot
   * returns.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout anchorLayoutBottom;

  @NonNull
  public final EditText customInputEdit;

  @NonNull
  public final EditText remarkInputEdit;

  @NonNull
  public final EditText roleInputEdit;

  @NonNull
  public final EditText serverInputEdit;

  /**
   * This is one of four ConstraintLayout Group helpers in this binding. Setting a group's
   * visibility applies to every view the group references, so whole form sections can be shown or
   * hidden with one call.
   */
  @NonNull
  public final Group customInputGroup;

  @NonNull
  public final Group imageGroup;

  @NonNull
  public final Group reachedTierGroup;

  @NonNull
  public final Group remarkGroup;

  @NonNull
  public final ImageView editRechargeTimeIcon;

  @NonNull
  public final FrameLayout layoutBackground;

  /**
   * This holds a nested binding for an included layout, not a view. Its own fields reach the
   * included children, and its root is the view found under layout_welfare_game.
   */
  @NonNull
  public final ItemWelfareDetailGameBinding welfareGameItem;

  @NonNull
  public final RecyclerView imageRecyclerView;

  @NonNull
  public final RecyclerView reachedTierRecyclerView;

  @NonNull
  public final TextView applyText;

  @NonNull
  public final TextView applyTipsText;

  @NonNull
  public final TextView customInputLimitText;

  @NonNull
  public final TextView customInputTitleText;

  @NonNull
  public final TextView imageSelectTipsText;

  @NonNull
  public final TextView imageSelectTitleText;

  /**
   * Declared as AppCompatTextView rather than TextView, so the generic lookup in bind must find a
   * view of that type under tv_reached_tier_title.
   */
  @NonNull
  public final AppCompatTextView reachedTierTitleText;

  @NonNull
  public final TextView rechargeTimeText;

  @NonNull
  public final TextView rechargeTimeTitleText;

  @NonNull
  public final TextView remarkTitleText;

  @NonNull
  public final TextView roleSelectText;

  @NonNull
  public final TextView roleTitleText;

  @NonNull
  public final TextView serverTitleText;

  @NonNull
  public final TextView subAccountText;

  @NonNull
  public final TextView subAccountChangeText;

  @NonNull
  public final TextView subAccountTitleText;

  @NonNull
  public final FrameLayout reachedTierView;

  public LayoutWelfareApplyConditionsBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout anchorLayoutBottom, @NonNull EditText customInputEdit,
      @NonNull EditText remarkInputEdit, @NonNull EditText roleInputEdit,
      @NonNull EditText serverInputEdit, @NonNull Group customInputGroup,
      @NonNull Group imageGroup, @NonNull Group reachedTierGroup, @NonNull Group remarkGroup,
      @NonNull ImageView editRechargeTimeIcon, @NonNull FrameLayout layoutBackground,
      @NonNull ItemWelfareDetailGameBinding welfareGameItem,
      @NonNull RecyclerView imageRecyclerView, @NonNull RecyclerView reachedTierRecyclerView,
      @NonNull TextView applyText, @NonNull TextView applyTipsText,
      @NonNull TextView customInputLimitText, @NonNull TextView customInputTitleText,
      @NonNull TextView imageSelectTipsText, @NonNull TextView imageSelectTitleText,
      @NonNull AppCompatTextView reachedTierTitleText, @NonNull TextView rechargeTimeText,
      @NonNull TextView rechargeTimeTitleText, @NonNull TextView remarkTitleText,
      @NonNull TextView roleSelectText, @NonNull TextView roleTitleText,
      @NonNull TextView serverTitleText, @NonNull TextView subAccountText,
      @NonNull TextView subAccountChangeText, @NonNull TextView subAccountTitleText,
      @NonNull FrameLayout reachedTierView) {
    this.rootView = rootView;
    this.anchorLayoutBottom = anchorLayoutBottom;
    this.customInputEdit = customInputEdit;
    this.remarkInputEdit = remarkInputEdit;
    this.roleInputEdit = roleInputEdit;
    this.serverInputEdit = serverInputEdit;
    this.customInputGroup = customInputGroup;
    this.imageGroup = imageGroup;
    this.reachedTierGroup = reachedTierGroup;
    this.remarkGroup = remarkGroup;
    this.editRechargeTimeIcon = editRechargeTimeIcon;
    this.layoutBackground = layoutBackground;
    this.welfareGameItem = welfareGameItem;
    this.imageRecyclerView = imageRecyclerView;
    this.reachedTierRecyclerView = reachedTierRecyclerView;
    this.applyText = applyText;
    this.applyTipsText = applyTipsText;
    this.customInputLimitText = customInputLimitText;
    this.customInputTitleText = customInputTitleText;
    this.imageSelectTipsText = imageSelectTipsText;
    this.imageSelectTitleText = imageSelectTitleText;
    this.reachedTierTitleText = reachedTierTitleText;
    this.rechargeTimeText = rechargeTimeText;
    this.rechargeTimeTitleText = rechargeTimeTitleText;
    this.remarkTitleText = remarkTitleText;
    this.roleSelectText = roleSelectText;
    this.roleTitleText = roleTitleText;
    this.serverTitleText = serverTitleText;
    this.subAccountText = subAccountText;
    this.subAccountChangeText = subAccountChangeText;
    this.subAccountTitleText = subAccountTitleText;
    this.reachedTierView = reachedTierView;
  }

  /**
   * Returns the root stored at construction. It never changes over the binding's lifetime.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutWelfareApplyConditionsBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // The labeled block lets any failed lookup jump straight to the error path after the block. At
    // that point id still holds the value that failed, so the message names the right view.
    missingId: {
      // Lookups run in this order, so when several views are missing, the first in this sequence
      // is the one reported. findChildViewById searches the descendants of rootView, not rootView
      // itself.
      id = R.id.anchor_layout_bottom;
      FrameLayout anchorLayoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (anchorLayoutBottom == null) {
        break missingId;
      }

      id = R.id.et_custom_input;
      EditText customInputEdit = ViewBindings.findChildViewById(rootView, id);
      if (customInputEdit == null) {
        break missingId;
      }

      id = R.id.et_remark_input;
      EditText remarkInputEdit = ViewBindings.findChildViewById(rootView, id);
      if (remarkInputEdit == null) {
        break missingId;
      }

      id = R.id.et_role_input;
      EditText roleInputEdit = ViewBindings.findChildViewById(rootView, id);
      if (roleInputEdit == null) {
        break missingId;
      }

      id = R.id.et_server_input;
      EditText serverInputEdit = ViewBindings.findChildViewById(rootView, id);
      if (serverInputEdit == null) {
        break missingId;
      }

      id = R.id.group_custom_input;
      Group customInputGroup = ViewBindings.findChildViewById(rootView, id);
      if (customInputGroup == null) {
        break missingId;
      }

      id = R.id.group_image;
      Group imageGroup = ViewBindings.findChildViewById(rootView, id);
      if (imageGroup == null) {
        break missingId;
      }

      id = R.id.group_reached_tier;
      Group reachedTierGroup = ViewBindings.findChildViewById(rootView, id);
      if (reachedTierGroup == null) {
        break missingId;
      }

      id = R.id.group_remark;
      Group remarkGroup = ViewBindings.findChildViewById(rootView, id);
      if (remarkGroup == null) {
        break missingId;
      }

      id = R.id.iv_edit_recharge_time;
      ImageView editRechargeTimeIcon = ViewBindings.findChildViewById(rootView, id);
      if (editRechargeTimeIcon == null) {
        break missingId;
      }

      id = R.id.layout_background;
      FrameLayout layoutBackground = ViewBindings.findChildViewById(rootView, id);
      if (layoutBackground == null) {
        break missingId;
      }

      id = R.id.layout_welfare_game;
      // The included layout is fetched as a plain View, because only its root is needed here. Its
      // children are resolved by the nested binding.
      View welfareGame = ViewBindings.findChildViewById(rootView, id);
      if (welfareGame == null) {
        break missingId;
      }
      // Wraps the included root so its children are reached through ItemWelfareDetailGameBinding
      // rather than as fields of this class.
      ItemWelfareDetailGameBinding binding_welfareGameItem = ItemWelfareDetailGameBinding.bind(welfareGame);

      id = R.id.rv_image;
      RecyclerView imageRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (imageRecyclerView == null) {
        break missingId;
      }

      id = R.id.rv_reached_tier;
      RecyclerView reachedTierRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (reachedTierRecyclerView == null) {
        break missingId;
      }

      id = R.id.tv_apply;
      TextView applyText = ViewBindings.findChildViewById(rootView, id);
      if (applyText == null) {
        break missingId;
      }

      id = R.id.tv_apply_tips;
      TextView applyTipsText = ViewBindings.findChildViewById(rootView, id);
      if (applyTipsText == null) {
        break missingId;
      }

      id = R.id.tv_custom_input_limit;
      TextView customInputLimitText = ViewBindings.findChildViewById(rootView, id);
      if (customInputLimitText == null) {
        break missingId;
      }

      id = R.id.tv_custom_input_title;
      TextView customInputTitleText = ViewBindings.findChildViewById(rootView, id);
      if (customInputTitleText == null) {
        break missingId;
      }

      id = R.id.tv_image_select_tips;
      TextView imageSelectTipsText = ViewBindings.findChildViewById(rootView, id);
      if (imageSelectTipsText == null) {
        break missingId;
      }

      id = R.id.tv_image_select_title;
      TextView imageSelectTitleText = ViewBindings.findChildViewById(rootView, id);
      if (imageSelectTitleText == null) {
        break missingId;
      }

      // A view that exists under this ID but is not an AppCompatTextView fails at this assignment.
      id = R.id.tv_reached_tier_title;
      AppCompatTextView reachedTierTitleText = ViewBindings.findChildViewById(rootView, id);
      if (reachedTierTitleText == null) {
        break missingId;
      }

      id = R.id.tv_recharge_time;
      TextView rechargeTimeText = ViewBindings.findChildViewById(rootView, id);
      if (rechargeTimeText == null) {
        break missingId;
      }

      id = R.id.tv_recharge_time_title;
      TextView rechargeTimeTitleText = ViewBindings.findChildViewById(rootView, id);
      if (rechargeTimeTitleText == null) {
        break missingId;
      }

      id = R.id.tv_remark_title;
      TextView remarkTitleText = ViewBindings.findChildViewById(rootView, id);
      if (remarkTitleText == null) {
        break missingId;
      }

      id = R.id.tv_role_select;
      TextView roleSelectText = ViewBindings.findChildViewById(rootView, id);
      if (roleSelectText == null) {
        break missingId;
      }

      id = R.id.tv_role_title;
      TextView roleTitleText = ViewBindings.findChildViewById(rootView, id);
      if (roleTitleText == null) {
        break missingId;
      }

      id = R.id.tv_server_title;
      TextView serverTitleText = ViewBindings.findChildViewById(rootView, id);
      if (serverTitleText == null) {
        break missingId;
      }

      id = R.id.tv_sub_account;
      TextView subAccountText = ViewBindings.findChildViewById(rootView, id);
      if (subAccountText == null) {
        break missingId;
      }

      id = R.id.tv_sub_account_change;
      TextView subAccountChangeText = ViewBindings.findChildViewById(rootView, id);
      if (subAccountChangeText == null) {
        break missingId;
      }

      id = R.id.tv_sub_account_title;
      TextView subAccountTitleText = ViewBindings.findChildViewById(rootView, id);
      if (subAccountTitleText == null) {
        break missingId;
      }

      // This is the last required view. Passing this check means every lookup succeeded.
      id = R.id.view_reached_tier;
      FrameLayout reachedTierView = ViewBindings.findChildViewById(rootView, id);
      if (reachedTierView == null) {
        break missingId;
      }

      // The root is cast only here, after all children are found. A root that is not a
      // ConstraintLayout therefore raises ClassCastException rather than the missing-view error.
      return new LayoutWelfareApplyConditionsBinding((ConstraintLayout) rootView,
          anchorLayoutBottom, customInputEdit, remarkInputEdit, roleInputEdit, serverInputEdit,
          customInputGroup, imageGroup, reachedTierGroup, remarkGroup, editRechargeTimeIcon,
          layoutBackground, binding_welfareGameItem, imageRecyclerView, reachedTierRecyclerView,
          applyText, applyTipsText, customInputLimitText, customInputTitleText, imageSelectTipsText,
          imageSelectTitleText, reachedTierTitleText, rechargeTimeText, rechargeTimeTitleText,
          remarkTitleText, roleSelectText, roleTitleText, serverTitleText, subAccountText,
          subAccountChangeText, subAccountTitleText, reachedTierView);
    }
    // getResourceName converts the numeric ID into its package:type/entry form. For example, a
    // missing anchor layout yields a name ending in id/anchor_layout_bottom, which is readable in
    // crash logs.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null means callers never receive a binding with absent
    // views.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
