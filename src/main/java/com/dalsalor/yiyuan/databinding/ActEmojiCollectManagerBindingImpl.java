/*
 * Implements the emoji favourites binding, whose one dynamic binding shows or hides the inner
 * layout mboundView1 from the selected flag. setSelected stores the value, sets dirty bit 0x1,
 * notifies listeners and asks for a rebind; invalidateAll sets bit 0x2 instead. executeBindings
 * takes and clears the flags, then calls BindingAdapters.bindViewVisibility when either bit is
 * set. mDirtyFlags is shared between setters and the binding pass, so each access to it goes
 * through synchronized(this).
 */
package com.dalsalor.yiyuan.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.norteria.kapaiougdt00.R;

public class ActEmojiCollectManagerBindingImpl extends ActEmojiCollectManagerBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 0 and 1 have no entry here, because the constructor reads them as the root and the
        // inner layout; slots 2 to 8 hold the views found by id.
        sViewsWithIds.put(R.id.cl_title, 2);
        sViewsWithIds.put(R.id.iv_close, 3);
        sViewsWithIds.put(R.id.tv_title, 4);
        sViewsWithIds.put(R.id.tv_manager, 5);
        sViewsWithIds.put(R.id.rv_img, 6);
        sViewsWithIds.put(R.id.tv_top_set, 7);
        sViewsWithIds.put(R.id.tv_delete, 8);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView1;

    public ActEmojiCollectManagerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots cover indices 0 to 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    public ActEmojiCollectManagerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[7]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        // The inner layout has no field in the superclass, so this class keeps its own reference
        // in order to toggle its visibility.
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the invalidate-all bit. executeBindings tests the mask 0x3, so this still
                // forces the visibility to be reapplied from the current mSelected.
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
            // 13 is the only variable id handled. The value is unboxed to boolean, so a null
            // variable throws NullPointerException; any other id returns false and stores nothing.
            if (13 == variableId) {
                setSelected((boolean) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setSelected(boolean Selected) {
        this.mSelected = Selected;
        synchronized(this) {
            // The OR keeps an already pending 0x2 bit, so a setter call never cancels an
            // invalidate-all.
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners of property 13 before scheduling the rebind; the view itself changes
        // only later, in executeBindings.
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // The snapshot and the reset happen together under the lock, so a setSelected that
            // races with this pass sets a fresh bit and gets its own rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean selected = mSelected;
        // Example: right after construction the flags are 0x2, so 0x2 & 0x3 is non-zero and
        // visibility is applied with mSelected still false. After setSelected(true) with no other
        // change, the flags are 0x1 and visibility is applied with true.
        if ((dirtyFlags & 0x3L) != 0) {
            com.dalsalor.yiyuan.base.BindingAdapters.bindViewVisibility(this.mboundView1, selected);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): selected
        flag 1 (0x2L): null
    flag mapping end*/
}
