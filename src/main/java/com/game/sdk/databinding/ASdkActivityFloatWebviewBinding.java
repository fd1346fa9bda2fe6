/*
 * Holds typed references to the views of the a_sdk_activity_float_webview layout, whose root is a
 * LinearLayout. The inflate overloads build the view tree and then hand it to bind. bind looks up
 * each child by id and throws a NullPointerException naming the first id it cannot find, so
 * callers never receive a partly filled binding.
 */
package com.game.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.game.sdk.R;

public final class ASdkActivityFloatWebviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivWx;

  @NonNull
  public final LinearLayout llWx;

  @NonNull
  public final RelativeLayout rlWx;

  @NonNull
  public final TextView tvWx;

  @NonNull
  public final WebView wx;

  private ASdkActivityFloatWebviewBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivWx,
      @NonNull LinearLayout llWx, @NonNull RelativeLayout rlWx, @NonNull TextView tvWx,
      @NonNull WebView wx) {
    this.rootView = rootView;
    this.ivWx = ivWx;
    this.llWx = llWx;
    this.rlWx = rlWx;
    this.tvWx = tvWx;
    this.wx = wx;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ASdkActivityFloatWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the layout params of the root are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ASdkActivityFloatWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false and attaches by hand afterwards, so root stays the
    // inflated view rather than the parent. If attachToParent is true with a null parent, addView
    // throws.
    View root = inflater.inflate(R.layout.a_sdk_activity_float_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ASdkActivityFloatWebviewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each lookup stores its id in id before checking for null; breaking out of the block
    // therefore leaves id pointing at the view that was missing.
    missingId: {
      id = R.id.iv_wx;
      ImageView ivWx = rootView.findViewById(id);
      if (ivWx == null) {
        break missingId;
      }

      // llWx is the root itself, cast and not looked up, so it has no missing-view check. If the
      // root is not a LinearLayout, this cast fails with ClassCastException.
      LinearLayout llWx = (LinearLayout) rootView;

      id = R.id.rl_wx;
      RelativeLayout rlWx = rootView.findViewById(id);
      if (rlWx == null) {
        break missingId;
      }

      id = R.id.tv_wx;
      TextView tvWx = rootView.findViewById(id);
      if (tvWx == null) {
        break missingId;
      }

      id = R.id.wx;
      WebView wx = rootView.findViewById(id);
      if (wx == null) {
        break missingId;
      }

      return new ASdkActivityFloatWebviewBinding((LinearLayout) rootView, ivWx, llWx, rlWx, tvWx,
          wx);
    }
    // Turns the numeric id into its resource name so the exception message identifies the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
