/*
 * Binds the root and nine named children of a second screen layout to final fields on one holder
 * whose references cannot change after construction. inflate turns the layout resource into a view
 * tree and always ends by calling bind on that tree's root. bind resolves each id in turn and, at
 * the first absent view, throws a NullPointerException carrying that id's resource name. No partly
 * filled holder is ever returned.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalsalor.yiyuan.custom.TitleLayout;
import com.norteria.kapaiougdt00.R;

public final class ActivityGoGetpwdLayoutBinding implements ViewBinding {
  /**
   * This is the root of the inflated tree, and getRoot hands it out as the view for a host to
   * display.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final EditText account;

  @NonNull
  public final ImageView authImg;

  @NonNull
  public final View line;

  @NonNull
  public final View line2;

  @NonNull
  public final TextView next;

  @NonNull
  public final TextView noTip;

  @NonNull
  public final TextView replaceImg;

  @NonNull
  public final TitleLayout titleLayout;

  @NonNull
  public final EditText yzm;

  /**
   * The constructor only copies references, and the null checks live in bind.
   */
  public ActivityGoGetpwdLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText account, @NonNull ImageView authImg, @NonNull View line, @NonNull View line2,
      @NonNull TextView next, @NonNull TextView noTip, @NonNull TextView replaceImg,
      @NonNull TitleLayout titleLayout, @NonNull EditText yzm) {
    this.rootView = rootView;
    this.account = account;
    this.authImg = authImg;
    this.line = line;
    this.line2 = line2;
    this.next = next;
    this.noTip = noTip;
    this.replaceImg = replaceImg;
    this.titleLayout = titleLayout;
    this.yzm = yzm;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGoGetpwdLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and attachment off, the returned root is detached and has no
    // container-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGoGetpwdLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when present, only shapes the root's layout params here. Attachment is done
    // separately so that bind receives the new root rather than the parent. attachToParent true
    // with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_go_getpwd_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGoGetpwdLayoutBinding bind(@NonNull View rootView) {
    // id keeps the id of the latest lookup, so the exception below reports exactly the view that
    // was not found.
    int id;
    // A break from any check leaves this labelled block early and lands on the error path after
    // it.
    missingId: {
      id = R.id.account;
      EditText account = ViewBindings.findChildViewById(rootView, id);
      if (account == null) {
        break missingId;
      }

      id = R.id.auth_img;
      ImageView authImg = ViewBindings.findChildViewById(rootView, id);
      if (authImg == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.line2;
      View line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.next;
      TextView next = ViewBindings.findChildViewById(rootView, id);
      if (next == null) {
        break missingId;
      }

      id = R.id.no_tip;
      TextView noTip = ViewBindings.findChildViewById(rootView, id);
      if (noTip == null) {
        break missingId;
      }

      id = R.id.replace_img;
      TextView replaceImg = ViewBindings.findChildViewById(rootView, id);
      if (replaceImg == null) {
        break missingId;
      }

      id = R.id.titleLayout;
      TitleLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.yzm;
      EditText yzm = ViewBindings.findChildViewById(rootView, id);
      if (yzm == null) {
        break missingId;
      }

      // All nine lookups have succeeded by this point. The root must really be a ConstraintLayout
      // or the cast throws.
      return new ActivityGoGetpwdLayoutBinding((ConstraintLayout) rootView, account, authImg, line,
          line2, next, noTip, replaceImg, titleLayout, yzm);
    }
    // For example, if the yzm view is missing, the message ends with a name of the form
    // package:id/yzm, taken from getResourceName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
