/*
 * Implements the tips binding with a two-bit dirty mask: bit 0x1 is set by setTips and bit 0x2 by
 * invalidateAll. Both paths call requestRebind, which schedules executeBindings. That method takes
 * and clears the mask under the object lock. If either bit was set, it reads the icon, group name
 * and at-context from the bean and pushes them to the avatar and the two text views. Because both
 * bits lead to the same update, every rebind refreshes all three views together.
 */
package com.dalsalor.yiyuan.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dalsalor.common.view.RoundImageView;
import com.dalsalor.yiyuan.bean.nimHintBean.NimTipsBean;
import com.dalsalor.yiyuan.base.BindingAdapters;

public class ASdkAtTipsPullBindingImpl extends ASdkAtTipsPullBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  public static final SparseIntArray sViewsWithIds = null;

  /**
   * All bits stay set until the constructor's invalidateAll replaces the mask with 0x2.
   */
  public long mDirtyFlags = -1L;

  public ASdkAtTipsPullBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Four slots: the root at index 0 and the three child views at indexes 1 to 3, read in that
    // order by the constructor below.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  public ASdkAtTipsPullBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (ConstraintLayout) bindings[0]
        , (RoundImageView) bindings[1]
        , (TextView) bindings[2]
        , (TextView) bindings[3]
        );
    // Clears the tags that mapBindings read to locate these views.
    this.rootLayout.setTag(null);
    this.avatarImage.setTag(null);
    this.groupNameText.setTag(null);
    this.atContextText.setTag(null);
    setRootTag(root);
    // Marks the binding dirty so the first executeBindings fills the views even if setTips is
    // never called.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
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
    // Only id 114 is accepted, the same id setTips notifies. Any other id returns false, meaning
    // this layout has no such variable.
    if (114 == variableId) {
      setTips((NimTipsBean) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setTips(@Nullable NimTipsBean Tips) {
    this.mTips = Tips;
    synchronized(this) {
      // The OR keeps a 0x2 bit left by a pending invalidateAll, so one pass serves both requests.
      mDirtyFlags |= 0x1L;
    }
    // Observers of the tips property are notified right away, while the views change only when the
    // scheduled rebind runs.
    notifyPropertyChanged(114);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      default:
        return false;
    }
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copying and clearing in one synchronized block means a setTips that arrives mid-bind sets
      // the bit again and gets its own pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String tipsGroupName = null;
    java.lang.String tipsIcon = null;
    NimTipsBean tips = mTips;
    android.text.SpannableString tipsAtContext = null;

    // 0x3 covers both bits. For example, after only invalidateAll the mask is 0x2, and 0x2 & 0x3
    // is nonzero, so the views are still refreshed from the current bean.
    if ((dirtyFlags & 0x3L) != 0) {



        // A null bean leaves all three values null, which clears both texts and passes a null URL
        // to the image adapter.
        if (tips != null) {
          // read tips.icon
          tipsIcon = tips.getIcon();
          // read tips.groupName
          tipsGroupName = tips.getGroupName();
          // read tips.atContext
          tipsAtContext = tips.getAtContext();
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {

      com.dalsalor.yiyuan.binding.ImageBindingAdapter.setImageUrlWithPlaceholder(this.avatarImage, tipsIcon, null);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.groupNameText, tipsGroupName);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.atContextText, tipsAtContext);
    }
  }
  /* flag mapping
      flag 0 (0x1L): tips
      flag 1 (0x2L): null
    flag mapping end*/
}
