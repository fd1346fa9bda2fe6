/*
 * Binds the single-gift layout: a LinearLayout root holding a title TextView and a gift-code
 * TextView. Callers inflate it through either overload or bind an existing view. bind checks the
 * title first and then the code, and throws a NullPointerException naming the first id with no
 * view. It builds the binding only when both lookups succeed.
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

public final class ASdkOnlyOneGiftLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvOnlyOneGiftTitle;

  @NonNull
  public final TextView tvGiftCode;

  public ASdkOnlyOneGiftLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView tvOnlyOneGiftTitle, @NonNull TextView tvGiftCode) {
    this.rootView = rootView;
    this.tvOnlyOneGiftTitle = tvOnlyOneGiftTitle;
    this.tvGiftCode = tvGiftCode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ASdkOnlyOneGiftLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ASdkOnlyOneGiftLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so the root stays unattached until addView. bind then sees the
    // same view whether or not it is attached, but a null parent with attachToParent true fails.
    View root = inflater.inflate(R.layout.a_sdk_only_one_gift_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ASdkOnlyOneGiftLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_only_one_gift_title;
      // The lookup covers only rootView's descendants, and a missing view gives null rather than
      // an exception.
      TextView tvOnlyOneGiftTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvOnlyOneGiftTitle == null) {
        break missingId;
      }

      id = R.id.tv_gift_code;
      TextView tvGiftCode = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftCode == null) {
        break missingId;
      }

      // rootView must be the LinearLayout at the layout's root, or the cast throws.
      return new ASdkOnlyOneGiftLayoutBinding((LinearLayout) rootView, tvOnlyOneGiftTitle, tvGiftCode);
    }
    // The reported name comes from the last id assigned, which is the one whose lookup returned
    // null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
