/*
 * Gives typed access to the service and privacy protocol row: a LinearLayout holding an agree
 * image inside a RelativeLayout and two protocol text views. inflate creates the layout,
 * optionally adds it to a parent and hands the new root to bind. bind finds each child by id and,
 * if any is absent, fails with that id's resource name.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norteria.kapaiougdt00.R;

public final class LayoutServicePrivacyProtocolBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivAgree;

  @NonNull
  public final RelativeLayout rlAgree;

  @NonNull
  public final TextView tvPrivacyProtocol;

  @NonNull
  public final TextView tvServiceProtocol;

  public LayoutServicePrivacyProtocolBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivAgree, @NonNull RelativeLayout rlAgree,
      @NonNull TextView tvPrivacyProtocol, @NonNull TextView tvServiceProtocol) {
    this.rootView = rootView;
    this.ivAgree = ivAgree;
    this.rlAgree = rlAgree;
    this.tvPrivacyProtocol = tvPrivacyProtocol;
    this.tvServiceProtocol = tvServiceProtocol;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutServicePrivacyProtocolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed with attach set to false, so the inflater can build matching layout params
    // while the view stays detached; it is attached below only on request.
    View root = inflater.inflate(R.layout.layout_service_privacy_protocol, parent, false);
    if (attachToParent) {
      // When attachToParent is true, a null parent throws NullPointerException here, after the
      // view has already been inflated.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutServicePrivacyProtocolBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the current lookup, so the error path can name the first view not found.
    missingId: {
      id = R.id.iv_agree;
      ImageView ivAgree = ViewBindings.findChildViewById(rootView, id);
      if (ivAgree == null) {
        break missingId;
      }

      id = R.id.rl_agree;
      RelativeLayout rlAgree = ViewBindings.findChildViewById(rootView, id);
      if (rlAgree == null) {
        break missingId;
      }

      id = R.id.tv_privacy_protocol;
      TextView tvPrivacyProtocol = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacyProtocol == null) {
        break missingId;
      }

      id = R.id.tv_service_protocol;
      TextView tvServiceProtocol = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceProtocol == null) {
        break missingId;
      }


      // The root must be a LinearLayout or this cast throws ClassCastException; the two TextView
      // arguments must stay in privacy-then-service order.
      return new LayoutServicePrivacyProtocolBinding((LinearLayout) rootView, ivAgree, rlAgree,
          tvPrivacyProtocol, tvServiceProtocol);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
