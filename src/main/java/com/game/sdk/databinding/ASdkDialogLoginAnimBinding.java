/*
 * Holds typed references to the login animation dialog layout, which has a RelativeLayout root.
 * The layout has two RelativeLayout containers, an account text and a success-account text, a
 * loading image, a success image, a header image and a plain divider View. inflate builds the view
 * tree and calls bind. bind resolves all eight ids in a fixed order and throws a
 * NullPointerException naming the first one that is absent.
 */
package com.game.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.game.sdk.R;

public final class ASdkDialogLoginAnimBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView account;

  @NonNull
  public final ImageView ivImg;

  /**
   * Typed as a plain View, so callers can only use generic View methods on it, such as visibility
   * or layout params.
   */
  @NonNull
  public final View line;

  /**
   * The first of the two animation containers; both are required, so both are checked in bind.
   */
  @NonNull
  public final RelativeLayout llLoginAnim1;

  @NonNull
  public final RelativeLayout llLoginAnim2;

  @NonNull
  public final ImageView loading;

  /**
   * The success image; it is looked up after loading and before success_account.
   */
  @NonNull
  public final ImageView loginSuccess;

  @NonNull
  public final TextView successAccount;

  private ASdkDialogLoginAnimBinding(@NonNull RelativeLayout rootView, @NonNull TextView account,
      @NonNull ImageView ivImg, @NonNull View line, @NonNull RelativeLayout llLoginAnim1,
      @NonNull RelativeLayout llLoginAnim2, @NonNull ImageView loading,
      @NonNull ImageView loginSuccess, @NonNull TextView successAccount) {
    this.rootView = rootView;
    this.account = account;
    this.ivImg = ivImg;
    this.line = line;
    this.llLoginAnim1 = llLoginAnim1;
    this.llLoginAnim2 = llLoginAnim2;
    this.loading = loading;
    this.loginSuccess = loginSuccess;
    this.successAccount = successAccount;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ASdkDialogLoginAnimBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ASdkDialogLoginAnimBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the view returned is this layout's root; it is attached by hand only
    // when asked.
    View root = inflater.inflate(R.layout.a_sdk_dialog_login_anim, parent, false);
    // If attachToParent is true and parent is null, addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ASdkDialogLoginAnimBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // The checks run in the order account, iv_img, line, ll_login_anim1, ll_login_anim2, loading,
    // login_success, success_account. If several views are missing, only the first in this order
    // is reported.
    missingId: {
      id = R.id.account;
      TextView account = rootView.findViewById(id);
      if (account == null) {
        break missingId;
      }

      id = R.id.iv_img;
      ImageView ivImg = rootView.findViewById(id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.line;
      // Needs no cast because findViewById already returns a View.
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.ll_login_anim1;
      RelativeLayout llLoginAnim1 = rootView.findViewById(id);
      if (llLoginAnim1 == null) {
        break missingId;
      }

      id = R.id.ll_login_anim2;
      RelativeLayout llLoginAnim2 = rootView.findViewById(id);
      if (llLoginAnim2 == null) {
        break missingId;
      }

      id = R.id.loading;
      ImageView loading = rootView.findViewById(id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.login_success;
      ImageView loginSuccess = rootView.findViewById(id);
      if (loginSuccess == null) {
        break missingId;
      }

      id = R.id.success_account;
      TextView successAccount = rootView.findViewById(id);
      if (successAccount == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout; a different root type fails here with
      // ClassCastException and not with the missing-view message.
      return new ASdkDialogLoginAnimBinding((RelativeLayout) rootView, account, ivImg, line,
          llLoginAnim1, llLoginAnim2, loading, loginSuccess, successAccount);
    }
    // The resource name of the id left in id after the break becomes part of the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
