/*
 * Implements the notice item binding with two dirty bits: 0x1 for the notice and 0x2 for full
 * invalidation. setNotice marks 0x1 and requests a rebind. executeBindings then reads the notice's
 * title and icon and pushes them to the title text view and the icon image view. The layout has no
 * includes and no id-only views, so both static tables are null.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ItemCommunityNoticeBindingImpl extends ItemCommunityNoticeBinding {

  @Nullable
  public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final android.util.SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = null;
  }

  @NonNull
  public final android.widget.LinearLayout mboundView0;

  @NonNull
  public final android.widget.ImageView iconView;

  @NonNull
  public final android.widget.TextView titleView;

  public long mDirtyFlags = -1L;

  public ItemCommunityNoticeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings fills three slots: the root LinearLayout at 0, the icon at 1 and the title at 2.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  public ItemCommunityNoticeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // There are zero observed local fields, which is why onFieldChange always returns false.
    super(bindingComponent, root, 0
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.iconView = (android.widget.ImageView) bindings[1];
    this.iconView.setTag(null);
    this.titleView = (android.widget.TextView) bindings[2];
    this.titleView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x2 is the full-invalidate bit; together with the notice bit it forms the 0x3 mask
        // tested in executeBindings.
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
    // Any other id returns false, and a value that is not a CommunityNotice fails at the cast.
    if (23 == variableId) {
      setNotice((com.dalsalor.yiyuan.bean.chart.community.CommunityNotice) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setNotice(@Nullable com.dalsalor.yiyuan.bean.chart.community.CommunityNotice Notice) {
    this.mNotice = Notice;
    synchronized(this) {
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
    com.dalsalor.yiyuan.bean.chart.community.CommunityNotice notice = mNotice;
    java.lang.String noticeTitle = null;
    java.lang.String noticeIcon = null;

    // With a null notice, both strings stay null and are still pushed to the views below, so the
    // title view and icon view receive null.
    if ((dirtyFlags & 0x3L) != 0) {
                if (notice != null) {
                    // read notice.title
                    noticeTitle = notice.getTitle();
                    // read notice.icon
                    noticeIcon = notice.getIcon();
                }
    }
    if ((dirtyFlags & 0x3L) != 0) {
        // Both views update under the same 0x3 mask, and the placeholder argument is passed as
        // null.
        com.dalsalor.yiyuan.binding.ImageBindingAdapter.setImageUrlWithPlaceholder(this.iconView, noticeIcon, null);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, noticeTitle);
    }
  }
  /* flag mapping
      flag 0 (0x1L): notice
    flag mapping end*/
}
