/*
 * Implements the strategy-post binding, which contains one nested layout. The static tables
 * describe where the included vote window and the id-only views sit in the bindings array, and the
 * constructor casts each slot into the parent's fields and registers the vote-window binding as
 * contained. Dirty state lives in mDirtyFlags, and invalidation, pending-binding checks, the
 * lifecycle owner and execution are each forwarded to the nested binding so the pair behaves as
 * one.
 */
package com.dalsalor.yiyuan.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.norteria.kapaiougdt00.R;

public class FragmentStrategyPostBindingImpl extends FragmentStrategyPostBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    // 9 slots: the root and inner LinearLayout at 0 and 1, the included vote window at 2, and six
    // id-mapped views at 3 through 8.
    sIncludes = new ViewDataBinding.IncludedLayouts(9);
    sIncludes.setIncludes(1, 
        new String[] {"layout_vote_window"},
        new int[] {2},
        new int[] {R.layout.layout_vote_window});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.nsv_content, 3);
    sViewsWithIds.put(R.id.et_title, 4);
    sViewsWithIds.put(R.id.et_content, 5);
    sViewsWithIds.put(R.id.btn_at, 6);
    sViewsWithIds.put(R.id.btn_select_pic, 7);
    sViewsWithIds.put(R.id.btn_vote, 8);
  }
  // views
  @NonNull
  public final LinearLayout mboundView0;
  @NonNull
  public final LinearLayout mboundView1;

  public FragmentStrategyPostBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }
  public FragmentStrategyPostBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The local field count of 1 matches the single observed field, id 0, which onFieldChange
    // hands to onChangeVoteWindow.
    super(bindingComponent, root, 1
        , (android.widget.ImageView) bindings[6]
        , (android.widget.FrameLayout) bindings[7]
        , (android.widget.FrameLayout) bindings[8]
        , (android.widget.EditText) bindings[5]
        , (android.widget.EditText) bindings[4]
        , (com.dalsalor.yiyuan.databinding.LayoutVoteWindowBinding) bindings[2]
        , (android.widget.ScrollView) bindings[3]
        );
    setContainedBinding(this.layoutVoteWindow);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (android.widget.LinearLayout) bindings[1];
    this.mboundView1.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x4L;
    }
    // Invalidating the nested binding too makes the next pass redraw the vote window, not just
    // this layout.
    layoutVoteWindow.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Pending work in the nested binding counts as pending here, so a caller checking this binding
    // also waits on the included one.
    if (layoutVoteWindow.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (214 == variableId) {
      setViewModel((com.dalsalor.yiyuan.main.community.viewmodel.EditStrategyPostVM) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(@Nullable com.dalsalor.yiyuan.main.community.viewmodel.EditStrategyPostVM ViewModel) {
    this.mViewModel = ViewModel;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeVoteWindow((com.dalsalor.yiyuan.databinding.LayoutVoteWindowBinding) object, fieldId);
    }
    return false;
  }
  public final boolean onChangeVoteWindow(LayoutVoteWindowBinding VoteWindow, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
            // Field id 0 from the nested binding sets bit 0x1 and returns true so the runtime
            // schedules a rebind.
            mDirtyFlags |= 0x1L;
        }
        return true;
      }
    }
    return false;
  }

  @Override
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    this.layoutVoteWindow.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
    // Execution only clears the mask, then runs any pending bindings of the nested layout through
    // executeBindingsOn.
    executeBindingsOn(layoutVoteWindow);
  }
  // dirty flag
  public  long mDirtyFlags = 0xffffffffffffffffL;
}
