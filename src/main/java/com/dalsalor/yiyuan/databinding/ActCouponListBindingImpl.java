/*
 * Implements the coupon list binding by tracking changed bindable flags in a bit mask and applying
 * only the affected visibility updates when bindings execute. Each setter stores its value, sets
 * its dirty bit under a lock, notifies property observers and requests a rebind. executeBindings
 * then takes and clears the mask in one step and calls BindingAdapters.bindViewVisibility for each
 * view whose bit is set. The constructor maps the inflated tree into ten slots, assigns them to
 * the base class fields and ends with invalidateAll, so the first pass updates every bound view.
 */
package com.dalsalor.yiyuan.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dalsalor.yiyuan.base.BindingAdapters;
import com.norteria.kapaiougdt00.R;

public class ActCouponListBindingImpl extends ActCouponListBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to binding slots 3 through 9. Slots 0 to 2 (the root, mboundView1 and
        // tvHeader) have no entry here and are filled by mapBindings from the layout's binding
        // tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.titleLayout, 3);
        sViewsWithIds.put(R.id.tv_selected_info, 4);
        sViewsWithIds.put(R.id.content_group, 5);
        sViewsWithIds.put(R.id.list, 6);
        sViewsWithIds.put(R.id.empty, 7);
        sViewsWithIds.put(R.id.tv_selected_account, 8);
        sViewsWithIds.put(R.id.empty_layout, 9);
    }
    /**
     * Starts with every bit set, so a binding is pending before any setter runs. Bit 0x1 tracks
     * showSelectedInfo, 0x2 tracks showEmpty and 0x4 marks a full refresh.
     */
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.view.View mboundView1;

    public ActCouponListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten is the highest slot index, 9, plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    public ActCouponListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the local field count: no observable fields are tracked, which is why
        // onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[7]
            , (com.dalsalor.yiyuan.custom.LoadRecyclerView) bindings[6]
            , (com.dalsalor.yiyuan.custom.TitleLayout) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[8]
            , (android.widget.LinearLayout) bindings[9]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the binding tag once the view has been mapped into its slot.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.view.View) bindings[1];
        this.mboundView1.setTag(null);
        this.tvHeader.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. 0x4 alone is enough because both masks tested in
                // executeBindings include that bit.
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
        // 54 and 87 are the only variable ids this binding accepts. The cast and unboxing mean a
        // null or non-Boolean value throws instead of being ignored.
        if (54 == variableId) {
            setShowSelectedInfo((java.lang.Boolean) variable);
        }
        else if (87 == variableId) {
            setShowEmpty((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setShowSelectedInfo(boolean ShowSelectedInfo) {
        this.mShowSelectedInfo = ShowSelectedInfo;
        synchronized(this) {
            // Example: with the mask at 0 this leaves 0x1, which matches 0x5 but not 0x6, so only
            // tvHeader is updated on the next pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(54);
        super.requestRebind();
    }
    @Override
    public void setShowEmpty(boolean ShowEmpty) {
        this.mShowEmpty = ShowEmpty;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(87);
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
            // Reading and clearing under one lock means a setter running concurrently either lands
            // in this pass or leaves its bit for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean ShowSelectedInfo = mShowSelectedInfo;
        boolean ShowEmpty = mShowEmpty;
        // 0x6 is true for a showEmpty change or a full refresh.
        if ((dirtyFlags & 0x6L) != 0) {
            BindingAdapters.bindViewVisibility(this.mboundView1, ShowEmpty);
        }
        // 0x5 is true for a showSelectedInfo change or a full refresh.
        if ((dirtyFlags & 0x5L) != 0) {
            BindingAdapters.bindViewVisibility(this.tvHeader, ShowSelectedInfo);
        }
    }

    @Override
    public void setListVisible(@Nullable boolean ListVisible) {
        // Only the field is updated: no dirty bit is set, no rebind is requested, and
        // executeBindings does not read this value.
        this.mListVisible = ListVisible;
    }
}
