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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norteria.kapaiougdt00.R;

/**
 * Binds act_yyrecharge; all sixteen child views are required and the root must be a LinearLayout.
 */
public final class ActYyrechargeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView account;

  @NonNull
  public final TextView czmx;

  @NonNull
  public final ImageView ivRules;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final TextView ok;

  @NonNull
  public final EditText price;

  @NonNull
  public final TextView tip;

  @NonNull
  public final TextView tvBalance;

  @NonNull
  public final TextView tvDes;

  @NonNull
  public final TextView tvGivePtb;

  @NonNull
  public final RelativeLayout wx;

  /**
   * Declared as a plain View, so any view type with this id satisfies the binding.
   */
  @NonNull
  public final View wxBg;

  @NonNull
  public final ImageView wxJb;

  @NonNull
  public final RelativeLayout zfb;

  @NonNull
  public final View zfbBg;

  @NonNull
  public final ImageView zfbJb;

  /**
   * Takes the views as given; only bind checks that each was found.
   */
  public ActYyrechargeBinding(@NonNull LinearLayout rootView, @NonNull TextView account,
      @NonNull TextView czmx, @NonNull ImageView ivRules, @NonNull RecyclerView list,
      @NonNull TextView ok, @NonNull EditText price, @NonNull TextView tip,
      @NonNull TextView tvBalance, @NonNull TextView tvDes, @NonNull TextView tvGivePtb,
      @NonNull RelativeLayout wx, @NonNull View wxBg, @NonNull ImageView wxJb,
      @NonNull RelativeLayout zfb, @NonNull View zfbBg, @NonNull ImageView zfbJb) {
    this.rootView = rootView;
    this.account = account;
    this.czmx = czmx;
    this.ivRules = ivRules;
    this.list = list;
    this.ok = ok;
    this.price = price;
    this.tip = tip;
    this.tvBalance = tvBalance;
    this.tvDes = tvDes;
    this.tvGivePtb = tvGivePtb;
    this.wx = wx;
    this.wxBg = wxBg;
    this.wxJb = wxJb;
    this.zfb = zfb;
    this.zfbBg = zfbBg;
    this.zfbJb = zfbJb;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActYyrechargeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The view is attached only after inflation, so parent must be non-null whenever attachToParent
   * is true.
   */
  @NonNull
  public static ActYyrechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.act_yyrecharge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Views are checked in field order and the first one absent stops the lookup with a
   * NullPointerException.
   */
  @NonNull
  public static ActYyrechargeBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.ViewIds.account;
      TextView account = ViewBindings.findChildViewById(rootView, id);
      if (account == null) {
        break missingId;
      }

      id = R.ViewIds.czmx;
      TextView czmx = ViewBindings.findChildViewById(rootView, id);
      if (czmx == null) {
        break missingId;
      }

      id = R.ViewIds.iv_rules;
      ImageView ivRules = ViewBindings.findChildViewById(rootView, id);
      if (ivRules == null) {
        break missingId;
      }

      // Found as a RecyclerView here, while other layouts use the same list id for other view
      // types; each binding casts to its own type.
      id = R.ViewIds.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.ViewIds.ok;
      TextView ok = ViewBindings.findChildViewById(rootView, id);
      if (ok == null) {
        break missingId;
      }

      id = R.ViewIds.price;
      EditText price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.ViewIds.tip;
      TextView tip = ViewBindings.findChildViewById(rootView, id);
      if (tip == null) {
        break missingId;
      }

      id = R.ViewIds.tv_balance;
      TextView tvBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvBalance == null) {
        break missingId;
      }

      id = R.ViewIds.tv_des;
      TextView tvDes = ViewBindings.findChildViewById(rootView, id);
      if (tvDes == null) {
        break missingId;
      }

      id = R.ViewIds.tv_give_ptb;
      TextView tvGivePtb = ViewBindings.findChildViewById(rootView, id);
      if (tvGivePtb == null) {
        break missingId;
      }

      id = R.ViewIds.wx;
      RelativeLayout wx = ViewBindings.findChildViewById(rootView, id);
      if (wx == null) {
        break missingId;
      }

      // Found as a plain View, so this step only fails when the id is absent, never because of the
      // view's type.
      id = R.ViewIds.wx_bg;
      View wxBg = ViewBindings.findChildViewById(rootView, id);
      if (wxBg == null) {
        break missingId;
      }

      id = R.ViewIds.wx_jb;
      ImageView wxJb = ViewBindings.findChildViewById(rootView, id);
      if (wxJb == null) {
        break missingId;
      }

      id = R.ViewIds.zfb;
      RelativeLayout zfb = ViewBindings.findChildViewById(rootView, id);
      if (zfb == null) {
        break missingId;
      }

      id = R.ViewIds.zfb_bg;
      View zfbBg = ViewBindings.findChildViewById(rootView, id);
      if (zfbBg == null) {
        break missingId;
      }

      id = R.ViewIds.zfb_jb;
      ImageView zfbJb = ViewBindings.findChildViewById(rootView, id);
      if (zfbJb == null) {
        break missingId;
      }

      return new ActYyrechargeBinding((LinearLayout) rootView, account, czmx, ivRules, list, ok,
          price, tip, tvBalance, tvDes, tvGivePtb, wx, wxBg, wxJb, zfb, zfbBg, zfbJb);
    }
    // The resource name of the id that failed becomes part of the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
