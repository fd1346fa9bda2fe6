/*
 * Generated implementation of the new-fan binding that turns one boolean, loading, into view
 * visibility. The constructors map the inflated tree into a five-slot array, keep the needed
 * views, clear their binding tags and invalidate everything. setLoading and invalidateAll set bits
 * in mDirtyFlags under a lock and request a rebind. executeBindings later takes and clears those
 * bits and pushes the flag through BindingAdapters. The swipe layout and the list always receive
 * the opposite of the value the empty view receives.
 */
package com.dalsalor.yiyuan.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dalsalor.common.view.EmptyView;
import com.dalsalor.yiyuan.base.BindingAdapters;
import com.dalsalor.yiyuan.custom.TitleLayout;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;
import com.norteria.kapaiougdt00.R;

public class FragmentNewFanBindingImpl extends FragmentNewFanBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    // cl_title has an ID but no binding tag, so this table puts it in slot 4. Slot 0 holds the
    // root, and slots 1 to 3 hold the tagged views.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.cl_title, 4);
  }

  @NonNull
  public final ConstraintLayout mboundView0;

  // bit 0x1: loading changed; bit 0x2: everything invalidated
  public  long mDirtyFlags = 0xffffffffffffffffL;

  /**
   * mapBindings fills the five slots (0 to 4) that the next constructor reads back by index.
   */
  public FragmentNewFanBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  public FragmentNewFanBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
      , (TitleLayout) bindings[4]
      , (SwipeRefreshLayout) bindings[1]
      , (SwipeRecyclerView) bindings[2]
      , (EmptyView) bindings[3]
      );
    this.mboundView0 = (ConstraintLayout) bindings[0];
    // Clearing the tags removes the binding markers once the views have been captured in fields.
    this.mboundView0.setTag(null);
    this.swipeRefresh.setTag(null);
    this.recyclerView.setTag(null);
    this.emptyView.setTag(null);
    setRootTag(root);
    // Invalidating in the constructor makes the first binding pass apply visibility even if
    // setLoading is never called.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // This assigns rather than ORs, which is fine because the 0x2 bit falls inside the 0x3 mask
      // tested in executeBindings, so any pending 0x1 work is still covered.
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // This is true for any set bit, including the all-ones starting value before invalidateAll
      // replaces it.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // 151 is the ID this class uses for loading in both setVariable and notifyPropertyChanged. Any
    // other ID returns false. A null or non-Boolean value for ID 151 throws on the cast.
    if (151 == variableId) {
      setLoading((boolean) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setLoading(boolean Loading) {
    // The field is written before the dirty bit is set, so a pass that sees the bit also reads the
    // new value.
    this.mLoading = Loading;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(151);
    super.requestRebind();
  }


  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The local field count is 0, so there are no observed fields whose changes need handling.
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    // The flags are copied and cleared under the lock. A setLoading call during this pass sets the
    // bit again and requests another pass.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    boolean loading = mLoading;
    boolean androidxDatabindingViewDataBindingSafeUnboxLoading = false;

    // Example: with loading true, the swipe layout and the list get false and the empty view gets
    // true. With loading false, it is the other way round.
    if ((dirtyFlags & 0x3L) != 0) {
        androidxDatabindingViewDataBindingSafeUnboxLoading = loading;
        androidxDatabindingViewDataBindingSafeUnboxLoading = (androidxDatabindingViewDataBindingSafeUnboxLoading) ? false : true;
    }
    if ((dirtyFlags & 0x3L) != 0) {
      BindingAdapters.bindViewVisibility(this.swipeRefresh, androidxDatabindingViewDataBindingSafeUnboxLoading);
      BindingAdapters.bindViewVisibility(this.recyclerView, androidxDatabindingViewDataBindingSafeUnboxLoading);
      BindingAdapters.bindViewVisibility(this.emptyView, loading);
    }
  }
}
