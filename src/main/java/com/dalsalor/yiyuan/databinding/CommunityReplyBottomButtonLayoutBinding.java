/*
 * Declares the data-binding base for a row of four text views and lets callers bind it to an
 * existing view. Both bind overloads pass the view and the community_reply_bottom_button_layout
 * layout ID to ViewDataBinding's static bind. The result is then cast to this type.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norteria.kapaiougdt00.R;

public abstract class CommunityReplyBottomButtonLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvLike;

  @NonNull
  public final TextView tvReplay;

  @NonNull
  public final TextView tvReward;

  @NonNull
  public final TextView tvTime;

  public CommunityReplyBottomButtonLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView tvLike, TextView tvReplay, TextView tvReward,
      TextView tvTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvLike = tvLike;
    this.tvReplay = tvReplay;
    this.tvReward = tvReward;
    this.tvTime = tvTime;
  }

  public static CommunityReplyBottomButtonLayoutBinding bind(@NonNull View root) {
    // Uses whatever default component DataBindingUtil currently holds, which may be null.
    return bind(root, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CommunityReplyBottomButtonLayoutBinding bind(@NonNull View root,
      @Nullable Object component) {
    // The cast assumes the binding returned for this layout ID is of this type; any other type
    // throws ClassCastException.
    return (CommunityReplyBottomButtonLayoutBinding)bind(component, root, R.layout.community_reply_bottom_button_layout);
  }
}
