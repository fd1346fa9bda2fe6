/*
 * Binds the views of the foobar dialog: a path prefix label, text-view buttons for reading and
 * writing a channel, installing an APK and showing an app, an info label, two input fields and a
 * layout_sdcard view. inflate builds the layout and passes it to bind. bind checks all nine
 * children in a fixed order and returns a binding holding every one of them, or throws with the
 * first ID it could not find.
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

import com.norteria.kapaiougdt00.R;

public final class DialogFoobarBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvPathPrefix;

  @NonNull
  public final TextView btnReadChannel;

  @NonNull
  public final TextView btnWriteChannel;

  @NonNull
  public final TextView btnInstallApk;

  /**
   * Typed as a plain View, so callers get only View methods unless they cast it themselves.
   */
  @NonNull
  public final View layoutSdcard;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView btnShowApp;

  /**
   * Editable input; callers read it through getText on this field.
   */
  @NonNull
  public final EditText etFileName;

  @NonNull
  public final EditText etChannel;

  /**
   * Called by bind after every lookup has succeeded; the argument order must match the fields as
   * assigned below.
   */
  public DialogFoobarBinding(@NonNull LinearLayout rootView, @NonNull TextView tvPathPrefix, @NonNull TextView btnReadChannel, @NonNull TextView btnWriteChannel, @NonNull TextView btnInstallApk, @NonNull View layoutSdcard, @NonNull TextView tvInfo, @NonNull TextView btnShowApp, @NonNull EditText etFileName, @NonNull EditText etChannel) {
    this.rootView = rootView;
    this.tvPathPrefix = tvPathPrefix;
    this.btnReadChannel = btnReadChannel;
    this.btnWriteChannel = btnWriteChannel;
    this.btnInstallApk = btnInstallApk;
    this.layoutSdcard = layoutSdcard;
    this.tvInfo = tvInfo;
    this.btnShowApp = btnShowApp;
    this.etFileName = etFileName;
    this.etChannel = etChannel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFoobarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFoobarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout parameters only; adding to it happens below when requested,
    // and a null parent with attachToParent set to true fails at addView.
    View root = inflater.inflate(R.layout.dialog_foobar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFoobarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each step stores its ID in id first, so the exception after the block names the exact view
      // that was missing.
      id = R.id.tv_path_prefix;
      TextView tvPathPrefix = ViewBindings.findChildViewById(rootView, id);
      if (tvPathPrefix == null) {
        break missingId;
      }

      id = R.id.btn_read_channel;
      TextView btnReadChannel = ViewBindings.findChildViewById(rootView, id);
      if (btnReadChannel == null) {
        break missingId;
      }

      id = R.id.btn_write_channel;
      TextView btnWriteChannel = ViewBindings.findChildViewById(rootView, id);
      if (btnWriteChannel == null) {
        break missingId;
      }

      id = R.id.btn_install_apk;
      TextView btnInstallApk = ViewBindings.findChildViewById(rootView, id);
      if (btnInstallApk == null) {
        break missingId;
      }

      // Any view type is accepted for this ID because the field is a plain View.
      id = R.id.layout_sdcard;
      View layoutSdcard = ViewBindings.findChildViewById(rootView, id);
      if (layoutSdcard == null) {
        break missingId;
      }

      id = R.id.tv_info;
      TextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.btn_show_app;
      TextView btnShowApp = ViewBindings.findChildViewById(rootView, id);
      if (btnShowApp == null) {
        break missingId;
      }

      // Lookups stop at the first missing view: if both et_file_name and et_channel are absent,
      // only et_file_name is reported.
      id = R.id.et_file_name;
      EditText etFileName = ViewBindings.findChildViewById(rootView, id);
      if (etFileName == null) {
        break missingId;
      }

      id = R.id.et_channel;
      EditText etChannel = ViewBindings.findChildViewById(rootView, id);
      if (etChannel == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new DialogFoobarBinding((LinearLayout) rootView, tvPathPrefix, btnReadChannel, btnWriteChannel, btnInstallApk, layoutSdcard, tvInfo, btnShowApp, etFileName, etChannel);
    }
    // getResourceName converts the failing numeric ID into its package:type/entry name for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
