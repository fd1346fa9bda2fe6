/*
 * Concrete binding for act_group_games. mapBindings collects the root plus three id-registered
 * views into a four-slot array, and the array constructor casts the slots into the base-class
 * fields. No data is bound: invalidateAll sets a single dirty bit and requests a rebind, and
 * executeBindings only clears that bit, after which hasPendingBindings returns false.
 */
package com.dalsalor.yiyuan.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dalsalor.yiyuan.custom.TitleLayout;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;
import com.norteria.kapaiougdt00.R;

public class ActGroupGamesBindingImpl extends ActGroupGamesBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.titleLayout, 1);
    sViewsWithIds.put(R.id.refresh, 2);
    // The list's id comes from com.game.sdk.R rather than the app's R class; the id must still
    // resolve to a view in this layout for slot 3 to be filled.
    sViewsWithIds.put(com.game.sdk.R.id.rv, 3);
  }

  @NonNull
  public final LinearLayout rootLayout;

  public ActGroupGamesBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Four slots: the root at index 0 and the three registered ids at 1 to 3.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  public ActGroupGamesBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (SwipeRefreshLayout) bindings[2]
        , (SwipeRecyclerView) bindings[3]
        , (TitleLayout) bindings[1]
        );
    this.rootLayout = (LinearLayout) bindings[0];
    // Clears the marker tag mapBindings used to place the root in slot 0.
    this.rootLayout.setTag(null);
    // Attaches this binding to the root view as its tag so the binding can be retrieved from the
    // view.
    setRootTag(root);
    // Replaces the all-ones initial flags with the invalidate bit and schedules the first
    // executeBindings.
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
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): null
    flag mapping end*/
}
