/*
 * Binds the protocol-update dialog's views from a ten-slot array and hands nine of them to the
 * superclass constructor. With no variables, a rebind only clears its single dirty bit. Slots 1 to
 * 9 are all listed by ID, so the root FrameLayout in slot 0 is the only view whose tag the
 * constructor clears. invalidateAll and executeBindings set and clear the bit under the object's
 * lock, and hasPendingBindings reads it under that same lock.
 */
package com.dalsalor.yiyuan.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.norteria.kapaiougdt00.R;

public class DialogProtocolUpdateBindingImpl extends DialogProtocolUpdateBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tv_title, 1);
    sViewsWithIds.put(R.id.tv_hint, 2);
    sViewsWithIds.put(R.id.tv_content, 3);
    sViewsWithIds.put(R.id.tv_read, 4);
    sViewsWithIds.put(R.id.view_split, 5);
    sViewsWithIds.put(R.id.cancel, 6);
    sViewsWithIds.put(R.id.line, 7);
    sViewsWithIds.put(R.id.agree, 8);
    sViewsWithIds.put(R.id.protocol_text, 9);
  }
  @NonNull
  public final android.widget.FrameLayout mboundView0;

  public DialogProtocolUpdateBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }
  public DialogProtocolUpdateBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Positional mapping example: R.id.agree is put at 8 and bindings[8] is the first argument,
    // agreeButton; R.id.tv_title is at 1 and becomes titleText.
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[6]
        , (android.view.View) bindings[7]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[1]
        , (android.view.View) bindings[5]
            , (android.widget.TextView) bindings[9]
            );
    this.mboundView0 = (android.widget.FrameLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Replaces the all-ones value, set by the field initializer after the superclass constructor
    // returned, with 0x1.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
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
      return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    // With nothing to apply, only the bit is cleared, and hasPendingBindings stays false until
    // invalidateAll runs again.
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }
  public  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): invalidateAll
    flag mapping end*/
}
