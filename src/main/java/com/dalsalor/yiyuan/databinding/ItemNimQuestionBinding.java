/*
 * Declares the data-binding type for the item_nim_question layout. It holds six views (content
 * frame, avatar, and the content, hint, title and time texts) and two bindable strings, the title
 * and the avatar URL. The setters are abstract, so a concrete subclass decides which views each
 * value drives and when they are redrawn; the getters only return the last stored values. Both
 * inflate overloads end in inflateInternal with this layout, and the three-argument one uses
 * DataBindingUtil's default component.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalsalor.common.view.RoundImageView;
import com.norteria.kapaiougdt00.R;

public abstract class ItemNimQuestionBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout contentFrame;

  @NonNull
  public final RoundImageView avatar;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView timeText;

  /**
   * This field is written by setTitle, which also schedules a rebind; assigning the field directly
   * schedules nothing.
   */
  @Bindable
  public String mTitle;

  /**
   * Follows the same pattern as mTitle, driven by setAvatarUrl.
   */
  @Bindable
  public String mAvatarUrl;

  public ItemNimQuestionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout contentFrame, RoundImageView avatar, TextView contentText, TextView hintText,
      TextView titleView, TextView timeText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentFrame = contentFrame;
    this.avatar = avatar;
    this.contentText = contentText;
    this.hintText = hintText;
    this.titleView = titleView;
    this.timeText = timeText;
  }

  public abstract void setTitle(@Nullable String title);

  @Nullable
  public String getTitle() {
    return mTitle;
  }

  public abstract void setAvatarUrl(@Nullable String avatarUrl);

  @Nullable
  public String getAvatarUrl() {
    return mAvatarUrl;
  }

  @NonNull
  public static ItemNimQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemNimQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemNimQuestionBinding>inflateInternal(inflater, R.layout.item_nim_question, root, attachToRoot, component);
  }
}
