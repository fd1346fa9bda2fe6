package com.dalsalor.yiyuan.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.norteria.kapaiougdt00.R;

/**
 * Bits 0x1 showMore, 0x2 showOnlineWelfare and 0x4 full invalidate are stored; 0x8 and 0x10 are set only
 * in the local copy to choose a branch.
 */
public class LayoutGameInfoOnlineWelfareBindingImpl extends LayoutGameInfoOnlineWelfareBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 4 to 7 come from ids; slots 1 to 3 are found by binding markers and slot 0 is the
        // first root.
        sViewsWithIds.put(R.id.tv_bt_title, 4);
        sViewsWithIds.put(R.id.top_trans_view, 5);
        sViewsWithIds.put(R.id.tv_open_online_welfare, 6);
        sViewsWithIds.put(R.id.iv_open_online_welfare, 7);
    }
    public LayoutGameInfoOnlineWelfareBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View[] roots) {
        // This layout has several root views, so the roots array is mapped into 8 slots.
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 8, sIncludes, sViewsWithIds));
    }
    public LayoutGameInfoOnlineWelfareBindingImpl(DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        super(bindingComponent, roots[0], 0
            , (android.widget.ImageView) bindings[7]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.RelativeLayout) bindings[2]
            , (com.dalsalor.yiyuan.custom.gameinfo.HorizontalScrollRecyclerView) bindings[3]
            , (com.dalsalor.yiyuan.custom.gameinfo.HeightLimitRecyclerView) bindings[1]
            , (android.view.View) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            );
        this.llWelfareRoot.setTag(null);
        this.contentContainer.setTag(null);
        this.rvOnlineWelfare.setTag(null);
        this.rvWelfareContent.setTag(null);
        setRootTag(roots);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the full-invalidate bit, which every mask below includes.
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
        // 14 is the showMore id and 211 the showOnlineWelfare id; unboxing means a null value throws here.
        if (14 == variableId) {
            setShowMore((boolean) variable);
        }
        else if (211 == variableId) {
            setShowOnlineWelfare((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setShowMore(boolean ShowMore) {
        this.mShowMore = ShowMore;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }
    @Override
    public void setShowOnlineWelfare(boolean ShowOnlineWelfare) {
        this.mShowOnlineWelfare = ShowOnlineWelfare;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(211);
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
            // Copying and clearing under the lock keeps changes made mid-pass for the next pass.
            mDirtyFlags = 0;
        }
        boolean showMore = mShowMore;
        boolean showOnlineWelfare = mShowOnlineWelfare;
        boolean notCollapsed = false;
        boolean horizontalVisible = false;
        boolean contentVisible = false;

        if ((dirtyFlags & 0x7L) != 0) {
                if(showOnlineWelfare) {
                        notCollapsed = false;
                }
                else {
                        notCollapsed = true;
                }
            // Records the branch taken: 0x10 when not showOnlineWelfare, 0x8 when showOnlineWelfare, so only one
            // visibility path below runs.
            if((dirtyFlags & 0x7L) != 0) {
                if(notCollapsed) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
        }
        // When showOnlineWelfare, the horizontal list is shown; otherwise it keeps its default of false.
        if ((dirtyFlags & 0x8L) != 0) {
            if(notCollapsed) {
                    horizontalVisible = false;
            }
            else {
                    horizontalVisible = true;
            }
        }
        // the content is shown only when not showOnlineWelfare and showMore
        if ((dirtyFlags & 0x10L) != 0) {
            // For example showMore true and showOnlineWelfare false shows the content, hides the
            // horizontal list and shows the vertical one.
            if(showMore) {
                    contentVisible = true;
            }
            else {
                    contentVisible = false;
            }
        }

        // Content depends on both flags, so any change rewrites it; when showOnlineWelfare it is false and
        // so hidden.
        if ((dirtyFlags & 0x7L) != 0) {

                com.dalsalor.yiyuan.base.BindingAdapters.bindViewVisibility(this.contentContainer, contentVisible);
        }
        // The lists depend only on showOnlineWelfare, so a change to showMore alone skips them.
        if ((dirtyFlags & 0x6L) != 0) {

                com.dalsalor.yiyuan.base.BindingAdapters.bindViewVisibility(this.rvOnlineWelfare, horizontalVisible);
                com.dalsalor.yiyuan.base.BindingAdapters.bindViewVisibility(this.rvWelfareContent, notCollapsed);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
