/*
 * Abstract data-binding base for an interactive message item. It holds the profile text, title
 * text and unread-marker views plus the bindable message detail. A generated subclass supplies the
 * setter and the logic that writes the bean into the views.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.dalsalor.yiyuan.bean.message.NewMessageDetailBean;
import androidx.annotation.Nullable;

public abstract class ItemInteractiveBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvProfile;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View viewUnread;

  /**
   * Assign this through setMessageDetail rather than directly. The implementing setter also marks
   * the binding dirty and requests a rebind, which a plain field write does not.
   */
  @Bindable
  public NewMessageDetailBean mMessageDetail;

  public ItemInteractiveBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvProfile, TextView tvTitle, View viewUnread) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvProfile = tvProfile;
    this.tvTitle = tvTitle;
    this.viewUnread = viewUnread;
  }

  public abstract void setMessageDetail(@Nullable NewMessageDetailBean messageDetail);

  @Nullable
  public NewMessageDetailBean getMessageDetail() {
    return mMessageDetail;
  }
}
