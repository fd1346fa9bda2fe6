/*
 * Applies the two alpha variables to the top bar's views. setPrimaryAlpha and setSecondaryAlpha
 * store a value, set dirty bit 0x1 or 0x2, and request a rebind. executeBindings later takes a
 * snapshot of the bits under the lock, clears them, and writes only the views whose input changed.
 * Bit 0x4 stands for a full invalidation and is part of both masks, so the first pass after
 * construction sets every alpha. Primary alpha drives the left, third, fifth and sixth icons and
 * the background view; secondary alpha drives the second, fourth, seventh and eighth icons.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.norteria.kapaiougdt00.R;

public class GameinfoTopBarV2BindingImpl extends GameinfoTopBarV2Binding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the download count and divider are found by id, in slots 10 and 11 of the 12-slot
        // array; slots 0–9 are the views whose tags are cleared in the constructor.
        sViewsWithIds.put(R.id.tv_download_num, 10);
        sViewsWithIds.put(R.id.v_line, 11);
    }

    public GameinfoTopBarV2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    public GameinfoTopBarV2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot-to-view pairing is positional: slot 8 is the left icon, slot 2 the third icon, slot
        // 0 the toolbar and slot 1 the background.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[7]
            , (androidx.appcompat.widget.Toolbar) bindings[0]
            , (android.widget.TextView) bindings[10]
            , (android.view.View) bindings[11]
            , (android.view.View) bindings[1]
            );
        // Each view found through its binding tag has that tag cleared once it is mapped.
        this.ivIconLeft.setTag(null);
        this.ivIconSecond.setTag(null);
        this.ivIconThird.setTag(null);
        this.ivIconFourth.setTag(null);
        this.ivIconFifth.setTag(null);
        this.ivIconSixth.setTag(null);
        this.ivIconSeventh.setTag(null);
        this.ivIconEighth.setTag(null);
        this.toolbar.setTag(null);
        this.bgView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 overlaps both the 0x5 and 0x6 masks, so a full invalidation recomputes both
                // alpha groups.
                mDirtyFlags = 0x4L;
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
        // 3 and 2 are the same property ids passed to notifyPropertyChanged; an id not listed
        // returns false, and a value that is not a Float throws ClassCastException in the cast.
        if (3 == variableId) {
            setPrimaryAlpha((Float) variable);
        }
        else if (2 == variableId) {
            setSecondaryAlpha((Float) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores first and marks dirty second, so the pending rebind reads the new value.
     */
    public void setPrimaryAlpha(@Nullable Float PrimaryAlpha) {
        this.primaryAlpha = PrimaryAlpha;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells property-change listeners on this binding that id 3 changed; the rebind is
        // requested separately on the next line.
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    public void setSecondaryAlpha(@Nullable Float SecondaryAlpha) {
        this.secondaryAlpha = SecondaryAlpha;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing under one lock means a setter that runs during this pass sets a
        // fresh bit and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        java.lang.Float primaryAlpha = this.primaryAlpha;
        java.lang.Float secondaryAlpha = this.secondaryAlpha;
        float primaryAlphaFloatValue = 0.0f;
        float secondaryAlphaFloatValue = 0.0f;

        // Mask 0x5 is the primaryAlpha bit plus the invalidate bit. Example: after only
        // setSecondaryAlpha, dirtyFlags is 0x2, so this block is skipped and the primary views
        // keep their current alpha.
        if ((dirtyFlags & 0x5L) != 0) {

                // A null primaryAlpha leaves the default 0.0f, which is then written as the alpha
                // of all five primary views.
                if (primaryAlpha != null) {
                    // read primaryAlpha
                    primaryAlphaFloatValue = androidx.databinding.ViewDataBinding.safeUnbox(primaryAlpha);
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

                if (secondaryAlpha != null) {
                    // read secondaryAlpha
                    secondaryAlphaFloatValue = androidx.databinding.ViewDataBinding.safeUnbox(secondaryAlpha);
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // api target 11

            if (getBuildSdkInt() >= 11) {

                this.ivIconLeft.setAlpha(primaryAlphaFloatValue);
                this.ivIconThird.setAlpha(primaryAlphaFloatValue);
                this.ivIconFifth.setAlpha(primaryAlphaFloatValue);
                this.ivIconSixth.setAlpha(primaryAlphaFloatValue);
                this.bgView.setAlpha(primaryAlphaFloatValue);
            }
        }
        // Mask 0x6 is the secondaryAlpha bit plus the invalidate bit, mirroring the primary block
        // above.
        if ((dirtyFlags & 0x6L) != 0) {
            // api target 11

            if (getBuildSdkInt() >= 11) {

                this.ivIconSecond.setAlpha(secondaryAlphaFloatValue);
                this.ivIconFourth.setAlpha(secondaryAlphaFloatValue);
                this.ivIconSeventh.setAlpha(secondaryAlphaFloatValue);
                this.ivIconEighth.setAlpha(secondaryAlphaFloatValue);
            }
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): primaryAlpha
        flag 1 (0x2L): secondaryAlpha
        flag 2 (0x4L): null
    flag mapping end*/
}
