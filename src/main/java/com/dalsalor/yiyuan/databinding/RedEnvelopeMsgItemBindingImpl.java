/*
 * Concrete binding for the red-envelope message item: it locates the views in the inflated tree,
 * records what changed as bits in mDirtyFlags, and applies those changes in executeBindings. Bit
 * 0x1 marks highlighted, 0x4 marks expanded and 0x8 marks a full invalidate. Each setter sets its
 * bit under the object lock and then requests a rebind; executeBindings reads and clears the bits
 * in one step. Only the visibility of rootLayout and tipView depends on this state.
 */
package com.dalsalor.yiyuan.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dalsalor.yiyuan.base.BindingAdapters;
import com.norteria.kapaiougdt00.R;

public class RedEnvelopeMsgItemBindingImpl extends RedEnvelopeMsgItemBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.ll, 3);
        sViewsWithIds.put(R.id.iv_icon, 4);
        sViewsWithIds.put(R.id.tv_red_envelope_msg, 5);
    }
    // dirty flag
    public long mDirtyFlags = -1L;
    @NonNull
    public final FrameLayout rootFrame;

    public RedEnvelopeMsgItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Uses six slots, one for each index that the casts below read.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public RedEnvelopeMsgItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            );
        this.rootLayout.setTag(null);
        this.rootFrame = (android.widget.FrameLayout) bindings[0];
        this.rootFrame.setTag(null);
        this.tipView.setTag(null);
        setRootTag(root);
        // Sets the full-invalidate bit so the first pass writes both views from the default false
        // flags.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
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
        // Routes a variable id to its setter. The value is unboxed to boolean, so a null or
        // non-Boolean value throws. Unknown ids return false.
        if (182 == variableId) {
            setHighlighted((boolean) variable);
        }
        else if (80 == variableId) {
            setSelectedState((boolean) variable);
        }
        else if (73 == variableId) {
            setExpanded((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHighlighted(boolean Highlighted) {
        this.mHighlighted = Highlighted;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(182);
        super.requestRebind();
    }
    /**
     * Only stores the value returned by getSelectedState; it sets no dirty bit and requests no
     * rebind.
     */
    public void setSelectedState(boolean SelectedState) {
        this.mSelected = SelectedState;
    }
    public void setExpanded(boolean Expanded) {
        this.mExpanded = Expanded;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(73);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the flags under the lock means a setter running during the pass sets
        // fresh bits and schedules another pass, so its change is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean highlighted = mHighlighted;
        boolean expanded = mExpanded;
        boolean expandedSanityVal = false;

        // Mask 0xc covers expanded or a full invalidate. After setExpanded(true) the flags are
        // 0x4, so rootLayout receives false. Since 0x4 & 0x9 is zero, tipView is left as it is.
        if ((dirtyFlags & 0xcL) != 0) {
            expandedSanityVal = !expanded;
        }
        if ((dirtyFlags & 0xcL) != 0) {
            BindingAdapters.bindViewVisibility(this.rootLayout, expandedSanityVal);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            BindingAdapters.bindViewVisibility(this.tipView, highlighted);
        }
    }
}
