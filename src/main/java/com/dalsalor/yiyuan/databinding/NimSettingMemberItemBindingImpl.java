/*
 * Keeps the member item's avatar and name text in step with its two variables through a dirty-bit
 * mask. setUserInfo and setName store the value, set their bit, announce the property and request
 * a rebind, while invalidateAll sets the bit for everything. executeBindings takes and clears the
 * mask under the lock. It reloads the avatar image only when the user info changed and sets the
 * name text only when the name changed.
 */
package com.dalsalor.yiyuan.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class NimSettingMemberItemBindingImpl extends NimSettingMemberItemBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds = null;

  @NonNull
  public final RelativeLayout mboundView0;

  /**
   * Unlike avatar, this view is not part of the base class, so it is cast here from slot 2 of the
   * bindings array.
   */
  @NonNull
  public final TextView nameText;

  /**
   * Bits: 0x1 userInfo, 0x2 name, 0x4 everything; the constructor's invalidateAll call replaces
   * the -1 start value.
   */
  public long mDirtyFlags = -1L;

  public NimSettingMemberItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Three slots: 0 the root relative layout, 1 the avatar, 2 the name text.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  public NimSettingMemberItemBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (com.dalsalor.common.view.RoundImageView) bindings[1]
        );
    this.avatar.setTag(null);
    this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.nameText = (android.widget.TextView) bindings[2];
    this.nameText.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 4L;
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
      // Ids 208 and 109 match the setters' notifyPropertyChanged calls. Null is accepted for
      // either, a wrong type fails the cast, and an unknown id returns false.
      if (208 == variableId) {
        setUserInfo((com.netease.nimlib.sdk.uinfo.model.NimUserInfo) variable);
      }
      else if (109 == variableId) {
        setName((java.lang.String) variable);
      }
      else {
        variableSet = false;
      }
    return variableSet;
  }

  @Override
  public void setUserInfo(@Nullable com.netease.nimlib.sdk.uinfo.model.NimUserInfo UserInfo) {
    this.mUserInfo = UserInfo;
    synchronized(this) {
        mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(208);
    super.requestRebind();
  }

  @Override
  public void setName(@Nullable java.lang.String Name) {
    this.mName = Name;
    synchronized(this) {
        mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(109);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    // Taking and clearing the mask in one locked step keeps changes made during this pass for the
    // next one.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.netease.nimlib.sdk.uinfo.model.NimUserInfo userInfo = mUserInfo;
    java.lang.String name = mName;
    java.lang.String userInfoGetAvatar = null;

    // 0x5 is userInfo or everything. A null userInfo gives a null URL, and the avatar adapter
    // still runs, with null for both the URL and the placeholder.
    if ((dirtyFlags & 0x5L) != 0) {
        // read userInfo == null ? null : userInfo.getAvatar()
        userInfoGetAvatar = ((userInfo == null) ? (null) : (userInfo.getAvatar()));
    }
    if ((dirtyFlags & 0x5L) != 0) {
        com.dalsalor.yiyuan.binding.ImageBindingAdapter.setImageUrlWithPlaceholder(this.avatar, userInfoGetAvatar, null);
    }
    // 0x6 is name or everything. For example, after only setName the mask is 0x2, so the avatar is
    // left alone and only the text is set.
    if ((dirtyFlags & 0x6L) != 0) {
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, name);
    }
  }
}
