/*
 * Binds the activity_account_registe layout to typed references for its inputs, buttons, divider
 * views, title bar and an included protocol section. inflate inflates the layout and passes its
 * root to bind. bind resolves each child by ID in a fixed order and builds the holder only when
 * all are present. The included section is wrapped in its own LayoutServicePrivacyProtocolBinding
 * rather than exposed as a plain View. The first missing view ends the bind with a
 * NullPointerException naming that ID.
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
import com.norteria.kapaiougdt00.R;

public final class ActivityAccountRegisteBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final EditText account;

  @NonNull
  public final TextView accountLogin;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final View line;

  @NonNull
  public final View line2;

  /**
   * Holds the binding of the included section, not its root View; reach its inner views through
   * this object.
   */
  @NonNull
  public final LayoutServicePrivacyProtocolBinding llProtocol;

  @NonNull
  public final EditText pwd;

  @NonNull
  public final CommitTextView registe;

  @NonNull
  public final TitleLayout titleLayout;

  /**
   * Performs no checks; bind is the path that checks each reference before passing it in.
   */
  public ActivityAccountRegisteBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText account, @NonNull TextView accountLogin, @NonNull ImageView icon,
      @NonNull View line, @NonNull View line2,
      @NonNull LayoutServicePrivacyProtocolBinding llProtocol, @NonNull EditText pwd,
      @NonNull CommitTextView registe, @NonNull TitleLayout titleLayout) {
    this.rootView = rootView;
    this.account = account;
    this.accountLogin = accountLogin;
    this.icon = icon;
    this.line = line;
    this.line2 = line2;
    this.llProtocol = llProtocol;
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
  public static ActivityAccountRegisteBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root stays detached and its outermost layout params are not applied
    // against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAccountRegisteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root itself, which bind requires;
    // attaching happens separately.
    View root = inflater.inflate(R.layout.activity_account_registe, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAccountRegisteBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: a break on any null lookup falls through to the error below with id still
    // naming the failed view.
    missingId: {
      id = R.id.account;
      EditText account = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (account == null) {
        break missingId;
      }

      id = R.id.account_login;
      TextView accountLogin = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (accountLogin == null) {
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

      id = R.id.ll_protocol;
      View llProtocol = ViewBindings.findChildViewById(rootView, id);
      if (llProtocol == null) {
        break missingId;
      }
      // The check above only proves that the included root exists. Its inner views are resolved by
      // LayoutServicePrivacyProtocolBinding.bind, and this step runs before pwd is looked up.
      LayoutServicePrivacyProtocolBinding binding_llProtocol = LayoutServicePrivacyProtocolBinding.bind(llProtocol);

      id = R.id.pwd;
      EditText pwd = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (pwd == null) {
        break missingId;
      }

      id = R.id.registe;
      CommitTextView registe = (CommitTextView) ViewBindings.findChildViewById(rootView, id);
      if (registe == null) {
        break missingId;
      }

      id = R.id.titleLayout;
      TitleLayout titleLayout = (TitleLayout) ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      // The cast requires the layout's outermost element to be a ConstraintLayout.
      return new ActivityAccountRegisteBinding((ConstraintLayout) rootView, account, accountLogin,
          icon, line, line2, binding_llProtocol, pwd, registe, titleLayout);
    }
    // id holds the last ID assigned; for example, a missing registe button leaves R.id.registe
    // here, and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
