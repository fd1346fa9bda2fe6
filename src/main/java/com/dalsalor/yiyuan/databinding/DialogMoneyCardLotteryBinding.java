/*
 * Holds typed references to the eleven child views of dialog_money_card_lottery plus its
 * LinearLayout root. The inflate methods create the view tree and pass its root to bind, which
 * looks up each child by id in a fixed order and either builds the instance or throws naming the
 * first id it could not find. Several references are typed as plain View, so callers get only View
 * methods on them unless they cast.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ViewFlipper;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norteria.kapaiougdt00.R;

public final class DialogMoneyCardLotteryBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView messageFlow;

  /**
   * A ViewFlipper, which shows one of its children at a time.
   */
  @NonNull
  public final ViewFlipper communityTopConfigLive;

  /**
   * Typed only as View, so binding checks no subclass; any view with this id is accepted.
   */
  @NonNull
  public final View signInfoResult;

  @NonNull
  public final TextView signConfigState;

  @NonNull
  public final TextView signFailedResult;

  @NonNull
  public final View selectedCommunityId;

  @NonNull
  public final View closeView;

  @NonNull
  public final ImageView objectFlow;

  @NonNull
  public final TextView objectState;

  @NonNull
  public final View circleAdminsLive;

  @NonNull
  public final View commentOrdersLive;

  /**
   * Every argument is stored as given; bind is the usual caller and only calls this once every
   * lookup has returned non-null.
   */
  public DialogMoneyCardLotteryBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView messageFlow, @NonNull ViewFlipper communityTopConfigLive, @NonNull View signInfoResult, @NonNull TextView signConfigState, @NonNull TextView signFailedResult, @NonNull View selectedCommunityId, @NonNull View closeView, @NonNull ImageView objectFlow, @NonNull TextView objectState, @NonNull View circleAdminsLive, @NonNull View commentOrdersLive) {
    this.rootView = rootView;
    this.messageFlow = messageFlow;
    this.communityTopConfigLive = communityTopConfigLive;
    this.signInfoResult = signInfoResult;
    this.signConfigState = signConfigState;
    this.signFailedResult = signFailedResult;
    this.selectedCommunityId = selectedCommunityId;
    this.closeView = closeView;
    this.objectFlow = objectFlow;
    this.objectState = objectState;
    this.circleAdminsLive = circleAdminsLive;
    this.commentOrdersLive = commentOrdersLive;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMoneyCardLotteryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to supply layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMoneyCardLotteryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false; attaching happens below, and attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.dialog_money_card_lottery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMoneyCardLotteryBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so when a lookup returns null and breaks out, id names
    // that missing view. For example, if message_flow and community_top_config_live are found but
    // sign_info_result is not, id equals R.id.sign_info_result and the message reports that name.
    missingId: {
      id = R.id.message_flow;
      RecyclerView messageFlow = ViewBindings.findChildViewById(rootView, id);
      if (messageFlow == null) {
        break missingId;
      }

      id = R.id.community_top_config_live;
      ViewFlipper communityTopConfigLive = ViewBindings.findChildViewById(rootView, id);
      if (communityTopConfigLive == null) {
        break missingId;
      }

      id = R.id.sign_info_result;
      View signInfoResult = ViewBindings.findChildViewById(rootView, id);
      if (signInfoResult == null) {
        break missingId;
      }

      id = R.id.sign_config_state;
      // Assigning to TextView inserts a cast, so a view with this id of another type fails with
      // ClassCastException rather than returning null.
      TextView signConfigState = ViewBindings.findChildViewById(rootView, id);
      if (signConfigState == null) {
        break missingId;
      }

      id = R.id.sign_failed_result;
      TextView signFailedResult = ViewBindings.findChildViewById(rootView, id);
      if (signFailedResult == null) {
        break missingId;
      }

      id = R.id.selected_community_id;
      View selectedCommunityId = ViewBindings.findChildViewById(rootView, id);
      if (selectedCommunityId == null) {
        break missingId;
      }

      id = R.id.close_view;
      View closeView = ViewBindings.findChildViewById(rootView, id);
      if (closeView == null) {
        break missingId;
      }

      id = R.id.object_flow;
      ImageView objectFlow = ViewBindings.findChildViewById(rootView, id);
      if (objectFlow == null) {
        break missingId;
      }

      id = R.id.object_state;
      TextView objectState = ViewBindings.findChildViewById(rootView, id);
      if (objectState == null) {
        break missingId;
      }

      id = R.id.circle_admins_live;
      View circleAdminsLive = ViewBindings.findChildViewById(rootView, id);
      if (circleAdminsLive == null) {
        break missingId;
      }

      id = R.id.comment_orders_live;
      View commentOrdersLive = ViewBindings.findChildViewById(rootView, id);
      if (commentOrdersLive == null) {
        break missingId;
      }

      // All eleven lookups succeeded; the root must be a LinearLayout for this cast.
      return new DialogMoneyCardLotteryBinding((LinearLayout) rootView, messageFlow, communityTopConfigLive, signInfoResult, signConfigState, signFailedResult, selectedCommunityId, closeView, objectFlow, objectState, circleAdminsLive, commentOrdersLive);
    }
    // getResourceName gives the package-qualified name for the id, which becomes part of the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
