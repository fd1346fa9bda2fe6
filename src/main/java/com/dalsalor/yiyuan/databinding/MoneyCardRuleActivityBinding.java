/*
 * Binds the money-card rule screen's views by looking up each id under the root view and keeping
 * direct references. inflate creates the view tree and then calls bind. bind checks the views one
 * by one and fails with the name of the first id it cannot find. On success it wraps everything in
 * an immutable holder whose getRoot returns the ConstraintLayout root.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norteria.kapaiougdt00.R;

public final class MoneyCardRuleActivityBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final Toolbar tbNav;

  @NonNull
  public final TextView tvContentFix;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vNavTop;

  @NonNull
  public final TextView tvContent;

  public MoneyCardRuleActivityBinding(@NonNull ConstraintLayout root, @NonNull ImageView ivBack,
      @NonNull Toolbar tbNav, @NonNull TextView tvContentFix, @NonNull TextView tvTitle,
      @NonNull View vNavTop, @NonNull TextView tvContent) {
    this.root = root;
    this.ivBack = ivBack;
    this.tbNav = tbNav;
    this.tvContentFix = tvContentFix;
    this.tvTitle = tvTitle;
    this.vNavTop = vNavTop;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static MoneyCardRuleActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root view's layout params from the layout file are not
    // resolved against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MoneyCardRuleActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false and adds the view by hand below. Either way, bind
    // always receives the layout's own root, never the parent.
    View root = inflater.inflate(R.layout.money_card_rule_activity, parent, false);
    if (attachToParent) {
      // If attachToParent is true, parent must be non-null, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MoneyCardRuleActivityBinding bind(@NonNull View rootView) {
    // the id that was last looked up names the missing view
    int id;
    // Each failed lookup breaks out of this block with id still holding the id that failed. Only a
    // full set of six views reaches the return.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.tb_nav;
      Toolbar tbNav = ViewBindings.findChildViewById(rootView, id);
      if (tbNav == null) {
        break missingId;
      }

      id = R.id.tv_content_fix;
      TextView tvContentFix = ViewBindings.findChildViewById(rootView, id);
      if (tvContentFix == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v_nav_top;
      View vNavTop = ViewBindings.findChildViewById(rootView, id);
      if (vNavTop == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout, or this cast throws ClassCastException.
      return new MoneyCardRuleActivityBinding((ConstraintLayout) rootView, ivBack, tbNav,
          tvContentFix, tvTitle, vNavTop, tvContent);
    }
    // Turns the numeric id into its resource name so the exception message names the missing view,
    // for example the name of tv_content if only that lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
