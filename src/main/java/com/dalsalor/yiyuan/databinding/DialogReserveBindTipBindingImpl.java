/*
 * Implements the reserve bind tip binding. mapBindings fills nine slots with views, and the
 * constructor passes eight of them to the base class. A dirty-flag word tracks which of the two
 * booleans changed. Each setter stores its value, sets its own bit and requests a rebind.
 * executeBindings negates each flag and calls BindingAdapters.bindViewVisibility only for the view
 * group whose bit is set. The initial bit 0x4 forces both groups on the first pass.
 */
package com.dalsalor.yiyuan.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.media.R;

public class DialogReserveBindTipBindingImpl extends DialogReserveBindTipBinding  {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slots 6 to 8 hold views that have ids but no expressions: the title, the content view and
    // the close icon.
    sViewsWithIds.put(R.id.title, 6);
    sViewsWithIds.put(com.norteria.kapaiougdt00.R.id.tv_content_1, 7);
    sViewsWithIds.put(com.norteria.kapaiougdt00.R.id.iv_close, 8);
  }
  // views
  @NonNull
  public final android.widget.FrameLayout mboundView0;

  public DialogReserveBindTipBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // Of the nine slots, 0 is the root FrameLayout, and 1 to 5 are the right, action, left, hint
    // and ok views that carry visibility expressions.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }
  public DialogReserveBindTipBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
      , (android.widget.ImageView) bindings[8]
      , (android.widget.TextView) bindings[6]
      , (android.widget.TextView) bindings[5]
      , (android.widget.TextView) bindings[4]
      , (android.widget.TextView) bindings[3]
      , (android.widget.TextView) bindings[1]
      , (android.widget.TextView) bindings[2]
      , (android.widget.TextView) bindings[7]
      );
    this.mboundView0 = (android.widget.FrameLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.tvOk.setTag(null);
    this.tvHint.setTag(null);
    this.tvLeft.setTag(null);
    this.tvRight.setTag(null);
    this.tvAction.setTag(null);
    setRootTag(root);
    // The first pass runs with only 0x4 set, which matches both masks 0x5 and 0x6, so every
    // visibility is applied even if no setter has been called.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x4L;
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
    if (9 == variableId) {
      // The unboxing cast throws if the value is null or not a Boolean.
      setActionsHidden((boolean) variable);
    }
    else if (8 == variableId) {
      setHintHidden((boolean) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public void setActionsHidden(boolean ActionsHidden) {
    this.mActionsHidden = ActionsHidden;
    synchronized(this) {
      // Bit 0x1 selects the left, right and action group in executeBindings.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(9);
    super.requestRebind();
  }
  @Override
  public void setHintHidden(boolean HintHidden) {
    this.mHintHidden = HintHidden;
    synchronized(this) {
      // Bit 0x2 selects the ok and hint group.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(8);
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
        // Both fields are read on every pass, but each derived value is computed only when its
        // mask matches. Otherwise it stays false and is not used.
        boolean actionsHidden = mActionsHidden;
        boolean hintHidden = mHintHidden;
        boolean actionsHiddenBoolean = false;
        boolean hintHiddenBoolean = false;

        // Mask 0x5 matches the actionsHidden bit or the initial bit. For example, after
        // setActionsHidden(true) the flags are 0x1, so actionsHiddenBoolean becomes false and only
        // the left, right and action views are updated.
        if ((dirtyFlags & 0x5L) != 0) {
            actionsHiddenBoolean = (actionsHidden) != (true);
        }
        // Mask 0x6 matches the hintHidden bit or the initial bit, so the ok and hint group is
        // skipped when only actionsHidden changed.
        if ((dirtyFlags & 0x6L) != 0) {
            hintHiddenBoolean = (hintHidden) != (true);
        }
    if ((dirtyFlags & 0x6L) != 0) {

      com.dalsalor.yiyuan.base.BindingAdapters.bindViewVisibility(this.tvOk, hintHiddenBoolean);
      com.dalsalor.yiyuan.base.BindingAdapters.bindViewVisibility(this.tvHint, hintHiddenBoolean);
    }
    if ((dirtyFlags & 0x5L) != 0) {

      com.dalsalor.yiyuan.base.BindingAdapters.bindViewVisibility(this.tvLeft, actionsHiddenBoolean);
      com.dalsalor.yiyuan.base.BindingAdapters.bindViewVisibility(this.tvRight, actionsHiddenBoolean);
      com.dalsalor.yiyuan.base.BindingAdapters.bindViewVisibility(this.tvAction, actionsHiddenBoolean);
    }
  }
  // dirty flag
  public  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): actionsHidden
      flag 1 (0x2L): hintHidden
      flag 2 (0x4L): null
    flag mapping end*/
}
