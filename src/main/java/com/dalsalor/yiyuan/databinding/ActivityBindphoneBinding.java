/*
 * Binds the activity_bindphone layout to typed fields for its code and phone inputs, several text
 * views and a title bar. The root is a LinearLayout, not a ConstraintLayout. inflate inflates the
 * layout and passes its root to bind. bind resolves the seven children in order, tracking the ID
 * being searched so a failure reports exactly which one was absent, and builds the holder only
 * when every lookup succeeds.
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

public final class ActivityBindphoneBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Input field looked up by R.id.code; read its text from here when handling taps on the other
   * controls.
   */
  @NonNull
  public final EditText code;

  @NonNull
  public final TextView ok;

  @NonNull
  public final EditText phone;

  @NonNull
  public final TextView send;

  @NonNull
  public final TextView tip;

  @NonNull
  public final TitleLayout title;

  @NonNull
  public final TextView voice;

  /**
   * Trusts its arguments; bind is what verifies each view exists first.
   */
  public ActivityBindphoneBinding(@NonNull LinearLayout rootView, @NonNull EditText code,
      @NonNull TextView ok, @NonNull EditText phone, @NonNull TextView send, @NonNull TextView tip,
      @NonNull TitleLayout title, @NonNull TextView voice) {
    this.rootView = rootView;
    this.code = code;
    this.ok = ok;
    this.phone = phone;
    this.send = send;
    this.tip = tip;
    this.title = title;
    this.voice = voice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBindphoneBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the returned root is detached and its outermost layout params are not
    // applied against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBindphoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root that bind casts; the optional
    // attach happens below.
    View root = inflater.inflate(R.layout.activity_bindphone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBindphoneBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order; the first null breaks out, so later views are never searched
    // once one is missing.
    missingId: {
      id = R.id.code;
      EditText code = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (code == null) {
        break missingId;
      }

      id = R.id.ok;
      TextView ok = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (ok == null) {
        break missingId;
      }

      id = R.id.phone;
      EditText phone = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (phone == null) {
        break missingId;
      }

      id = R.id.send;
      TextView send = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (send == null) {
        break missingId;
      }

      id = R.id.tip;
      TextView tip = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tip == null) {
        break missingId;
      }

      id = androidx.media.R.id.title;
      TitleLayout title = (TitleLayout) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.voice;
      TextView voice = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (voice == null) {
        break missingId;
      }

      // The cast requires the layout's outermost element to be a LinearLayout; any other type
      // throws ClassCastException.
      return new ActivityBindphoneBinding((LinearLayout) rootView, code, ok, phone, send, tip,
          title, voice);
    }
    // id holds the value assigned just before the failed lookup; for instance, a missing voice
    // view leaves R.id.voice here, and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
