/*
 * Abstract data-binding base for the newer interactive message card. It holds the icon, right-hand
 * content column, user-title list, text views and user-info row, plus two bindable
 * NewMessageDetailBean fields. Callers obtain an instance through inflate, which passes the
 * default binding component to inflateInternal to build the generated subclass for
 * item_interactive_new. setItem and setMessageDetail are left to that subclass. In the
 * implementation shown, setItem stores the item and forwards it to setMessageDetail, so both
 * fields end up holding the same bean.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalsalor.common.view.RoundImageView;
import com.dalsalor.yiyuan.bean.message.NewMessageDetailBean;
import com.dalsalor.yiyuan.custom.UserTitleRecycleView;
import com.norteria.kapaiougdt00.R;

public abstract class ItemInteractiveNewBinding extends ViewDataBinding {
  @NonNull
  public final RoundImageView ivIcon;

  @NonNull
  public final LinearLayout llContentRight;

  @NonNull
  public final UserTitleRecycleView rvUserTitle;

  @NonNull
  public final TextView tvAction;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvOriginal;

  @NonNull
  public final TextView tvProfile;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final LinearLayout vgUserInfo;

  /**
   * This public field is what executeBindings reads. Assigning it directly does not mark the
   * binding dirty or request a rebind.
   */
  @Bindable
  public NewMessageDetailBean mMessageDetail;

  /**
   * Exposed through getItem. In the implementation shown it always receives the same bean as
   * mMessageDetail.
   */
  @Bindable
  protected NewMessageDetailBean mItem;

  public ItemInteractiveNewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RoundImageView ivIcon, LinearLayout llContentRight, UserTitleRecycleView rvUserTitle,
      TextView tvAction, TextView tvContent, TextView tvOriginal, TextView tvProfile,
      TextView tvTitle, LinearLayout vgUserInfo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivIcon = ivIcon;
    this.llContentRight = llContentRight;
    this.rvUserTitle = rvUserTitle;
    this.tvAction = tvAction;
    this.tvContent = tvContent;
    this.tvOriginal = tvOriginal;
    this.tvProfile = tvProfile;
    this.tvTitle = tvTitle;
    this.vgUserInfo = vgUserInfo;
  }

  public abstract void setMessageDetail(@Nullable NewMessageDetailBean messageDetail);

  public abstract void setItem(@Nullable NewMessageDetailBean item);

  @Nullable
  public NewMessageDetailBean getItem() {
    return mItem;
  }

  @NonNull
  public static ItemInteractiveNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Delegates using whatever default component DataBindingUtil currently holds.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemInteractiveNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // The cast relies on item_interactive_new being a data-binding layout whose generated binding
    // extends this class. inflateInternal performs both the inflation and any attaching.
    return (ItemInteractiveNewBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_interactive_new, parent, attachToParent, component);
  }
}
