/*
 * Binds the debug applet-scan start layout, exposing its scan button and toolbar as final fields
 * over a RelativeLayout root. inflate loads activity_debug_scan_start_applet and hands the result
 * to bind. bind finds each required view by id and throws a NullPointerException naming the first
 * one that is absent.
 */
package com.game.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.game.sdk.R;

public final class ActivityDebugScanStartAppletBinding implements ViewBinding {

  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnScan;

  @NonNull
  public final Toolbar scanToolbar;

  private ActivityDebugScanStartAppletBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnScan, @NonNull Toolbar scanToolbar) {
    this.rootView = rootView;
    this.btnScan = btnScan;
    this.scanToolbar = scanToolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDebugScanStartAppletBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDebugScanStartAppletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the parent only supplies layout parameters. Passing attachToParent true
    // with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_debug_scan_start_applet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDebugScanStartAppletBinding bind(@NonNull View rootView) {
    int id;
    // The button is checked first, then the toolbar. id always holds the last id tried, so a break
    // reports exactly that view.
    missingId: {
      id = R.id.btnScan;
      Button btnScan = (Button) rootView.findViewById(id);
      if (btnScan == null) {
        break missingId;
      }

      id = R.id.scan_toolbar;
      Toolbar scanToolbar = (Toolbar) rootView.findViewById(id);
      if (scanToolbar == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, so the layout's root must be of that type.
      return new ActivityDebugScanStartAppletBinding((RelativeLayout) rootView, btnScan,
          scanToolbar);
    }
    // getResourceName converts the numeric id into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
