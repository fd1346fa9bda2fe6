/*
 * Binds the views of the set-new-password layout. inflate builds the view tree from
 * R.layout.activity_set_new_pwd and hands the root to bind, which looks up six child views by id
 * and keeps them, with the root, in final fields. The first lookup that finds nothing stops
 * binding and raises a NullPointerException naming that id, so an instance built through bind
 * holds every view.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalsalor.common.view.CommitTextView;
import com.norteria.kapaiougdt00.R;

public final class ActivitySetNewPwdBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final EditText newPwd1Input;

  @NonNull
  public final EditText newPwd2Input;

  @NonNull
  public final CommitTextView submitButton;

  @NonNull
  public final LinearLayout oldPwdLayout;

  @NonNull
  public final EditText oldPwdInput;

  @NonNull
  public final TextView forgotPwdText;

  /**
   * Stores the views as given; bind passes only views it actually found, so the fields are
   * non-null when the binding is built through bind.
   */
  public ActivitySetNewPwdBinding(@NonNull LinearLayout rootView, @NonNull EditText newPwd1Input,
      @NonNull EditText newPwd2Input, @NonNull CommitTextView submitButton,
      @NonNull LinearLayout oldPwdLayout, @NonNull EditText oldPwdInput,
      @NonNull TextView forgotPwdText) {
    this.rootView = rootView;
    this.newPwd1Input = newPwd1Input;
    this.newPwd2Input = newPwd2Input;
    this.submitButton = submitButton;
    this.oldPwdLayout = oldPwdLayout;
    this.oldPwdInput = oldPwdInput;
    this.forgotPwdText = forgotPwdText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySetNewPwdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySetNewPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false, so the parent only supplies layout params; attaching is
    // left to addView below, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_set_new_pwd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySetNewPwdBinding bind(@NonNull View rootView) {
    // id is updated before each lookup so that, after break missingId, it still holds the id that
    // failed and the message below can name it.
    int id;
    missingId: {
      id = R.id.newpwd1;
      EditText newPwd1Input = ViewBindings.findChildViewById(rootView, id);
      if (newPwd1Input == null) {
        break missingId;
      }

      id = R.id.newpwd2;
      EditText newPwd2Input = ViewBindings.findChildViewById(rootView, id);
      if (newPwd2Input == null) {
        break missingId;
      }

      id = R.id.ok;
      CommitTextView submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.old;
      LinearLayout oldPwdLayout = ViewBindings.findChildViewById(rootView, id);
      if (oldPwdLayout == null) {
        break missingId;
      }

      id = R.id.old_pwd;
      EditText oldPwdInput = ViewBindings.findChildViewById(rootView, id);
      if (oldPwdInput == null) {
        break missingId;
      }

      id = R.id.wjmm;
      TextView forgotPwdText = ViewBindings.findChildViewById(rootView, id);
      if (forgotPwdText == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout, matching the type getRoot returns.
      return new ActivitySetNewPwdBinding((LinearLayout) rootView, newPwd1Input, newPwd2Input,
          submitButton, oldPwdLayout, oldPwdInput, forgotPwdText);
    }
    // Reached only through a break. Example: if R.id.old_pwd is absent, the four lookups before it
    // pass, id still holds R.id.old_pwd, and that id's resource name goes into the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
