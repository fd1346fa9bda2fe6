/*
 * Holds typed references to the five views of the following-member list item (a check box, a
 * shaped user icon, a title list, a description and a nickname) and inflates that layout through
 * the data binding runtime. The constructor only stores views that a subclass hands in. inflate
 * passes the layout id to the runtime, which builds the concrete binding for it.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalsalor.yiyuan.custom.UserTitleRecycleView;
import com.google.android.material.imageview.ShapeableImageView;
import com.norteria.kapaiougdt00.R;

public abstract class ItemMyFollowingMemberBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final ShapeableImageView userIcon;

  @NonNull
  public final UserTitleRecycleView personalTitleList;

  @NonNull
  public final TextView membersDesc;

  @NonNull
  public final TextView nickname;

  /**
   * Takes views the subclass has already pulled from the layout; the count of observed local
   * fields goes straight to the base class.
   */
  public ItemMyFollowingMemberBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox checkBox, ShapeableImageView userIcon, UserTitleRecycleView personalTitleList,
      TextView membersDesc, TextView nickname) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkBox = checkBox;
    this.userIcon = userIcon;
    this.personalTitleList = personalTitleList;
    this.membersDesc = membersDesc;
    this.nickname = nickname;
  }

  @NonNull
  public static ItemMyFollowingMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default binding component, so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemMyFollowingMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemMyFollowingMemberBinding>inflateInternal(inflater, R.layout.item_my_following_member, root, attachToRoot, component);
  }
}
