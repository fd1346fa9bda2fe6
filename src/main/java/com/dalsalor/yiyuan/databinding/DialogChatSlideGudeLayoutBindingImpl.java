/*
 * Concrete binding for the slide-guide dialog layout. A static id table tells mapBindings which
 * array slot each view lands in, and the constructor casts those slots into the base fields. The
 * layout binds no variables, so the dirty flag only moves between pending, after construction or
 * invalidateAll, and clear, after executeBindings.
 */
package com.dalsalor.yiyuan.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.norteria.kapaiougdt00.R;

public class DialogChatSlideGudeLayoutBindingImpl extends DialogChatSlideGudeLayoutBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    // Slots 1 to 3 come from these ids and slot 0 holds the root, cast to ConstraintLayout below,
    // so mapBindings is given an array size of 4.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.lav_icon_huadong, 1);
    sViewsWithIds.put(R.id.tv_tip, 2);
    sViewsWithIds.put(R.id.tv_tip_content, 3);
  }
  // views
  @NonNull
  public final ConstraintLayout rootLayout;

  public DialogChatSlideGudeLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  public DialogChatSlideGudeLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (com.airbnb.lottie.LottieAnimationView) bindings[1]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[3]
        );
    this.rootLayout = (ConstraintLayout) bindings[0];
    // Clears the tag the root carried during mapping; setRootTag then links the root view back to
    // this binding.
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 1L;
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
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
}
