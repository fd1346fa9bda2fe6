/*
 * Binds the edit-post screen layout to typed view fields, with no data-binding variables or
 * expressions. A static table maps each view id to a slot in the array that mapBindings fills. The
 * second constructor hands those slots to the superclass, tags the root and calls invalidateAll to
 * schedule a first pass. executeBindings only clears the dirty flags, so after that pass
 * hasPendingBindings reports false until invalidateAll runs again.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.norteria.kapaiougdt00.R;

public class ActEditPostBindingImpl extends ActEditPostBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each id maps to its slot in the bindings array. Slot 0 is the root LinearLayout and
        // needs no id here, so 22 ids plus the root give the 23 slots requested in the
        // constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.view_system_bar, 1);
        sViewsWithIds.put(R.id.vg_title, 2);
        sViewsWithIds.put(R.id.btn_back, 3);
        sViewsWithIds.put(R.id.tv_title, 4);
        sViewsWithIds.put(R.id.vg_switch, 5);
        sViewsWithIds.put(R.id.tv_switch, 6);
        sViewsWithIds.put(R.id.btn_commit, 7);
        sViewsWithIds.put(R.id.vp2, 8);
        sViewsWithIds.put(R.id.vg_community_and_module, 9);
        sViewsWithIds.put(R.id.view_line, 10);
        sViewsWithIds.put(R.id.vg_publish_to_community, 11);
        sViewsWithIds.put(R.id.vg_selected_community, 12);
        sViewsWithIds.put(R.id.iv_community_logo, 13);
        sViewsWithIds.put(R.id.tv_community_name, 14);
        sViewsWithIds.put(R.id.btn_clear_community, 15);
        sViewsWithIds.put(R.id.vg_select_community_hint, 16);
        sViewsWithIds.put(R.id.vg_category, 17);
        sViewsWithIds.put(R.id.rv_category, 18);
        sViewsWithIds.put(R.id.vg_sync, 19);
        sViewsWithIds.put(R.id.sync_cb, 20);
        sViewsWithIds.put(R.id.view_keyboard_gap, 21);
        sViewsWithIds.put(R.id.view_navigator_bar, 22);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;

    public ActEditPostBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and returns its views as an array of 23, indexed by
        // the slots registered above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    public ActEditPostBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments are positional, so each cast must pick the slot the superclass constructor
        // expects in that place; for example, bindings[3] holds the view with id btn_back and
        // bindings[8] the ViewPager2. The 0 means no observable local fields are tracked.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.FrameLayout) bindings[15]
            , (android.widget.TextView) bindings[7]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[13]
            , (androidx.recyclerview.widget.RecyclerView) bindings[18]
            , (com.dalsalor.yiyuan.main.community.view.SyncCheckBox) bindings[20]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.LinearLayout) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[2]
            , (android.view.View) bindings[21]
            , (android.view.View) bindings[10]
            , (android.view.View) bindings[22]
            , (android.view.View) bindings[1]
            , (androidx.viewpager2.widget.ViewPager2) bindings[8]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root view's own tag before setRootTag stores this binding on the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 is the only flag this layout has and marks everything for rebinding. It
                // replaces the all-ones starting value of mDirtyFlags.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a pass is still due; only executeBindings resets the flags to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables are declared, so nothing is stored, yet the method returns true for every
        // variableId.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observable fields, a field change never calls for a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // There are no expressions to apply, so a binding pass only clears the flags, which
            // turns hasPendingBindings false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
