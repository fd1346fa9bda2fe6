/*
 * Binds the activity_account_login_layout layout to typed view references. inflate inflates the
 * layout and hands its root to bind. bind looks up eleven child views by ID and, only when every
 * one is found, builds a holder whose public final fields give callers direct access to the
 * account and pwd inputs, the login button, the protocol view and the rest. If any view is
 * missing, the whole bind stops with a NullPointerException that names the absent ID.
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

import com.dalsalor.common.view.CommitTextView;
import com.dalsalor.yiyuan.custom.TitleLayout;
import com.dalsalor.yiyuan.main.login.view.ProtocolView;
import com.norteria.kapaiougdt00.R;

public final class ActivityAccountLoginLayoutBinding implements ViewBinding {
  /**
   * Top view of the inflated layout, returned by getRoot; bind casts it to ConstraintLayout, so
   * the layout's outermost element must be one.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final EditText account;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final View line;

  @NonNull
  public final View line2;

  @NonNull
  public final CommitTextView login;

  @NonNull
  public final TextView needHelp;

  @NonNull
  public final TextView phoneLogin;

  @NonNull
  public final ProtocolView protocol;

  @NonNull
  public final EditText pwd;

  @NonNull
  public final TextView registe;

  @NonNull
  public final TitleLayout titleLayout;

  /**
   * Stores references only and checks nothing; use bind when you have a View tree, since bind
   * checks that each view exists before calling this.
   */
  public ActivityAccountLoginLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText account, @NonNull ImageView icon, @NonNull View line, @NonNull View line2,
      @NonNull CommitTextView login, @NonNull TextView needHelp, @NonNull TextView phoneLogin,
      @NonNull ProtocolView protocol, @NonNull EditText pwd, @NonNull TextView registe,
      @NonNull TitleLayout titleLayout) {
    this.rootView = rootView;
    this.account = account;
    this.icon = icon;
    this.line = line;
    this.line2 = line2;
    this.login = login;
    this.needHelp = needHelp;
    this.phoneLogin = phoneLogin;
    this.protocol = protocol;
    this.pwd = pwd;
    this.registe = registe;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAccountLoginLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent means the root is left detached, and any layout params declared on its
    // outermost element are not resolved against a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAccountLoginLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes inflate return the layout's own root rather than the
    // parent, which is what bind must receive and cast; attaching is then done explicitly below.
    View root = inflater.inflate(R.layout.activity_account_login_layout, parent, false);
    if (attachToParent) {
      // This assumes a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAccountLoginLayoutBinding bind(@NonNull View rootView) {
    // Each lookup stores its ID here before searching, so after a failed lookup this still holds
    // the ID that was not found.
    int id;
    // Any failed lookup breaks out of this labeled block and skips the constructor, so a binding
    // is only built when all views exist.
    missingId: {
      id = R.id.account;
      EditText account = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (account == null) {
        break missingId;
      }

      id = com.game.sdk.R.id.icon;
      ImageView icon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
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

      id = R.id.login;
      CommitTextView login = (CommitTextView) ViewBindings.findChildViewById(rootView, id);
      if (login == null) {
        break missingId;
      }

      id = R.id.need_help;
      TextView needHelp = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (needHelp == null) {
        break missingId;
      }

      id = R.id.phone_login;
      TextView phoneLogin = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (phoneLogin == null) {
        break missingId;
      }

      id = R.id.protocol;
      ProtocolView protocol = (ProtocolView) ViewBindings.findChildViewById(rootView, id);
      if (protocol == null) {
        break missingId;
      }

      id = R.id.pwd;
      EditText pwd = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (pwd == null) {
        break missingId;
      }

      id = R.id.registe;
      TextView registe = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (registe == null) {
        break missingId;
      }

      id = R.id.titleLayout;
      TitleLayout titleLayout = (TitleLayout) ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new ActivityAccountLoginLayoutBinding((ConstraintLayout) rootView, account, icon, line,
          line2, login, needHelp, phoneLogin, protocol, pwd, registe, titleLayout);
    }
    // Turns the numeric ID into its resource name for the message; for example, if every view up
    // to pwd is found but pwd is absent, id equals R.id.pwd and the exception names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
