/*
 * Binds the following-member item layout with data binding. A static table maps five view ids to
 * array slots, and the constructor collects the views from those slots and passes them to the
 * parent class. The dirty-flag methods keep the rebind cycle going even though the layout declares
 * no variables. Construction ends with invalidateAll, which sets the single flag and requests a
 * rebind; executeBindings then only clears it.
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

public class ItemMyFollowingMemberBindingImpl extends ItemMyFollowingMemberBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Slot numbers index the array filled by mapBindings, and slot 0 is the root layout; for
    // example, R.id.check_box at slot 5 becomes checkBox.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.iv_user_icon, 1);
    sViewsWithIds.put(R.id.tv_nickname, 2);
    sViewsWithIds.put(R.id.rv_personal_title, 3);
    sViewsWithIds.put(R.id.tv_members_desc, 4);
    sViewsWithIds.put(R.id.check_box, 5);
  }
  @NonNull
  public final LinearLayout rootLayout;

  public ItemMyFollowingMemberBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Six slots: the root plus the five ids in the table.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  public ItemMyFollowingMemberBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.CheckBox) bindings[5]
        , (com.google.android.material.imageview.ShapeableImageView) bindings[1]
        , (com.dalsalor.yiyuan.custom.UserTitleRecycleView) bindings[3]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[2]
        );
    this.rootLayout = (android.widget.LinearLayout) bindings[0];
    // Clears the layout's own tag from the root view before setRootTag attaches this binding to
    // the view.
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
    // Reports every id as set while storing nothing.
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

  /**
   * Every bit starts set; the constructor's invalidateAll replaces this with 0x1 before any rebind
   * runs.
   */
  public long mDirtyFlags = 0xffffffffffffffffL;
}
