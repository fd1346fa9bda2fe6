/*
 * Concrete binding for the gift dialog layout, which only maps views and has no expressions to
 * evaluate. The constructor fills a five-slot array with the root plus four views found by id. It
 * then clears the root's lookup tag, registers itself on the root and requests a first pass.
 * executeBindings only clears the dirty bit, since no view in the layout depends on data.
 */
package com.game.sdk.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.game.sdk.R;

public class DialogShortcutGiftBindingImpl extends DialogShortcutGiftBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slot numbers match the casts in the constructor: close icon 1, title 2, gift code 3, copy
    // text 4. Slot 0 is the FrameLayout root.
    sViewsWithIds.put(R.id.iv_close, 1);
    sViewsWithIds.put(R.id.title, 2);
    sViewsWithIds.put(R.id.gift_code, 3);
    sViewsWithIds.put(R.id.tv_copy, 4);
  }

  @NonNull
  private final android.widget.FrameLayout mboundView0;

  public DialogShortcutGiftBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Five slots cover index 0 for the root and indices 1 to 4 from sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private DialogShortcutGiftBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[3]
        , (android.widget.ImageView) bindings[1]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[4]
        );
    this.mboundView0 = (android.widget.FrameLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Only one bit exists, the whole-layout bit, so hasPendingBindings stays true from here
        // until executeBindings runs.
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
    switch (localFieldId) { 
    }
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // Clearing the bit is the whole pass; no view property is set.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): null
    flag mapping end*/
}
