/*
 * Binds the recharge game list dialog layout to typed fields. inflate turns the layout into a view
 * tree and hands its root to bind. bind looks up each required child by id and builds the binding,
 * or throws with the resource name of the first id it could not find. The returned object exposes
 * the RelativeLayout root through getRoot, along with the five child views.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norteria.kapaiougdt00.R;

public final class DialogRechargeGameListBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final LinearLayout clRoot;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RecyclerView rvGameList;

  @NonNull
  public final TextView tvKnow;

  @NonNull
  public final TextView tvName;

  public DialogRechargeGameListBinding(@NonNull RelativeLayout root,
      @NonNull LinearLayout clRoot, @NonNull ImageView ivClose, @NonNull RecyclerView rvGameList,
      @NonNull TextView tvKnow, @NonNull TextView tvName) {
    this.root = root;
    this.clRoot = clRoot;
    this.ivClose = ivClose;
    this.rvGameList = rvGameList;
    this.tvKnow = tvKnow;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static DialogRechargeGameListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the attachToParent branch below is never taken
    // on this path.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRechargeGameListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout's own root rather than
    // the parent. Attaching, when asked for, is done afterwards with addView, and bind still
    // receives that root.
    View root = inflater.inflate(R.layout.dialog_recharge_game_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRechargeGameListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The labeled block lets each failed lookup jump straight to the error path below, with id
    // still holding the id that failed. Reaching the return inside the block means all five views
    // were found.
    missingId: {
      id = R.id.cl_root;
      LinearLayout clRoot = ViewBindings.findChildViewById(rootView, id);
      if (clRoot == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.rv_game_list;
      RecyclerView rvGameList = ViewBindings.findChildViewById(rootView, id);
      if (rvGameList == null) {
        break missingId;
      }

      id = R.id.tv_know;
      TextView tvKnow = ViewBindings.findChildViewById(rootView, id);
      if (tvKnow == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout; any other root type fails here
      // with a ClassCastException.
      return new DialogRechargeGameListBinding((RelativeLayout) rootView, clRoot, ivClose,
          rvGameList, tvKnow, tvName);
    }
    // This is reached only through a break. For example, if cl_root is found but iv_close is not,
    // id still holds iv_close's id, so the message names iv_close.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
