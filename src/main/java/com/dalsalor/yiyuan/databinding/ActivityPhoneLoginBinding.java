/*
 * Holds typed references to the phone login screen's views, found by id under a ConstraintLayout
 * root. bind looks up eleven children in a fixed order, and the first missing one stops the lookup
 * and raises a NullPointerException with its resource name. The ll_protocol child is an included
 * layout, so it is wrapped in its own LayoutServicePrivacyProtocolBinding before the holder is
 * built. Both inflate overloads go through the same bind.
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

import com.dalsalor.yiyuan.custom.PhoneCodeView;
import com.dalsalor.yiyuan.custom.TitleLayout;
import com.norteria.kapaiougdt00.R;

public final class ActivityPhoneLoginBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView accountLogin;

  @NonNull
  public final ImageView clearPhone;

  @NonNull
  public final TextView getSms;

  @NonNull
  public final TextView getVoice;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final View line;

  @NonNull
  public final LayoutServicePrivacyProtocolBinding protocol;

  @NonNull
  public final TextView oneKeyLogin;

  @NonNull
  public final EditText phone;

  @NonNull
  public final PhoneCodeView phoneCode;

  @NonNull
  public final TitleLayout titleLayout;

  public ActivityPhoneLoginBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView accountLogin, @NonNull ImageView clearPhone, @NonNull TextView getSms,
      @NonNull TextView getVoice, @NonNull ImageView icon, @NonNull View line,
      @NonNull LayoutServicePrivacyProtocolBinding protocol, @NonNull TextView oneKeyLogin,
      @NonNull EditText phone, @NonNull PhoneCodeView phoneCode, @NonNull TitleLayout titleLayout) {
    this.rootView = rootView;
    this.accountLogin = accountLogin;
    this.clearPhone = clearPhone;
    this.getSms = getSms;
    this.getVoice = getVoice;
    this.icon = icon;
    this.line = line;
    this.protocol = protocol;
    this.oneKeyLogin = oneKeyLogin;
    this.phone = phone;
    this.phoneCode = phoneCode;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPhoneLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPhoneLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the root view is returned, then adds it to the parent only
    // when asked; attaching needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_phone_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPhoneLoginBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.account_login;
      TextView accountLogin = ViewBindings.findChildViewById(rootView, id);
      if (accountLogin == null) {
        break missingId;
      }

      id = R.id.clear_phone;
      ImageView clearPhone = ViewBindings.findChildViewById(rootView, id);
      if (clearPhone == null) {
        break missingId;
      }

      id = R.id.get_sms;
      TextView getSms = ViewBindings.findChildViewById(rootView, id);
      if (getSms == null) {
        break missingId;
      }

      id = R.id.get_voice;
      TextView getVoice = ViewBindings.findChildViewById(rootView, id);
      if (getVoice == null) {
        break missingId;
      }

      // The icon id comes from com.game.sdk's R class rather than the app's R, so bind succeeds
      // only if the layout's icon view carries that id.
      id = com.game.sdk.R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      // The included protocol layout is found as a plain View and then wrapped through
      // LayoutServicePrivacyProtocolBinding.bind.
      id = R.id.ll_protocol;
      View protocol = ViewBindings.findChildViewById(rootView, id);
      if (protocol == null) {
        break missingId;
      }
      LayoutServicePrivacyProtocolBinding binding_protocol = LayoutServicePrivacyProtocolBinding.bind(protocol);

      id = R.id.one_key_login;
      TextView oneKeyLogin = ViewBindings.findChildViewById(rootView, id);
      if (oneKeyLogin == null) {
        break missingId;
      }

      id = R.id.phone;
      EditText phone = ViewBindings.findChildViewById(rootView, id);
      if (phone == null) {
        break missingId;
      }

      id = R.id.phone_code;
      PhoneCodeView phoneCode = ViewBindings.findChildViewById(rootView, id);
      if (phoneCode == null) {
        break missingId;
      }

      id = R.id.titleLayout;
      TitleLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so bind also fails, with a ClassCastException, if it
      // is given a root of another type.
      return new ActivityPhoneLoginBinding((ConstraintLayout) rootView, accountLogin, clearPhone,
          getSms, getVoice, icon, line, binding_protocol, oneKeyLogin, phone, phoneCode,
          titleLayout);
    }
    // Reached only through a break, with id set to the first view that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
