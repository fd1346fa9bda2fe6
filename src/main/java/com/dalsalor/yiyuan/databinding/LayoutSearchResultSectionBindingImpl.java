/*
 * Applies a title string to the section's title view and a visible flag to the whole section root.
 * setTitle and setVisible store their values, set dirty bits 0x1 and 0x2, and request a rebind.
 * executeBindings reads and clears the bits. It then rewrites the title when 0x1 or the full bit
 * 0x4 is set, and the root visibility when 0x2 or 0x4 is set.
 */
package com.dalsalor.yiyuan.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.norteria.kapaiougdt00.R;

public class LayoutSearchResultSectionBindingImpl extends LayoutSearchResultSectionBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_title, 1);
        sViewsWithIds.put(R.id.result_list, 2);
    }

    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public LayoutSearchResultSectionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 slots: the LinearLayout root at 0, tv_title at 1 and result_list at 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private LayoutSearchResultSectionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 alone runs both branches on the next pass, so right after construction the
                // title is set to null and the root is made GONE.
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
        // Only BR.title is accepted, and a value that is not a String fails the cast; any other
        // id, visible included, returns false with no change.
        if (com.dalsalor.yiyuan.BR.title == variableId) {
            setTitle((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTitle(@Nullable String Title) {
        this.mTitle = Title;
        synchronized(this) {
            // Bit 0x1 marks the title; OR keeps a visibility bit already waiting.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.dalsalor.yiyuan.BR.title);
        super.requestRebind();
    }

    @Override
    public void setVisible(boolean Visible) {
        this.mVisible = Visible;
        synchronized(this) {
            // Bit 0x2 marks the flag; OR keeps a title bit already waiting.
            mDirtyFlags |= 0x2L;
        }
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
            // Reads and clears under the same lock the setters use, so a bit set meanwhile waits
            // for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String title = mTitle;
        boolean visible = mVisible;

        // The mask takes the title bit or the full bit: flags 0x1 update only the title, and flags
        // 0x2 skip it.
        if ((dirtyFlags & 0x5L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, title);
        }

        // The mask takes the flag bit or the full bit; false gives GONE, so the section takes no
        // space in the layout.
        if ((dirtyFlags & 0x6L) != 0) {
            this.mboundView0.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Overwritten by invalidateAll in the constructor, so the first pass sees only 0x4.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
