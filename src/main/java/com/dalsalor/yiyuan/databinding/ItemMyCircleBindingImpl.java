/*
 * Connects the item_my_circle layout to its two included layouts, layout_circle_tips and
 * layout_circle_spot. The static tables tell mapBindings where each view goes in a ten-slot array,
 * and the constructor passes those slots to the superclass fields. No variables are bound here, so
 * executeBindings only clears its flags and runs the two included bindings. invalidateAll,
 * hasPendingBindings and setLifecycleOwner also pass through to both children, keeping them in
 * step with this binding.
 */
package com.dalsalor.yiyuan.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.material.imageview.ShapeableImageView;
import com.norteria.kapaiougdt00.R;

public class ItemMyCircleBindingImpl extends ItemMyCircleBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        // Slot 1 holds the LinearLayout that hosts the tips include, whose binding goes in slot 3.
        // Slot 2 holds the FrameLayout that hosts the spot include, bound in slot 4.
        sIncludes.setIncludes(1, 
            new String[] {"layout_circle_tips"},
            new int[] {3},
            new int[] {R.layout.layout_circle_tips});
        sIncludes.setIncludes(2, 
            new String[] {"layout_circle_spot"},
            new int[] {4},
            new int[] {R.layout.layout_circle_spot});
        sViewsWithIds = new SparseIntArray();
        // Views found by id take slots 5 to 9, which together with slots 0 to 4 fill the ten slots
        // requested from mapBindings.
        sViewsWithIds.put(R.id.iv_icon, 5);
        sViewsWithIds.put(R.id.tv_name, 6);
        sViewsWithIds.put(R.id.tv_message_prefix, 7);
        sViewsWithIds.put(R.id.iv_comment_icon, 8);
        sViewsWithIds.put(R.id.tv_message, 9);
    }
    // views
    @NonNull
    public final ConstraintLayout mboundView0;
    @NonNull
    public final LinearLayout mboundView1;
    @NonNull
    public final FrameLayout mboundView2;

    public ItemMyCircleBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    public ItemMyCircleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields are observed: 0 for spotLayout and 1 for tipsLayout, matching the
        // numbering that onFieldChange switches on.
        super(bindingComponent, root, 2
            , (ShapeableImageView) bindings[8]
            , (ShapeableImageView) bindings[5]
            , (LayoutCircleSpotBinding) bindings[4]
            , (LayoutCircleTipsBinding) bindings[3]
            , (TextView) bindings[9]
            , (TextView) bindings[7]
            , (TextView) bindings[6]
            );
        // The included bindings are linked after super has stored them. invalidateAll below
        // dereferences both, so they must be non-null by then.
        setContainedBinding(this.spotLayout);
        setContainedBinding(this.tipsLayout);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (FrameLayout) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Field initializers have already run, so this call replaces the all-ones starting value
        // of mDirtyFlags with 0x4.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        // The children are invalidated as well, so a full rebind marks the included layouts for
        // rebinding too, not just this binding's own bit 0x4.
        tipsLayout.invalidateAll();
        spotLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either child counts as pending here, so this returns false only when
        // this binding and both children all report none.
        if (tipsLayout.hasPendingBindings()) {
            return true;
        }
        if (spotLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        tipsLayout.setLifecycleOwner(lifecycleOwner);
        spotLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutSpot((LayoutCircleSpotBinding) object, fieldId);
            case 1 :
                return onChangeLayoutTips((LayoutCircleTipsBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Field id 0 from the spot binding sets bit 0x1. Any other field id is ignored and returns
     * false, leaving the flags unchanged.
     */
    public final boolean onChangeLayoutSpot(LayoutCircleSpotBinding binding, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeLayoutTips(LayoutCircleTipsBinding binding, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // All bits are cleared without being read, because no view in this binding depends on
            // them. The children then run their own pending bindings.
            mDirtyFlags = 0;
        }
        // batch finished
        executeBindingsOn(tipsLayout);
        executeBindingsOn(spotLayout);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): spotLayout
        flag 1 (0x2L): tipsLayout
        flag 2 (0x4L): null
    flag mapping end*/
}
