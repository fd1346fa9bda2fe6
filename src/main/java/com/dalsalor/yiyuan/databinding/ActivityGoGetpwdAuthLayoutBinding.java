/*
 * Holds the root and ten child views of one inflated screen layout as final fields, so callers can
 * reach them without repeated lookups. Both inflate overloads build the view tree from the layout
 * resource and pass it to bind, and bind can also wrap a tree inflated elsewhere. bind looks the
 * children up in a fixed order and stops at the first one that is absent, throwing a
 * NullPointerException that names its id. A returned instance therefore never holds a null view.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalsalor.yiyuan.custom.TitleLayout;
import com.norteria.kapaiougdt00.R;

public final class ActivityGoGetpwdAuthLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final EditText code;

  @NonNull
  public final TextView getvoice;

  @NonNull
  public final View line;

  @NonNull
  public final View line2;

  @NonNull
  public final LinearLayout ll;

  @NonNull
  public final EditText newPwd;

  @NonNull
  public final TextView noTip;

  @NonNull
  public final TextView ok;

  @NonNull
  public final TextView reGetCode;

  @NonNull
  public final TitleLayout titleLayout;

  /**
   * The constructor stores its arguments without checking them, so bind is the path that
   * guarantees none are null.
   */
  public ActivityGoGetpwdAuthLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText code, @NonNull TextView getvoice, @NonNull View line, @NonNull View line2,
      @NonNull LinearLayout ll, @NonNull EditText newPwd, @NonNull TextView noTip,
      @NonNull TextView ok, @NonNull TextView reGetCode, @NonNull TitleLayout titleLayout) {
    this.rootView = rootView;
    this.code = code;
    this.getvoice = getvoice;
    this.line = line;
    this.line2 = line2;
    this.ll = ll;
    this.newPwd = newPwd;
    this.noTip = noTip;
    this.ok = ok;
    this.reGetCode = reGetCode;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGoGetpwdAuthLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root gets no layout params from a container and is not attached
    // to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGoGetpwdAuthLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attach set to false even when a parent is given, so the parent
    // only supplies layout params. Attaching happens just below, and bind then runs on the
    // layout's own root rather than on the parent. parent must be non-null whenever attachToParent
    // is true, because addView is called on it.
    View root = inflater.inflate(R.layout.activity_go_getpwd_auth_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGoGetpwdAuthLayoutBinding bind(@NonNull View rootView) {
    // This holds the id of the lookup in progress, so after a break it still names the view that
    // was missing.
    int id;
    // Each failed lookup breaks out of this block, which skips the return and falls through to the
    // exception.
    missingId: {
      id = R.id.code;
      EditText code = ViewBindings.findChildViewById(rootView, id);
      if (code == null) {
        break missingId;
      }

      id = R.id.getvoice;
      TextView getvoice = ViewBindings.findChildViewById(rootView, id);
      if (getvoice == null) {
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

      id = R.id.ll;
      LinearLayout ll = ViewBindings.findChildViewById(rootView, id);
      if (ll == null) {
        break missingId;
      }

      id = R.id.new_pwd;
      EditText newPwd = ViewBindings.findChildViewById(rootView, id);
      if (newPwd == null) {
        break missingId;
      }

      id = R.id.no_tip;
      TextView noTip = ViewBindings.findChildViewById(rootView, id);
      if (noTip == null) {
        break missingId;
      }

      id = R.id.ok;
      TextView ok = ViewBindings.findChildViewById(rootView, id);
      if (ok == null) {
        break missingId;
      }

      id = R.id.re_get_code;
      TextView reGetCode = ViewBindings.findChildViewById(rootView, id);
      if (reGetCode == null) {
        break missingId;
      }

      id = R.id.titleLayout;
      TitleLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      // This line is reached only when all ten lookups succeeded, and the cast fails with
      // ClassCastException if the layout's root is not a ConstraintLayout.
      return new ActivityGoGetpwdAuthLayoutBinding((ConstraintLayout) rootView, code, getvoice,
          line, line2, ll, newPwd, noTip, ok, reGetCode, titleLayout);
    }
    // getResourceName returns the package:type/entry form, so an absent code view is reported with
    // the entry name code in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
