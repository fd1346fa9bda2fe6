/*
 * Concrete binding for layout_discover_bottom_item that writes the title variable into titleView.
 * setTitle and invalidateAll set bits in mDirtyFlags under the object's lock and request a rebind.
 * executeBindings takes and clears the bits, and when either bit is set it shows the title's
 * string form. The list and image views are only assigned in the constructor and receive no bound
 * values here.
 */
package com.dalsalor.yiyuan.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dalsalor.yiyuan.BR;
import com.norteria.kapaiougdt00.R;

public class LayoutDiscoverBottomItemBindingImpl extends LayoutDiscoverBottomItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // These slot numbers must match the bindings[] indexes cast in the private constructor;
        // slot 0 is the root LinearLayout.
        sViewsWithIds.put(R.id.game_type_list, 1);
        sViewsWithIds.put(R.id.image_view, 2);
        sViewsWithIds.put(R.id.title_view, 3);
    }

    @NonNull
    private final LinearLayout mboundView0;

    public LayoutDiscoverBottomItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 4 slots are the root plus the three views that have ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private LayoutDiscoverBottomItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (RecyclerView) bindings[1]
            , (ImageView) bindings[2]
            , (TextView) bindings[3]);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the tag that mapBindings read, freeing it for other uses.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The first pass runs even with no title, and it sets titleView's text to null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0x2 means a full refresh; assigning it replaces the all-ones start value.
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
        // Because the target type is Object the cast cannot fail. For example,
        // setVariable(BR.title, 5) returns true, and any other id returns false.
        if (BR.title == variableId) {
            setTitle((Object) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTitle(@Nullable Object Title) {
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Property listeners for title are told before the rebind is queued.
        notifyPropertyChanged(BR.title);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so field changes never trigger a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags in one locked step keeps a concurrent setTitle from being
        // dropped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Bits 0x1 (setTitle) and 0x2 (invalidateAll) both pass the 0x3 mask.
        if ((dirtyFlags & 0x3L) != 0) {
            // For example, a title of Integer 12 shows "12", and a null title passes null so the
            // text view shows nothing.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, mTitle == null ? null : mTitle.toString());
        }
    }

    /**
     * Set to all bits here, then overwritten by invalidateAll in the constructor.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
