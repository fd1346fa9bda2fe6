/*
 * Binds the "more gift" layout, a LinearLayout root with two required TextViews, exposing them as
 * final fields. Each inflate overload inflates the layout and passes its root to bind, which looks
 * up the two ids in order. bind returns a binding only when both are present and otherwise throws
 * a NullPointerException naming the first missing id.
 */
package com.game.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.game.sdk.R;

public final class ASdkMoreGiftLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvDesktopGiftCode;

  @NonNull
  public final TextView tvLoginGiftCode;

  public ASdkMoreGiftLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView tvDesktopGiftCode, @NonNull TextView tvLoginGiftCode) {
    this.rootView = rootView;
    this.tvDesktopGiftCode = tvDesktopGiftCode;
    this.tvLoginGiftCode = tvLoginGiftCode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ASdkMoreGiftLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ASdkMoreGiftLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout parameters; the view is attached by hand below. That
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.a_sdk_more_gift_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ASdkMoreGiftLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_desktop_gift_code;
      // findChildViewById searches the children of rootView, not rootView itself, and gives null
      // when rootView has no children to search.
      TextView tvDesktopGiftCode = ViewBindings.findChildViewById(rootView, id);
      if (tvDesktopGiftCode == null) {
        break missingId;
      }

      id = R.id.tv_login_gift_code;
      TextView tvLoginGiftCode = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginGiftCode == null) {
        break missingId;
      }

      // The cast requires rootView to be the layout's LinearLayout root; any other view type
      // throws ClassCastException here.
      return new ASdkMoreGiftLayoutBinding((LinearLayout) rootView, tvDesktopGiftCode, tvLoginGiftCode);
    }
    // id holds whichever lookup failed, so the resource name reported is the exact missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
