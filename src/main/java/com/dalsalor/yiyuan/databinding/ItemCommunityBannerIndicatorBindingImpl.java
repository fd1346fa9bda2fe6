/*
 * Concrete banner indicator binding that turns the selected flag into visibility for the two
 * indicator views. setSelected sets dirty bit 0x1 and requests a rebind, and invalidateAll sets
 * bit 0x2. executeBindings later takes the flags under the lock and clears them. If either bit was
 * set, it passes selected to selectedView and the negation to unselectedView. The dirty flags are
 * shared by these methods and guarded by synchronizing on the binding.
 */
package com.dalsalor.yiyuan.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dalsalor.yiyuan.base.BindingAdapters;

public class ItemCommunityBannerIndicatorBindingImpl extends ItemCommunityBannerIndicatorBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Both are null because the layout has no included layouts and no views looked up by id
        // alone.
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    public final RelativeLayout mboundView0;

    public ItemCommunityBannerIndicatorBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a three-slot array: slot 0 is the root RelativeLayout, and slots 1 and
        // 2 are the selected and unselected views, as the next constructor casts them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public ItemCommunityBannerIndicatorBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (View) bindings[1]
            , (View) bindings[2]
            );
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Clears the tags that mapBindings used to locate these views.
        this.mboundView0.setTag(null);
        this.selectedView.setTag(null);
        this.unselectedView.setTag(null);
        setRootTag(root);
        // Marks the binding dirty so the first executeBindings pushes the initial selected value
        // to both views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Only the selected variable's id is accepted. Any other id leaves state untouched and
        // returns false, so the caller knows the variable does not belong to this layout.
        if (133 == variableId) {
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
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(133);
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
            mDirtyFlags = 0;
        }
        boolean selected = mSelected;
        boolean selectedViewAndroidBooleanSelected = false;
        boolean unselectedViewAndroidBooleanSelectedViewSelectedFalse = false;
        // Mask 0x3 covers both the setter bit and the invalidateAll bit. Example: after
        // setSelected(true) the flags are 0x1, so selectedView gets true and unselectedView false;
        // with false the two values swap.
        if ((dirtyFlags & 0x3L) != 0) {
                    selectedViewAndroidBooleanSelected = selected;
                    unselectedViewAndroidBooleanSelectedViewSelectedFalse = (selectedViewAndroidBooleanSelected) ? false : true;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            BindingAdapters.bindViewVisibility(this.selectedView, selectedViewAndroidBooleanSelected);
            BindingAdapters.bindViewVisibility(this.unselectedView, unselectedViewAndroidBooleanSelectedViewSelectedFalse);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
