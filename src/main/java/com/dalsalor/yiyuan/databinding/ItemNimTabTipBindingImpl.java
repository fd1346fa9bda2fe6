/*
 * Maps the tab tip row's views for its abstract parent but binds no data: the views are only
 * located, and the dirty-flag cycle just records and then clears a pending refresh.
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
import com.game.sdk.R;

public class ItemNimTabTipBindingImpl extends ItemNimTabTipBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // The icon id is taken from a different R class than the two text ids. Each id is mapped to
    // its slot in the four-slot array, while slot 0, the root, is taken from its tag.
    sViewsWithIds.put(R.id.icon, 1);
    sViewsWithIds.put(com.norteria.kapaiougdt00.R.id.tv_group_name, 2);
    sViewsWithIds.put(com.norteria.kapaiougdt00.R.id.tv_tip, 3);
  }

  /**
   * Only bit 0x1, set by invalidateAll, is used; the starting value -1 keeps hasPendingBindings
   * true until the first executeBindings.
   */
  public long mDirtyFlags = -1L;

  @NonNull
  public final ConstraintLayout rootLayout;

  public ItemNimTabTipBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  public ItemNimTabTipBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (RoundImageView) bindings[1]
        , (TextView) bindings[2]
        , (TextView) bindings[3]
        );
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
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
    // Nothing is written to the views; clearing the flags only ends the pending state, so
    // hasPendingBindings then returns false.
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }
}
