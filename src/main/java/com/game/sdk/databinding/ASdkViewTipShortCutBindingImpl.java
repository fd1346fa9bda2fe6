/*
 * Maps the views of the tip layout and turns the isLeft flag into the visibility of two arrow
 * images. The constructor locates the views, clears their lookup tags and calls invalidateAll.
 * setIsLeft and setVariable mark a dirty bit and request a rebind. executeBindings later takes and
 * clears those bits and pushes isLeft to the arrows. mDirtyFlags is the state shared between the
 * setters and executeBindings, and every access to it here is synchronized on the binding.
 */
package com.game.sdk.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.game.sdk.BR;
import com.game.sdk.R;

public class ASdkViewTipShortCutBindingImpl extends ASdkViewTipShortCutBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Views found by id land in fixed slots of the bindings array, here 3 to 6. Slot 0 is the
    // root, and slots 1 and 2 hold the two arrow images, which are not listed in this map.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.cl_tip_group, 3);
    sViewsWithIds.put(R.id.tv_tip_title, 4);
    sViewsWithIds.put(R.id.tv_tip_content, 5);
    sViewsWithIds.put(R.id.btn_know, 6);
  }

  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public ASdkViewTipShortCutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Seven slots cover indices 0 to 6, which the private constructor casts. sIncludes is null, so
    // no included layouts are mapped.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private ASdkViewTipShortCutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[6]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[4]
        , (android.widget.ImageView) bindings[1]
        , (android.widget.ImageView) bindings[2]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // The root and both arrows are the views this binding updates. Their tags are cleared once
    // mapBindings has used them to find the views.
    this.mboundView0.setTag(null);
    this.vArrowLeft.setTag(null);
    this.vArrowRight.setTag(null);
    setRootTag(root);
    // Forces a first pass, so the arrows reflect the default isLeft of false before anything is
    // set.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x2 is the whole-layout bit and replaces any earlier bits rather than adding to them.
        // executeBindings treats it like a change of isLeft, because both bits fall inside its 0x3
        // mask.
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
    if (BR.isLeft == variableId) {
      // Unboxes the argument, so a null or non-Boolean value throws instead of being ignored.
      setIsLeft((boolean) variable);
    }
    else {
      // Any other id returns false, which tells the caller this layout has no such variable.
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setIsLeft(boolean IsLeft) {
    this.mIsLeft = IsLeft;
    synchronized(this) {
        // Bit 0x1 records that isLeft changed. The field is written before the bit is set, so the
        // rebind reads the new value.
        mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.isLeft);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) { 
        default:
            // No observable fields are bound, so no field change triggers a rebind.
            return false;
    }
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      // The bits are read and cleared in one locked step. A setter that runs during the update
      // therefore sets a fresh bit and causes another pass instead of being lost.
      mDirtyFlags = 0;
    }
    boolean isLeft = mIsLeft;
    boolean javaLangBooleanFalse = false;

    if ((dirtyFlags & 0x3L) != 0) {
        // For example, isLeft true gives false here, so the left arrow receives true and the right
        // one false; isLeft false reverses them.
        javaLangBooleanFalse = !isLeft;
    }
    if ((dirtyFlags & 0x3L) != 0) {
        com.game.sdk.utils.BindingCustomAttribute.setVisibility(this.vArrowLeft, isLeft);
        com.game.sdk.utils.BindingCustomAttribute.setVisibility(this.vArrowRight, javaLangBooleanFalse);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): isLeft
      flag 1 (0x2L): null
    flag mapping end*/
}
