/*
 * Binds the reward dialog layout, rooted at a RadiusCardView, to typed references for an input
 * field, a loading view, a list and four text views. inflate builds the tree unattached,
 * optionally adds it to the parent and passes it to bind. bind looks up all seven children by id
 * in order and either constructs the binding or throws a NullPointerException naming the first
 * missing id.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalsalor.yiyuan.custom.LoadingView;
import com.dalsalor.yiyuan.custom.card.RadiusCardView;
import com.norteria.kapaiougdt00.R;

public final class DialogCommunityRewardLayoutBinding implements ViewBinding {
  @NonNull
  public final RadiusCardView rootView;

  @NonNull
  public final AppCompatEditText editInput;

  @NonNull
  public final LoadingView loadingView;

  @NonNull
  public final RecyclerView rvReward;

  @NonNull
  public final TextView tvRewardHelper;

  @NonNull
  public final TextView tvRewardNum;

  @NonNull
  public final TextView tvSubmit;

  @NonNull
  public final TextView tvTitle;

  /**
   * Takes views already checked by bind; calling it directly skips those checks.
   */
  public DialogCommunityRewardLayoutBinding(@NonNull RadiusCardView rootView,
      @NonNull AppCompatEditText editInput, @NonNull LoadingView loadingView,
      @NonNull RecyclerView rvReward, @NonNull TextView tvRewardHelper,
      @NonNull TextView tvRewardNum, @NonNull TextView tvSubmit, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.editInput = editInput;
    this.loadingView = loadingView;
    this.rvReward = rvReward;
    this.tvRewardHelper = tvRewardHelper;
    this.tvRewardNum = tvRewardNum;
    this.tvSubmit = tvSubmit;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RadiusCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCommunityRewardLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is always inflated unattached and added by hand, so the returned root is the layout
    // root even when attachToParent is true; a null parent with true fails at addView.
    View root = inflater.inflate(R.layout.dialog_community_reward_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCommunityRewardLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported.
    int id;
    // A break here exits with id set to the view that was not found and bypasses the return below.
    missingId: {
      id = R.id.edit_input;
      // findChildViewById is generic, so a view with this id but of another type fails at this
      // assignment with ClassCastException rather than yielding null.
      AppCompatEditText editInput = ViewBindings.findChildViewById(rootView, id);
      if (editInput == null) {
        break missingId;
      }

      id = R.id.loading_view;
      LoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.rv_reward;
      RecyclerView rvReward = ViewBindings.findChildViewById(rootView, id);
      if (rvReward == null) {
        break missingId;
      }

      id = R.id.tv_reward_helper;
      TextView tvRewardHelper = ViewBindings.findChildViewById(rootView, id);
      if (tvRewardHelper == null) {
        break missingId;
      }

      id = R.id.tv_reward_num;
      TextView tvRewardNum = ViewBindings.findChildViewById(rootView, id);
      if (tvRewardNum == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      TextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }


      // Casting the root throws ClassCastException when the layout root is not a RadiusCardView.
      return new DialogCommunityRewardLayoutBinding((RadiusCardView) rootView, editInput,
          loadingView, rvReward, tvRewardHelper, tvRewardNum, tvSubmit, tvTitle);
    }
    // getResourceName gives the full resource name of the missing id for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
