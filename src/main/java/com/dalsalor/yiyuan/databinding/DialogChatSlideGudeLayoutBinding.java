/*
 * Abstract data-binding base for a dialog layout that shows a Lottie animation above a title and a
 * content text. A generated subclass maps the views out of the inflated layout and hands them to
 * the constructor. The static inflate methods build the binding straight from the layout resource
 * through ViewDataBinding.inflateInternal.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.norteria.kapaiougdt00.R;

public abstract class DialogChatSlideGudeLayoutBinding extends ViewDataBinding {
  @NonNull
  public final LottieAnimationView lottieIcon;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView contentView;

  public DialogChatSlideGudeLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LottieAnimationView lottieIcon, TextView titleView, TextView contentView) {
    // The superclass keeps the component, root and local field count; this class only stores the
    // three views it is given.
    super(_bindingComponent, _root, _localFieldCount);
    this.lottieIcon = lottieIcon;
    this.titleView = titleView;
    this.contentView = contentView;
  }

  @NonNull
  public static DialogChatSlideGudeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogChatSlideGudeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the caller must place the returned root view
    // itself.
    return ViewDataBinding.<DialogChatSlideGudeLayoutBinding>inflateInternal(inflater, R.layout.dialog_chat_slide_gude_layout, null, false, component);
  }
}
