/*
 * Abstract base for the group member row's binding. It exposes the row's image, layout, text and
 * divider views as final fields. It also holds three bindable values: an owner flag, a MemberInfo
 * and a click listener from NimMemberListAdapter. Subclasses implement the setters, and only
 * memberInfo has a getter. The inflate methods inflate nim_item_group_member and return the
 * binding typed as this class.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalsalor.common.view.OrderDirectionLayout;
import com.dalsalor.common.view.RoundImageView;
import com.dalsalor.yiyuan.bean.chart.MemberInfo;
import com.dalsalor.yiyuan.main.chat.adapter.NimMemberListAdapter;
import com.norteria.kapaiougdt00.R;

public abstract class NimItemGroupMemberBinding extends ViewDataBinding {
  @NonNull
  public final RoundImageView avatarImage;

  @NonNull
  public final ImageView badgeImage;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final LinearLayout actionLayout;

  @NonNull
  public final TextView tvAitTimes;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView tvRoleName;

  @NonNull
  public final OrderDirectionLayout olLabelTag;

  @NonNull
  public final View divider;

  /**
   * This is a boxed Boolean, so it can be null as well as true or false.
   */
  @Bindable
  public Boolean mOwner;

  @Bindable
  public MemberInfo mMemberInfo;

  @Bindable
  public NimMemberListAdapter.OnMemberClickListener mMemberItem;

  /**
   * ivHead is a second RoundImageView, separate from avatarImage, and is passed as the last
   * constructor argument.
   */
  @NonNull
  public final RoundImageView ivHead;

  /**
   * The view parameters come from the layout's bindings array in the subclass; olLabelTag is
   * given before the three text views.
   */
  public NimItemGroupMemberBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RoundImageView avatarImage, ImageView badgeImage, LinearLayout contentLayout,
      LinearLayout actionLayout, OrderDirectionLayout olLabelTag, TextView tvAitTimes,
      TextView timeText, TextView tvRoleName, View divider, RoundImageView ivHead) {
    // Fields are filled by parameter position, so a subclass must pass each view in the matching
    // slot; swapping two views of the same type compiles but binds the wrong view.
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarImage = avatarImage;
    this.badgeImage = badgeImage;
    this.contentLayout = contentLayout;
    this.actionLayout = actionLayout;
    this.olLabelTag = olLabelTag;
    this.tvAitTimes = tvAitTimes;
    this.timeText = timeText;
    this.tvRoleName = tvRoleName;
    this.divider = divider;
    this.ivHead = ivHead;
  }

  public abstract void setOwner(@Nullable Boolean owner);

  public abstract void setMemberInfo(@Nullable MemberInfo memberInfo);

  @Nullable
  public MemberInfo getMemberInfo() {
    return mMemberInfo;
  }

  public abstract void setMemberItem(@Nullable NimMemberListAdapter.OnMemberClickListener memberItem);

  @NonNull
  public static NimItemGroupMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // This delegates to the four-argument form with the default component, which inflateInternal
    // then uses to create the binding.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static NimItemGroupMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<NimItemGroupMemberBinding>inflateInternal(inflater, R.layout.nim_item_group_member, root, attachToRoot, component);
  }
}
