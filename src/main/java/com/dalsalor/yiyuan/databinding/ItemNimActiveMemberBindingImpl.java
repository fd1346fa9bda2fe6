/*
 * Binds a NimOnlineUserBean to one active-member row: an avatar image, a status dot and a
 * server-name text. setUser and invalidateAll only set bits in mDirtyFlags and request a rebind.
 * The later executeBindings call takes and clears those bits under the object's lock, reads the
 * bean once, and writes every view when bit 0x1 (user changed) or 0x2 (full refresh) is set. The
 * constructor ends with invalidateAll, so the first pass fills the views even before a user is
 * set.
 */
package com.dalsalor.yiyuan.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.dalsalor.common.view.RoundImageView;
import com.dalsalor.yiyuan.base.BindingAdapters;
import com.dalsalor.yiyuan.bean.chart.NimOnlineUserBean;
import com.dalsalor.yiyuan.binding.ImageBindingAdapter;
import com.norteria.kapaiougdt00.R;

public class ItemNimActiveMemberBindingImpl extends ItemNimActiveMemberBinding {

  @Nullable
  public static final SparseIntArray sViewsWithIds = null;

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Bit 0x1 marks a new user and 0x2 a full refresh; starting at -1 keeps hasPendingBindings true
   * until the first executeBindings.
   */
  public long mDirtyFlags = -1L;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final View statusIcon;

  @NonNull
  public final TextView serverNameText;

  public ItemNimActiveMemberBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // With no id map, mapBindings fills a four-slot array from the layout's binding tags: slot 0
    // is the root, 1 the avatar, 2 the status dot and 3 the server name.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  public ItemNimActiveMemberBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (RoundImageView) bindings[1]);
    // Binding tags are cleared once each view is captured in a field.
    this.avatar.setTag(null);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.statusIcon = (View) bindings[2];
    this.statusIcon.setTag(null);
    this.serverNameText = (TextView) bindings[3];
    this.serverNameText.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    // The flags are replaced rather than ORed, because 0x2 already makes the binding pass write
    // every view.
    synchronized(this) {
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // 23 is the id this binding uses for the user variable; any other id returns false to report
    // that nothing was set.
    if (23 == variableId) {
        setUser((NimOnlineUserBean) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setUser(@Nullable NimOnlineUserBean User) {
    this.mUser = User;
    synchronized(this) {
        // ORing keeps a pending full-refresh bit 0x2 from being lost.
        mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(23);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    NimOnlineUserBean user = mUser;
    boolean userStatusBoolean = false;
    long userDirtyFlags = dirtyFlags & 0x3L;
    String userHeadImg;
    String userShowServerName;
    Drawable statusIconViewStatusDrawableResolveStatusIconCastResolveUserStatusToIntValue14StatusIconViewStatusDrawableResolveStatusIconCastResolveUserStatusToIntValue13;

    if (userDirtyFlags != 0) {
        int user_status;
        // A null user binds as status 0 with a null image URL and a null server name.
        if (user != null) {
            userHeadImg = user.getHeadImg();
            user_status = user.getStatus();
            userShowServerName = user.showServerName();
        } else {
            userShowServerName = null;
            userHeadImg = null;
            user_status = 0;
        }
        boolean statusIconCastResolveUserStatusToIntValueInt2 = user_status == 2;
        if (userDirtyFlags != 0) {
            dirtyFlags |= statusIconCastResolveUserStatusToIntValueInt2 ? 0x8L : 0x4L;
        }
        // status 2 gets the green border, every other status the orange one
        statusIconViewStatusDrawableResolveStatusIconCastResolveUserStatusToIntValue14StatusIconViewStatusDrawableResolveStatusIconCastResolveUserStatusToIntValue13 =
            AppCompatResources.getDrawable(statusIcon.getContext(),
                statusIconCastResolveUserStatusToIntValueInt2 ? R.drawable.shape_circle_green_white_border : R.drawable.shape_circle_orange_white_border);
        // Visibility is decided apart from colour. For example, status 1 gives the orange drawable
        // and true, status 0 gives orange and false, and status 2 gives green and true.
        userStatusBoolean = user_status != 0;
    } else {
        // When no dirty bit is set nothing below is written, so these nulls never reach the views.
        userShowServerName = null;
        userHeadImg = null;
        statusIconViewStatusDrawableResolveStatusIconCastResolveUserStatusToIntValue14StatusIconViewStatusDrawableResolveStatusIconCastResolveUserStatusToIntValue13 = null;
    }
    if ((dirtyFlags & 0x3L) != 0) {
        ImageBindingAdapter.setImageUrlWithPlaceholder(this.avatar, userHeadImg, null);
        ViewBindingAdapter.setBackground(this.statusIcon, statusIconViewStatusDrawableResolveStatusIconCastResolveUserStatusToIntValue14StatusIconViewStatusDrawableResolveStatusIconCastResolveUserStatusToIntValue13);
        BindingAdapters.bindViewVisibility(this.statusIcon, userStatusBoolean);
        TextViewBindingAdapter.setText(this.serverNameText, userShowServerName);
    }
  }
}
