/*
 * Binds the debug scan-code screen layout, keeping its toolbar and barcode scanner view in final
 * fields with the inflated RelativeLayout as root. Both inflate overloads inflate
 * activity_debug_scan_code and then call bind. bind is the one place that checks every required
 * view is present.
 */
package com.game.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import cn.bingoogolapple.qrcode.zbar.ZBarView;

import com.game.sdk.R;

public final class ActivityDebugScanCodeBinding implements ViewBinding {

  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ZBarView zBarView;

  private ActivityDebugScanCodeBinding(@NonNull RelativeLayout rootView, @NonNull Toolbar toolbar,
      @NonNull ZBarView zBarView) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.zBarView = zBarView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDebugScanCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDebugScanCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the parent only supplies layout parameters, and then attaches
    // by hand. attachToParent true therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_debug_scan_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDebugScanCodeBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before its null check, so leaving the block leaves id naming the first
    // missing view. The toolbar is checked before zBarView.
    missingId: {
      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.zBarView;
      ZBarView zBarView = (ZBarView) rootView.findViewById(id);
      if (zBarView == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, so a root of any other type fails with
      // ClassCastException.
      return new ActivityDebugScanCodeBinding((RelativeLayout) rootView, toolbar, zBarView);
    }
    // getResourceName turns the numeric id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
