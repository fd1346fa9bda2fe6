/*
 * Recolours the confirm and reset TextViews from the isSelected variable. Values arrive through
 * setSelected, setIsSelected or setVariable keyed by BR id. Each setter stores the value, ORs its
 * bit into mDirtyFlags under the lock, notifies property observers and requests a rebind.
 * executeBindings later takes and clears the flags and applies the colours. Bits: 0x1 is selected,
 * 0x2 is isSelected, 0x4 is a full invalidate.
 */
package com.dalsalor.yiyuan.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dalsalor.yiyuan.BR;
import com.norteria.kapaiougdt00.R;

public class PopStatusSelectOptionBindingImpl extends PopStatusSelectOptionBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.confirm_button, 1);
        sViewsWithIds.put(R.id.reset_button, 2);
    }

    @NonNull
    private final LinearLayout mboundView0;

    public PopStatusSelectOptionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 slots: the root, confirm_button and reset_button.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private PopStatusSelectOptionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            , (TextView) bindings[2]);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x4 is the invalidate-all bit, one above the two variable bits.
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
        if (BR.selected == variableId) {
            // The Boolean cast is unboxed for the boolean parameter, so a null variable throws
            // NullPointerException; any id other than these two returns false.
            setSelected((Boolean) variable);
        }
        else if (BR.isSelected == variableId) {
            setIsSelected((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSelected(@Nullable boolean Selected) {
        this.mSelected = Selected;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // notifyPropertyChanged informs property-change callbacks; requestRebind then schedules
        // executeBindings.
        notifyPropertyChanged(BR.selected);
        super.requestRebind();
    }

    @Override
    public void setIsSelected(@Nullable boolean IsSelected) {
        this.mIsSelected = IsSelected;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.isSelected);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // 0x6 covers isSelected (0x2) and invalidate-all (0x4); a setSelected call alone sets 0x1,
        // and 0x1 & 0x6 is 0, so it changes no colour.
        if ((dirtyFlags & 0x6L) != 0) {
            // the list's current order is in the app colour: by online status when isSelected, else by initial
            this.confirmButton.setTextColor(getColorFromResource(this.confirmButton, mIsSelected ? R.color.appColor : R.color.color_141C20));
            // The two buttons always get opposite colours: isSelected true gives confirm appColor
            // and reset color_141C20, and false swaps them.
            this.resetButton.setTextColor(getColorFromResource(this.resetButton, mIsSelected ? R.color.color_141C20 : R.color.appColor));
        }
    }

    private  long mDirtyFlags = 0xffffffffffffffffL;
}
