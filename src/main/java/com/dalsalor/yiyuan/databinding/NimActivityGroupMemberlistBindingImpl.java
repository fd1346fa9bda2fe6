/*
 * Binds one boolean onto the side bar's visibility. setSideBarVisible stores it, sets dirty bit
 * 0x1 and requests a rebind; executeBindings later applies it through
 * BindingAdapters.bindViewVisibility. The setter and executeBindings share mDirtyFlags under the
 * object's monitor, with 0x2 standing for a full invalidation. The constructor only looks up and
 * casts the other views.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalsalor.yiyuan.base.BindingAdapters;
import com.norteria.kapaiougdt00.R;

public class NimActivityGroupMemberlistBindingImpl extends NimActivityGroupMemberlistBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Nine views are found by id into slots 2 to 10 of the 11-slot bindings array; slot 0 is
        // the root and slot 1 the side bar.
        sViewsWithIds.put(R.id.ll_title, 2);
        sViewsWithIds.put(R.id.backicon, 3);
        sViewsWithIds.put(R.id.tv_title, 4);
        sViewsWithIds.put(R.id.iv_select, 5);
        sViewsWithIds.put(R.id.ll_search, 6);
        sViewsWithIds.put(R.id.iv_search, 7);
        sViewsWithIds.put(R.id.search, 8);
        sViewsWithIds.put(com.game.sdk.R.id.rv, 9);
        sViewsWithIds.put(R.id.tv_tip_letter, 10);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public NimActivityGroupMemberlistBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills 11 slots, and the other constructor casts each one, so every slot must
        // hold a view of the type cast there.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    public NimActivityGroupMemberlistBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (android.widget.EditText) bindings[8]
            , (com.dalsalor.yiyuan.custom.SideBar) bindings[1]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Only the root and the side bar have their tags cleared; the rest were reached through
        // sViewsWithIds.
        this.sideBar.setTag(null);
        setRootTag(root);
        // Bit 0x2 makes the first pass apply the visibility, false by default, before any setter
        // runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x2 overwrites a pending 0x1; the 0x3 mask in executeBindings treats
                // both the same.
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
        // Only id 82 is handled. The value is cast to Boolean and unboxed, so a null or
        // non-Boolean value throws, and any other id returns false.
        if (82 == variableId) {
            setSideBarVisible((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSideBarVisible(boolean SideBarVisible) {
        this.mSideBarVisible = SideBarVisible;
        synchronized(this) {
            // The lock pairs with the read-and-clear in executeBindings so this bit cannot be
            // lost.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(82);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Flags are taken and cleared under the lock, so a setter racing this pass sets fresh
            // bits and schedules its own.
            mDirtyFlags = 0;
        }
        boolean sideBarVisible = mSideBarVisible;
        if ((dirtyFlags & 0x3L) != 0) {

            // Runs when 0x1 or 0x2 is set. For example, setSideBarVisible(true) leaves flags 0x1,
            // 0x1 & 0x3 is 1, and the side bar receives true.
            BindingAdapters.bindViewVisibility(this.sideBar, sideBarVisible);
        }
    }
    // dirty flags: 0x1 sideBarVisible, 0x2 invalidateAll
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
