/*
 * Binds the permission dialog's views from a 16-slot array and keeps a bit mask of which of three
 * boolean flags has changed. Each setter stores its flag, sets its bit under the object's lock,
 * notifies listeners and requests a rebind. executeBindings takes and clears the mask under the
 * same lock, then passes each changed flag to BindingAdapters.bindViewVisibility for three views
 * apiece. invalidateAll sets a fourth bit that all three group masks include, and the constructor
 * uses it to force a full first bind.
 */
package com.dalsalor.yiyuan.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.norteria.kapaiougdt00.R;

public class DialogPermissionAuthBindingImpl extends DialogPermissionAuthBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tv_title, 10);
    sViewsWithIds.put(R.id.v_space, 11);
    sViewsWithIds.put(R.id.no, 12);
    sViewsWithIds.put(R.id.line, 13);
    sViewsWithIds.put(R.id.ok, 14);
    sViewsWithIds.put(R.id.yes_button, 15);
  }
  @NonNull
  public final android.widget.FrameLayout mboundView0;

  public DialogPermissionAuthBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings fills an array with slots 0 through 15, and the other constructor casts those
    // slots into fields.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
  }
  public DialogPermissionAuthBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot order must follow the superclass parameter order. For example, R.id.no is put at 12 and
    // bindings[12] is passed as noButton, so a wrong index would cast or assign the wrong view.
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[7]
        , (android.widget.ImageView) bindings[4]
        , (android.widget.ImageView) bindings[1]
        , (android.view.View) bindings[13]
        , (android.widget.TextView) bindings[12]
        , (android.widget.TextView) bindings[14]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[9]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[10]
        , (android.view.View) bindings[11]
            , (android.widget.TextView) bindings[15]
            );
    this.iconView.setTag(null);
    this.arrowIcon.setTag(null);
    this.logoIcon.setTag(null);
    this.mboundView0 = (android.widget.FrameLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.subtitleText.setTag(null);
    this.descriptionText.setTag(null);
    this.tipText.setTag(null);
    this.ctaText.setTag(null);
    this.hintText.setTag(null);
    this.footerText.setTag(null);
    setRootTag(root);
    // Runs last, after every field is set. It replaces the field's initial all-ones value with
    // 0x8, which matches all three groups.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x8L;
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
    if (91 == variableId) {
      setLinkVisible((Boolean) variable);
    }
    else if (85 == variableId) {
      setAgreeChecked((Boolean) variable);
    }
    else if (67 == variableId) {
      setPrimaryEnabled((Boolean) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setPrimaryEnabled(boolean isPrimaryEnabled) {
    this.mIsPrimaryEnabled = isPrimaryEnabled;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(67);
    super.requestRebind();
  }
  @Override
  public void setLinkVisible(boolean isLinkVisible) {
    this.mIsLinkVisible = isLinkVisible;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(91);
    super.requestRebind();
  }
  @Override
  public void setAgreeChecked(boolean isAgreeChecked) {
    this.mIsAgreeChecked = isAgreeChecked;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(85);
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
        // Snapshots and clears the mask under the lock. A setter that runs after this point sets
        // its bit again, so its change is picked up on the next pass rather than lost.
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    boolean isLinkVisible = mIsLinkVisible;
    boolean isAgreeChecked = mIsAgreeChecked;
    boolean isPrimaryEnabled = mIsPrimaryEnabled;
    // 0xc is 0x4 | 0x8. For example, setPrimaryEnabled(false) alone leaves only 0x4, so just this
    // group runs and the other six views are left untouched.
    if ((dirtyFlags & 0xcL) != 0) {
        com.dalsalor.yiyuan.base.BindingAdapters.bindViewVisibility(this.iconView, isPrimaryEnabled);
        com.dalsalor.yiyuan.base.BindingAdapters.bindViewVisibility(this.subtitleText, isPrimaryEnabled);
        com.dalsalor.yiyuan.base.BindingAdapters.bindViewVisibility(this.descriptionText, isPrimaryEnabled);
    }
    if ((dirtyFlags & 0xaL) != 0) {
        com.dalsalor.yiyuan.base.BindingAdapters.bindViewVisibility(this.arrowIcon, isAgreeChecked);
        com.dalsalor.yiyuan.base.BindingAdapters.bindViewVisibility(this.tipText, isAgreeChecked);
        com.dalsalor.yiyuan.base.BindingAdapters.bindViewVisibility(this.ctaText, isAgreeChecked);
    }
    if ((dirtyFlags & 0x9L) != 0) {
        com.dalsalor.yiyuan.base.BindingAdapters.bindViewVisibility(this.logoIcon, isLinkVisible);
        com.dalsalor.yiyuan.base.BindingAdapters.bindViewVisibility(this.hintText, isLinkVisible);
        com.dalsalor.yiyuan.base.BindingAdapters.bindViewVisibility(this.footerText, isLinkVisible);
    }
  }
  /**
   * Field initializers run right after the superclass constructor returns, so this all-ones value
   * lasts only until the constructor calls invalidateAll. hasPendingBindings is true while any bit
   * is set.
   */
  public  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): isLinkVisible
      flag 1 (0x2L): isAgreeChecked
      flag 2 (0x4L): isPrimaryEnabled
      flag 3 (0x8L): invalidateAll
    flag mapping end*/
}
