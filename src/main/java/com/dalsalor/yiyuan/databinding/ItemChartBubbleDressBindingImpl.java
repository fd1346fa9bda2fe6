/*
 * Connects a UserBubbleBean to the bubble dress item views: setBubble stores the bean and sets
 * dirty bit 0x1, invalidateAll sets bit 0x2, and each asks for a rebind. When the rebind runs,
 * executeBindings takes and clears the flags under the lock. If either bit is set, it loads the
 * sample image into mboundView5 and writes the frame name and end time into the name and date
 * views. The views with ids come from superclass fields; the root and the ImageView are held here.
 */
package com.dalsalor.yiyuan.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dalsalor.yiyuan.bean.userinfo.UserBubbleBean;
import com.norteria.kapaiougdt00.R;

public class ItemChartBubbleDressBindingImpl extends ItemChartBubbleDressBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the array mapBindings fills; slot 0 is the root and
        // slot 5, absent from this map, is the ImageView, so the count of 6 below covers slots 0
        // to 5.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.root_layout, 1);
        sViewsWithIds.put(R.id.name_view, 2);
        sViewsWithIds.put(R.id.price_view, 3);
        sViewsWithIds.put(R.id.date_view, 4);
    }

    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView5;

    public ItemChartBubbleDressBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ItemChartBubbleDressBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 tells the base class there are no observable fields to track, which is why
        // onFieldChange below only returns false.
        super(bindingComponent, root, 0
            , (RelativeLayout) bindings[1]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[4]);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the tag left on each bound view once it is stored in its field.
        this.mboundView0.setTag(null);
        this.mboundView5 = (android.widget.ImageView) bindings[5];
        this.mboundView5.setTag(null);
        // setRootTag links the root view to this binding; invalidateAll then schedules the first
        // full bind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs: afterwards only the full-refresh bit 0x2 is set, which
            // executeBindings still treats as dirty.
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
        // No variable id is accepted and false is returned, so the bubble reaches the views only
        // through setBubble.
        variableSet = false;
            return variableSet;
    }

    @Override
    public void setBubble(@Nullable UserBubbleBean Bubble) {
        this.mBubble = Bubble;
        synchronized(this) {
            // Bit 0x1 marks the bubble as changed; it is ORed in so a pending 0x2 survives.
            mDirtyFlags |= 0x1L;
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
            // Reading and zeroing under the lock means a setter that runs during binding sets a
            // fresh bit and requests its own rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // 0x3 covers both bits, so a new bubble or a full invalidate rebinds all three views; e.g.
        // flags 0x1 after setBubble give 0x1 & 0x3 = 0x1, nonzero. A null bubble sends null to
        // each adapter.
        if ((dirtyFlags & 0x3L) != 0) {
            com.dalsalor.yiyuan.binding.ImageBindingAdapter.setImageUrlWithPlaceholder(this.mboundView5, mBubble != null ? mBubble.getFrameSampleImg() : null, null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameView, mBubble != null ? mBubble.getFrameName() : null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dateView, mBubble != null ? mBubble.getEndTimeStr() : null);
        }
    }

    /**
     * Overwritten with 0x2 by the constructor's invalidateAll, so after construction only the
     * full-refresh bit is pending.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
