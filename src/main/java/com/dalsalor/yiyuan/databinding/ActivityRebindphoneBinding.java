/*
 * Typed view holder for activity_rebindphone: a LinearLayout root with a code EditText, TextViews
 * for phone, send, voice and ok, and a TitleLayout. bind checks the six children in a fixed order
 * and throws a NullPointerException naming the first missing id. The inflate overloads inflate
 * without attaching, add the view to the parent only on request, and finish through bind.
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

import com.dalsalor.yiyuan.custom.TitleLayout;
import com.norteria.kapaiougdt00.R;

public final class ActivityRebindphoneBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final EditText codeInput;

  @NonNull
  public final TextView okButton;

  @NonNull
  public final TextView phoneText;

  @NonNull
  public final TextView sendButton;

  @NonNull
  public final TitleLayout title;

  @NonNull
  public final TextView voiceButton;

  public ActivityRebindphoneBinding(@NonNull LinearLayout rootView, @NonNull EditText codeInput,
      @NonNull TextView okButton, @NonNull TextView phoneText, @NonNull TextView sendButton,
      @NonNull TitleLayout title, @NonNull TextView voiceButton) {
    this.rootView = rootView;
    this.codeInput = codeInput;
    this.okButton = okButton;
    this.phoneText = phoneText;
    this.sendButton = sendButton;
    this.title = title;
    this.voiceButton = voiceButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRebindphoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRebindphoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent needs a non-null parent, because the view is added to it directly.
    View root = inflater.inflate(R.layout.activity_rebindphone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRebindphoneBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Field names differ from the layout ids: codeInput is found under code, okButton under ok,
      // phoneText under phone, sendButton under send, and voiceButton under voice.
      id = R.id.code;
      EditText codeInput = ViewBindings.findChildViewById(rootView, id);
      if (codeInput == null) {
        break missingId;
      }

      id = R.id.ok;
      TextView okButton = ViewBindings.findChildViewById(rootView, id);
      if (okButton == null) {
        break missingId;
      }

      id = R.id.phone;
      TextView phoneText = ViewBindings.findChildViewById(rootView, id);
      if (phoneText == null) {
        break missingId;
      }

      id = R.id.send;
      TextView sendButton = ViewBindings.findChildViewById(rootView, id);
      if (sendButton == null) {
        break missingId;
      }

      // The title id comes from androidx.media's R class, so the TitleLayout must carry that id
      // for bind to succeed.
      id = androidx.media.R.id.title;
      TitleLayout title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.voice;
      TextView voiceButton = ViewBindings.findChildViewById(rootView, id);
      if (voiceButton == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so bind fails if it is given another root type.
      return new ActivityRebindphoneBinding((LinearLayout) rootView, codeInput, okButton, phoneText,
          sendButton, title, voiceButton);
    }
    // Reached only after a break, with id set to the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
