/*
 * Concrete binding that maps the views of layout_discover_bottom_game and copies a GameTagBean
 * onto them. setBean and invalidateAll record work as bits in mDirtyFlags under the object's lock
 * (0x1 for the bean, 0x2 for a full refresh) and ask for a rebind. executeBindings later takes and
 * clears those bits in one locked step, then writes the bean's icon URL to the ImageView and its
 * tag name to the TextView. The constructor ends with invalidateAll, so the first pass runs even
 * if no bean is ever set.
 */
package com.dalsalor.yiyuan.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dalsalor.yiyuan.BR;
import com.dalsalor.yiyuan.bean.category.GameTagBean;
import com.norteria.kapaiougdt00.R;

public class LayoutDiscoverBottomGameBindingImpl extends LayoutDiscoverBottomGameBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // cl_root goes to slot 1 of the bindings array. Slots 2 and 3 have no id and are reached
        // through the binding tags the layout puts on them.
        sViewsWithIds.put(R.id.cl_root, 1);
    }

    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;

    public LayoutDiscoverBottomGameBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 4 is the size of the bindings array: the root at 0, cl_root at 1, the image at 2 and
        // the text at 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private LayoutDiscoverBottomGameBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[1]);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the tag that mapBindings used to find the view, so the tag is free for other
        // uses.
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        // Records this binding on the root so it can later be looked up from the view.
        setRootTag(root);
        // Schedules the first pass before any bean arrives; with mBean null, both views receive
        // null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // This assigns rather than ORs, so it replaces the all-ones start value, and 0x2 on
            // its own still passes the 0x3 mask in executeBindings.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Stays true from any setter or invalidateAll call until executeBindings zeroes the flags.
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
        // For example, setVariable(BR.bean, tag) calls setBean and returns true, while any other
        // id changes nothing and returns false. A value of another type throws ClassCastException
        // at the cast.
        if (BR.bean == variableId) {
            setBean((GameTagBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBean(@Nullable GameTagBean Bean) {
        this.mBean = Bean;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Listeners on this binding's bean property hear of the change before the rebind is
        // scheduled.
        notifyPropertyChanged(BR.bean);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0 nothing is observed, so no field change marks the binding
        // dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing the flags together means a setBean during binding sets a fresh bit
        // and gets its own pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Either bit triggers the block: 0x1 after setBean, 0x2 after invalidateAll. For example,
        // 0x1 & 0x3 = 0x1, which is non-zero.
        if ((dirtyFlags & 0x3L) != 0) {
            com.dalsalor.yiyuan.binding.ImageBindingAdapter.setImageUrlWithPlaceholder(this.mboundView2, mBean != null ? mBean.getIcon() : null, null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, mBean != null ? mBean.getTagName() : null);
        }
    }

    /**
     * Starts with every bit set. Java initialises this field after the super constructor returns
     * and before the rest of the constructor body, whose invalidateAll call then overwrites it.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
