/*
 * Binds the share-group status layout. It hands seven child views to the base class and fills
 * three of them from a ShareGroupBean. setShareGroup stores the bean, sets dirty bit 0x2 and
 * requests a rebind, while invalidateAll resets the flags to bit 0x1. executeBindings swaps the
 * flags out under the lock, and when either bit is set it pushes the bean's image, status text and
 * error into the views. When no bean is set, it passes null to all three adapters.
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

import com.norteria.kapaiougdt00.R;

public class DialogShareGroupStatusBindingImpl extends DialogShareGroupStatusBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Ids v0 to v6 take slots 1 to 7 in order, and the constructor's casts rely on that order.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.v0, 1);
        sViewsWithIds.put(R.id.v1, 2);
        sViewsWithIds.put(R.id.v2, 3);
        sViewsWithIds.put(R.id.v3, 4);
        sViewsWithIds.put(R.id.v4, 5);
        sViewsWithIds.put(R.id.v5, 6);
        sViewsWithIds.put(R.id.v6, 7);
    }

    @NonNull
    private final LinearLayout mboundView0;

    public DialogShareGroupStatusBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 slots: the root plus the seven mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private DialogShareGroupStatusBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The cast types follow the slot table: slot 1 is an ImageView, slots 2 and 7 are plain
        // Views, and slots 3 to 6 are TextViews.
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (View) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            , (TextView) bindings[6]
            , (View) bindings[7]);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flags with 0x1, so the first executeBindings passes the
        // 0x3 test and fills the views even before any bean is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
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
        variableSet = false;
            // Returns false for every id, so the share group reaches this binding only through
            // setShareGroup.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared in one locked step, so a setShareGroup that arrives
            // during binding raises a new bit for the next pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Mask 0x3 covers both the invalidate bit and the setShareGroup bit. After setShareGroup
        // the flags are 0x2, 0x2 & 0x3 is nonzero, and the views are refreshed; with flags 0
        // nothing is written.
        if ((dirtyFlags & 0x3L) != 0) {
            // the sent or failed icon, its status text and the error the share got
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.ivStatus, shareGroup != null ? shareGroup.getImg() : null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvLabel, shareGroup != null ? shareGroup.getStatusText() : null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCount, shareGroup != null ? shareGroup.getError() : null);
        }
    }

    /**
     * Every bit starts set until the constructor's invalidateAll narrows it to 0x1.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public void setShareGroup(@Nullable com.dalsalor.yiyuan.bean.chart.ShareGroupBean ShareGroup) {
        // The bean is stored before requestRebind is called, so the pass that is scheduled reads
        // the new value.
        this.shareGroup = ShareGroup;
        synchronized(this) {
            // The OR keeps any bit that is already pending instead of overwriting it.
            mDirtyFlags |= 0x2L;
        }
        super.requestRebind();
    }
}
