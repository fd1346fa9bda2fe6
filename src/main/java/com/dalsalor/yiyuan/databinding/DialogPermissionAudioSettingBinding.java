/*
 * Declares the views of the dialog_permission_audio_setting layout: a title TextView and the
 * binding of an included layout_cancel_ok layout, whose own views are reached through
 * layoutCancelOk. inflate builds the binding through the data binding library with no parent and
 * without attaching.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norteria.kapaiougdt00.R;

public abstract class DialogPermissionAudioSettingBinding extends ViewDataBinding {
  /**
   * A nested binding, not a view; the subclass forwards invalidation, pending checks and the
   * lifecycle owner to it.
   */
  @NonNull
  public final LayoutCancelOkBinding layoutCancelOk;

  @NonNull
  public final TextView tvTitle;

  public DialogPermissionAudioSettingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LayoutCancelOkBinding layoutCancelOk, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutCancelOk = layoutCancelOk;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static DialogPermissionAudioSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogPermissionAudioSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogPermissionAudioSettingBinding>inflateInternal(inflater, R.layout.dialog_permission_audio_setting, null, false, component);
  }
}
