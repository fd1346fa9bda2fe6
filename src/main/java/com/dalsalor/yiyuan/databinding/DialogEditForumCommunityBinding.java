/*
 * Binds the views of the dialog for editing forum communities: two lists, a title, a content
 * container and the cancel and finish buttons. inflate builds the layout and defers to bind. bind
 * looks up the six children in a fixed order, stops at the first that is absent, and throws with
 * its resource name. A binding is returned only when all six are found, so none of its fields is
 * ever null.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norteria.kapaiougdt00.R;

public final class DialogEditForumCommunityBinding implements ViewBinding {
  /**
   * The layout root as passed to the constructor; bind supplies it cast to LinearLayout.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvRecommend;

  @NonNull
  public final RecyclerView rvTop;

  @NonNull
  public final TextView tvTopTitle;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvFinish;

  public DialogEditForumCommunityBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvRecommend, @NonNull RecyclerView rvTop, @NonNull TextView tvTopTitle, @NonNull ConstraintLayout clContent, @NonNull TextView tvCancel, @NonNull TextView tvFinish) {
    this.rootView = rootView;
    this.rvRecommend = rvRecommend;
    this.rvTop = rvTop;
    this.tvTopTitle = tvTopTitle;
    this.clContent = clContent;
    this.tvCancel = tvCancel;
    this.tvFinish = tvFinish;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEditForumCommunityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEditForumCommunityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout parameters come from parent when given; attaching is separate and then requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.dialog_edit_forum_community, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEditForumCommunityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each lookup first stores its ID in id, so the error path reports the one that failed.
      id = R.id.rv_recommend;
      RecyclerView rvRecommend = ViewBindings.findChildViewById(rootView, id);
      if (rvRecommend == null) {
        break missingId;
      }

      id = R.id.rv_top;
      RecyclerView rvTop = ViewBindings.findChildViewById(rootView, id);
      if (rvTop == null) {
        break missingId;
      }

      // Lookups run in this order, so the first missing view in the sequence is reported: if both
      // tv_top_title and tv_finish are absent, the message names tv_top_title.
      id = R.id.tv_top_title;
      TextView tvTopTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTopTitle == null) {
        break missingId;
      }

      id = R.id.cl_content;
      ConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_finish;
      TextView tvFinish = ViewBindings.findChildViewById(rootView, id);
      if (tvFinish == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws.
      return new DialogEditForumCommunityBinding((LinearLayout) rootView, rvRecommend, rvTop, tvTopTitle, clContent, tvCancel, tvFinish);
    }
    // Reached only by a break, with id still holding the ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
