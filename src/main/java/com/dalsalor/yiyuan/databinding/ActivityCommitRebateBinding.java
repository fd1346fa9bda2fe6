/*
 * Ties the activity_commit_rebate layout to typed references for the views a caller needs. A
 * caller gets an instance through inflate, which inflates the layout and hands the root to bind.
 * bind looks up every required view by id and wraps the included layout_welfare_game view in its
 * own ItemWelfareDetailGameBinding; only then does it call the constructor, so every field is set
 * once and is never null. A view that cannot be found stops bind with a NullPointerException
 * naming the first missing id. The layout root must be a LinearLayout, because bind casts it
 * before construction.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalsalor.yiyuan.custom.TitleLayout;
import com.norteria.kapaiougdt00.R;

public final class ActivityCommitRebateBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot. bind fills it by casting the view it was
   * given, so a root of any other type fails with a ClassCastException before this field is ever
   * set.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView account;

  @NonNull
  public final TextView btnRebateCommit;

  @NonNull
  public final TextView change;

  @NonNull
  public final EditText etCustomInput;

  @NonNull
  public final EditText etGameRoleName;

  @NonNull
  public final EditText etGameService;

  @NonNull
  public final EditText etRemark;

  @NonNull
  public final TextView img;

  @NonNull
  public final ImageView ivEditTime;

  @NonNull
  public final ImageView ivOpenServerTime;

  @NonNull
  public final ImageView ivOpenServerTip;

  @NonNull
  public final LinearLayout layoutApplyContent;

  @NonNull
  public final LinearLayout layoutCustomInput;

  @NonNull
  public final ConstraintLayout layoutReachedTier;

  @NonNull
  public final LinearLayout layoutRebateTime;

  /**
   * Holds the binding of the included layout rather than the raw view found under
   * layout_welfare_game, so that layout's views are reached through this object.
   */
  @NonNull
  public final ItemWelfareDetailGameBinding layoutWelfareGame;

  @NonNull
  public final TextView llCheckError;

  @NonNull
  public final ConstraintLayout llContent;

  @NonNull
  public final LinearLayout llOpenServer;

  @NonNull
  public final TextView openServer;

  /**
   * Filled from an id in com.game.sdk.R instead of the app's R, so the matching view in this
   * layout must carry that resource's id.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView remark;

  @NonNull
  public final RelativeLayout rlImg;

  @NonNull
  public final LinearLayout rlRemark;

  @NonNull
  public final RecyclerView rvReachedTier;

  @NonNull
  public final ScrollView scrollview;

  @NonNull
  public final TitleLayout tlTitle;

  @NonNull
  public final TextView tvApplyTips;

  @NonNull
  public final TextView tvCustomInput;

  @NonNull
  public final TextView tvCustomInputLimit;

  @NonNull
  public final TextView tvGameAccountTips;

  @NonNull
  public final TextView tvGameRoleNameTips;

  @NonNull
  public final TextView tvGameServiceTips;

  @NonNull
  public final TextView tvOpenServer;

  @NonNull
  public final TextView tvOpenServerTip;

  @NonNull
  public final AppCompatTextView tvReachedTierTitle;

  @NonNull
  public final Space tvRebateMargin;

  @NonNull
  public final TextView tvRebateTime;

  @NonNull
  public final TextView tvSelectRole;

  @NonNull
  public final FrameLayout viewReachedTier;

  /**
   * Stores each reference as given, without checks. bind is the path that makes sure none is null,
   * so a direct caller takes on that duty. Arguments follow the field order, and many share a type
   * such as TextView, so a swapped pair would still compile and bind the wrong views.
   */
  public ActivityCommitRebateBinding(@NonNull LinearLayout rootView, @NonNull TextView account,
      @NonNull TextView btnRebateCommit, @NonNull TextView change,
      @NonNull EditText etCustomInput, @NonNull EditText etGameRoleName,
      @NonNull EditText etGameService, @NonNull EditText etRemark, @NonNull TextView img,
      @NonNull ImageView ivEditTime, @NonNull ImageView ivOpenServerTime,
      @NonNull ImageView ivOpenServerTip, @NonNull LinearLayout layoutApplyContent,
      @NonNull LinearLayout layoutCustomInput, @NonNull ConstraintLayout layoutReachedTier,
      @NonNull LinearLayout layoutRebateTime, @NonNull ItemWelfareDetailGameBinding layoutWelfareGame,
      @NonNull TextView llCheckError, @NonNull ConstraintLayout llContent,
      @NonNull LinearLayout llOpenServer, @NonNull TextView openServer,
      @NonNull RecyclerView recyclerView, @NonNull TextView remark, @NonNull RelativeLayout rlImg,
      @NonNull LinearLayout rlRemark, @NonNull RecyclerView rvReachedTier,
      @NonNull ScrollView scrollview, @NonNull TitleLayout tlTitle, @NonNull TextView tvApplyTips,
      @NonNull TextView tvCustomInput, @NonNull TextView tvCustomInputLimit,
      @NonNull TextView tvGameAccountTips, @NonNull TextView tvGameRoleNameTips,
      @NonNull TextView tvGameServiceTips, @NonNull TextView tvOpenServer,
      @NonNull TextView tvOpenServerTip, @NonNull AppCompatTextView tvReachedTierTitle,
      @NonNull Space tvRebateMargin, @NonNull TextView tvRebateTime, @NonNull TextView tvSelectRole,
      @NonNull FrameLayout viewReachedTier) {
    // Every field is final, so each view reference is fixed for the life of the binding.
    this.rootView = rootView;
    this.account = account;
    this.btnRebateCommit = btnRebateCommit;
    this.change = change;
    this.etCustomInput = etCustomInput;
    this.etGameRoleName = etGameRoleName;
    this.etGameService = etGameService;
    this.etRemark = etRemark;
    this.img = img;
    this.ivEditTime = ivEditTime;
    this.ivOpenServerTime = ivOpenServerTime;
    this.ivOpenServerTip = ivOpenServerTip;
    this.layoutApplyContent = layoutApplyContent;
    this.layoutCustomInput = layoutCustomInput;
    this.layoutReachedTier = layoutReachedTier;
    this.layoutRebateTime = layoutRebateTime;
    this.layoutWelfareGame = layoutWelfareGame;
    this.llCheckError = llCheckError;
    this.llContent = llContent;
    this.llOpenServer = llOpenServer;
    this.openServer = openServer;
    this.recyclerView = recyclerView;
    this.remark = remark;
    this.rlImg = rlImg;
    this.rlRemark = rlRemark;
    this.rvReachedTier = rvReachedTier;
    this.scrollview = scrollview;
    this.tlTitle = tlTitle;
    this.tvApplyTips = tvApplyTips;
    this.tvCustomInput = tvCustomInput;
    this.tvCustomInputLimit = tvCustomInputLimit;
    this.tvGameAccountTips = tvGameAccountTips;
    this.tvGameRoleNameTips = tvGameRoleNameTips;
    this.tvGameServiceTips = tvGameServiceTips;
    this.tvOpenServer = tvOpenServer;
    this.tvOpenServerTip = tvOpenServerTip;
    this.tvReachedTierTitle = tvReachedTierTitle;
    this.tvRebateMargin = tvRebateMargin;
    this.tvRebateTime = tvRebateTime;
    this.tvSelectRole = tvSelectRole;
    this.viewReachedTier = viewReachedTier;
  }

  /**
   * Satisfies ViewBinding by returning the same LinearLayout that bind received, so it can be
   * handed to a content view or added to a parent.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so layout parameters declared on the root are not
   * resolved against a parent, and the caller attaches the returned root itself.
   */
  @NonNull
  public static ActivityCommitRebateBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes parent null with attach false, the one combination that needs no parent.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates and binds in one step. When attachToParent is true, parent must not be null, since
   * addView is called on it directly.
   */
  @NonNull
  public static ActivityCommitRebateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false on every call so that inflate returns the layout's own root instead of parent,
    // which is what bind needs. A non-null parent still supplies the LayoutParams for that root.
    View root = inflater.inflate(R.layout.activity_commit_rebate, parent, false);
    // Attaching happens here, after inflation, because inflate was told not to attach.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves every field from an already inflated view tree, in field declaration order, and
   * either returns a complete binding or throws; it never returns a partial one.
   * ViewBindings.findChildViewById searches the descendants of rootView, so each id must sit below
   * the root. The lookup order decides which id is reported when several views are missing. For
   * example, with both change and et_remark absent, the error names change, because its lookup
   * comes first.
   */
  @NonNull
  public static ActivityCommitRebateBinding bind(@NonNull View rootView) {
    // Remembers the id of the view being looked up so a missing one can be reported.
    int id;
    // Labeled block: each failed lookup breaks out of it and skips the return. The code after the
    // block therefore runs only when a view is missing, and id then holds the id that failed.
    missingId: {
      // id is set before each lookup, never after, so at any break it names the view just searched
      // for.
      id = R.id.account;
      TextView account = ViewBindings.findChildViewById(rootView, R.id.account);
      if (account == null) {
        break missingId;
      }

      id = R.id.btn_rebate_commit;
      TextView btnRebateCommit = ViewBindings.findChildViewById(rootView, R.id.btn_rebate_commit);
      if (btnRebateCommit == null) {
        break missingId;
      }

      id = R.id.change;
      TextView change = ViewBindings.findChildViewById(rootView, R.id.change);
      if (change == null) {
        break missingId;
      }

      id = R.id.et_custom_input;
      EditText etCustomInput = ViewBindings.findChildViewById(rootView, R.id.et_custom_input);
      if (etCustomInput == null) {
        break missingId;
      }

      id = R.id.et_game_role_name;
      EditText etGameRoleName = ViewBindings.findChildViewById(rootView, R.id.et_game_role_name);
      if (etGameRoleName == null) {
        break missingId;
      }

      id = R.id.et_game_service;
      EditText etGameService = ViewBindings.findChildViewById(rootView, R.id.et_game_service);
      if (etGameService == null) {
        break missingId;
      }

      id = R.id.et_remark;
      EditText etRemark = ViewBindings.findChildViewById(rootView, R.id.et_remark);
      if (etRemark == null) {
        break missingId;
      }

      id = R.id.img;
      TextView img = ViewBindings.findChildViewById(rootView, R.id.img);
      if (img == null) {
        break missingId;
      }

      id = R.id.iv_edit_time;
      ImageView ivEditTime = ViewBindings.findChildViewById(rootView, R.id.iv_edit_time);
      if (ivEditTime == null) {
        break missingId;
      }

      id = R.id.iv_open_server_time;
      ImageView ivOpenServerTime = ViewBindings.findChildViewById(rootView, R.id.iv_open_server_time);
      if (ivOpenServerTime == null) {
        break missingId;
      }

      id = R.id.iv_open_server_tip;
      ImageView ivOpenServerTip = ViewBindings.findChildViewById(rootView, R.id.iv_open_server_tip);
      if (ivOpenServerTip == null) {
        break missingId;
      }

      id = R.id.layout_apply_content;
      LinearLayout layoutApplyContent = ViewBindings.findChildViewById(rootView, R.id.layout_apply_content);
      if (layoutApplyContent == null) {
        break missingId;
      }

      id = R.id.layout_custom_input;
      LinearLayout layoutCustomInput = ViewBindings.findChildViewById(rootView, R.id.layout_custom_input);
      if (layoutCustomInput == null) {
        break missingId;
      }

      id = R.id.layout_reached_tier;
      ConstraintLayout layoutReachedTier = ViewBindings.findChildViewById(rootView, R.id.layout_reached_tier);
      if (layoutReachedTier == null) {
        break missingId;
      }

      id = R.id.layout_rebate_time;
      LinearLayout layoutRebateTime = ViewBindings.findChildViewById(rootView, R.id.layout_rebate_time);
      if (layoutRebateTime == null) {
        break missingId;
      }

      id = R.id.layout_welfare_game;
      // Looked up as a plain View because the field stores a binding, not this view. A null here
      // breaks out like any other missing view, before the nested bind runs.
      View layoutWelfareGame = ViewBindings.findChildViewById(rootView, R.id.layout_welfare_game);
      if (layoutWelfareGame == null) {
        break missingId;
      }
      // The nested bind runs here, in the middle of the lookups, so any exception it throws
      // surfaces before the later views are searched and is not caught by this method.
      ItemWelfareDetailGameBinding binding_layoutWelfareGame = ItemWelfareDetailGameBinding.bind(layoutWelfareGame);

      id = R.id.ll_check_error;
      TextView llCheckError = ViewBindings.findChildViewById(rootView, R.id.ll_check_error);
      if (llCheckError == null) {
        break missingId;
      }

      id = R.id.ll_content;
      ConstraintLayout llContent = ViewBindings.findChildViewById(rootView, R.id.ll_content);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.ll_open_server;
      LinearLayout llOpenServer = ViewBindings.findChildViewById(rootView, R.id.ll_open_server);
      if (llOpenServer == null) {
        break missingId;
      }

      id = R.id.open_server;
      TextView openServer = ViewBindings.findChildViewById(rootView, R.id.open_server);
      if (openServer == null) {
        break missingId;
      }

      // Uses com.game.sdk.R for both the recorded id and the lookup, so a missing view here is
      // reported under that resource's name.
      id = com.game.sdk.R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, com.game.sdk.R.id.recyclerView);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.remark;
      TextView remark = ViewBindings.findChildViewById(rootView, R.id.remark);
      if (remark == null) {
        break missingId;
      }

      id = R.id.rl_img;
      RelativeLayout rlImg = ViewBindings.findChildViewById(rootView, R.id.rl_img);
      if (rlImg == null) {
        break missingId;
      }

      id = R.id.rl_remark;
      LinearLayout rlRemark = ViewBindings.findChildViewById(rootView, R.id.rl_remark);
      if (rlRemark == null) {
        break missingId;
      }

      id = R.id.rv_reached_tier;
      RecyclerView rvReachedTier = ViewBindings.findChildViewById(rootView, R.id.rv_reached_tier);
      if (rvReachedTier == null) {
        break missingId;
      }

      id = R.id.scrollview;
      ScrollView scrollview = ViewBindings.findChildViewById(rootView, R.id.scrollview);
      if (scrollview == null) {
        break missingId;
      }

      id = R.id.tl_title;
      TitleLayout tlTitle = ViewBindings.findChildViewById(rootView, R.id.tl_title);
      if (tlTitle == null) {
        break missingId;
      }

      id = R.id.tv_apply_tips;
      TextView tvApplyTips = ViewBindings.findChildViewById(rootView, R.id.tv_apply_tips);
      if (tvApplyTips == null) {
        break missingId;
      }

      id = R.id.tv_custom_input;
      TextView tvCustomInput = ViewBindings.findChildViewById(rootView, R.id.tv_custom_input);
      if (tvCustomInput == null) {
        break missingId;
      }

      id = R.id.tv_custom_input_limit;
      TextView tvCustomInputLimit = ViewBindings.findChildViewById(rootView, R.id.tv_custom_input_limit);
      if (tvCustomInputLimit == null) {
        break missingId;
      }

      id = R.id.tv_game_account_tips;
      TextView tvGameAccountTips = ViewBindings.findChildViewById(rootView, R.id.tv_game_account_tips);
      if (tvGameAccountTips == null) {
        break missingId;
      }

      id = R.id.tv_game_role_name_tips;
      TextView tvGameRoleNameTips = ViewBindings.findChildViewById(rootView, R.id.tv_game_role_name_tips);
      if (tvGameRoleNameTips == null) {
        break missingId;
      }

      id = R.id.tv_game_service_tips;
      TextView tvGameServiceTips = ViewBindings.findChildViewById(rootView, R.id.tv_game_service_tips);
      if (tvGameServiceTips == null) {
        break missingId;
      }

      id = R.id.tv_open_server;
      TextView tvOpenServer = ViewBindings.findChildViewById(rootView, R.id.tv_open_server);
      if (tvOpenServer == null) {
        break missingId;
      }

      id = R.id.tv_open_server_tip;
      TextView tvOpenServerTip = ViewBindings.findChildViewById(rootView, R.id.tv_open_server_tip);
      if (tvOpenServerTip == null) {
        break missingId;
      }

      id = R.id.tv_reached_tier_title;
      AppCompatTextView tvReachedTierTitle = ViewBindings.findChildViewById(rootView, R.id.tv_reached_tier_title);
      if (tvReachedTierTitle == null) {
        break missingId;
      }

      id = R.id.tv_rebate_margin;
      Space tvRebateMargin = ViewBindings.findChildViewById(rootView, R.id.tv_rebate_margin);
      if (tvRebateMargin == null) {
        break missingId;
      }

      id = R.id.tv_rebate_time;
      TextView tvRebateTime = ViewBindings.findChildViewById(rootView, R.id.tv_rebate_time);
      if (tvRebateTime == null) {
        break missingId;
      }

      id = R.id.tv_select_role;
      TextView tvSelectRole = ViewBindings.findChildViewById(rootView, R.id.tv_select_role);
      if (tvSelectRole == null) {
        break missingId;
      }

      id = R.id.view_reached_tier;
      FrameLayout viewReachedTier = ViewBindings.findChildViewById(rootView, R.id.view_reached_tier);
      if (viewReachedTier == null) {
        break missingId;
      }


      // Reached only when all lookups succeeded. The cast assumes the layout root is a
      // LinearLayout, matching the type of the rootView field.
      return new ActivityCommitRebateBinding((LinearLayout) rootView, account, btnRebateCommit,
          change, etCustomInput, etGameRoleName, etGameService, etRemark, img, ivEditTime,
          ivOpenServerTime, ivOpenServerTip, layoutApplyContent, layoutCustomInput,
          layoutReachedTier, layoutRebateTime, binding_layoutWelfareGame, llCheckError, llContent,
          llOpenServer, openServer, recyclerView, remark, rlImg, rlRemark, rvReachedTier, scrollview,
          tlTitle, tvApplyTips, tvCustomInput, tvCustomInputLimit, tvGameAccountTips,
          tvGameRoleNameTips, tvGameServiceTips, tvOpenServer, tvOpenServerTip, tvReachedTierTitle,
          tvRebateMargin, tvRebateTime, tvSelectRole, viewReachedTier);
    }
    // Turns the numeric id into its resource name in package:type/entry form. For example, a
    // missing change view yields a message ending in ":id/change".
    String missingId = rootView.getResources().getResourceName(id);
    // Reports the missing view by throwing rather than returning null, so callers never receive a
    // binding with unset fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
