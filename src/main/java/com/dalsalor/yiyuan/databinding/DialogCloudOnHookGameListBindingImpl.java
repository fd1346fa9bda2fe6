/*
 * Concrete binding for the searchable list dialog. A static table maps eight ids to slots 1 to 8,
 * and mapBindings fills a nine-slot array with the FrameLayout root in slot 0. The constructor
 * casts the slots into the base fields and keeps the root in its own field. It then clears the
 * root's mapping tag and marks the binding dirty. No variables are bound, so executeBindings only
 * clears the flag.
 */
package com.dalsalor.yiyuan.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.norteria.kapaiougdt00.R;

public class DialogCloudOnHookGameListBindingImpl extends DialogCloudOnHookGameListBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    // Eight ids take slots 1 to 8 and the root takes slot 0, so mapBindings gets 9. The rv id is
    // read from com.game.sdk.R rather than from this app's R class.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.cl_cloud_game_root, 1);
    sViewsWithIds.put(R.id.ll_search, 2);
    sViewsWithIds.put(R.id.search, 3);
    sViewsWithIds.put(R.id.del, 4);
    sViewsWithIds.put(R.id.tv_search, 5);
    sViewsWithIds.put(com.game.sdk.R.id.rv, 6);
    sViewsWithIds.put(R.id.empty, 7);
    sViewsWithIds.put(R.id.tv_close, 8);
  }
  // views
  @NonNull
  public final FrameLayout rootFrame;

  public DialogCloudOnHookGameListBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }

  public DialogCloudOnHookGameListBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // As an example of the mapping: closeImage reads slot 4 (the id del), searchInput reads slot 3
    // (the id search), searchButton reads slot 5 and closeText reads slot 8. If the table changes,
    // these indices must change with it.
    super(bindingComponent, root, 0
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
        , (android.widget.ImageView) bindings[4]
        , (com.dalsalor.common.view.EmptyView) bindings[7]
        , (android.widget.LinearLayout) bindings[2]
        , (androidx.recyclerview.widget.RecyclerView) bindings[6]
        , (android.widget.EditText) bindings[3]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[8]
        );
    this.rootFrame = (FrameLayout) bindings[0];
    this.rootFrame.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Setting 1 marks the binding dirty; requestRebind then schedules executeBindings, which
        // only clears this flag.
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
