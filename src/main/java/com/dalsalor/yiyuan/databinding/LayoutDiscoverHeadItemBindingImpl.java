/*
 * Binds the header title text view to the single String input data. setData sets a dirty bit and
 * requests a rebind, and setTitle forwards to it. executeBindings snapshots the mask under the
 * lock, writes the title text when data or a full rebind is pending, and enables marquee only on a
 * full rebind. All other views are only located and exposed through the fields.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalsalor.yiyuan.binding.MarqueeBindingAdapter;
import com.norteria.kapaiougdt00.R;

public class LayoutDiscoverHeadItemBindingImpl extends LayoutDiscoverHeadItemBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 2 to 10 are found through their view ids. Slots 0 and 1 (the root and titleView)
        // are the bound views, and mapBindings finds those by their binding tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.norteria.kapaiougdt00.R.id.iv_goto_type_pager, 2);
        sViewsWithIds.put(com.norteria.kapaiougdt00.R.id.tv_goto_tips, 3);
        sViewsWithIds.put(com.norteria.kapaiougdt00.R.id.rv_game_list, 4);
        sViewsWithIds.put(com.norteria.kapaiougdt00.R.id.jump_other_tips, 5);
        sViewsWithIds.put(com.norteria.kapaiougdt00.R.id.iv_jump_other_pager, 6);
        sViewsWithIds.put(com.norteria.kapaiougdt00.R.id.tv_jump_tips, 7);
        sViewsWithIds.put(R.id.jump_layout, 8);
        sViewsWithIds.put(R.id.arrow_view, 9);
        sViewsWithIds.put(R.id.tips_text, 10);
    }
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public LayoutDiscoverHeadItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eleven slots cover indices 0 to 10, the highest slot used in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    public LayoutDiscoverHeadItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must follow the base constructor's parameter order; for example, titleView is
        // slot 1 but is the seventh view argument.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.LinearLayout) bindings[5]
            , (com.dalsalor.yiyuan.custom.recycleview.RightSlipRecyclerView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[1]
            , (android.widget.LinearLayout) bindings[8]
            , (android.view.View) bindings[9]
            , (android.widget.TextView) bindings[10]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        // The first pass then runs with only 0x2 set, which matches both the text check (0x3) and
        // the marquee check (0x2).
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
        // Only id 28, the one setData passes to notifyPropertyChanged, is accepted. A non-String
        // value throws ClassCastException at the cast.
        if (28 == variableId) {
            setData((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable java.lang.String Data) {
        this.mData = Data;
        synchronized(this) {
            // The bit is set under the same lock that executeBindings uses to clear the mask, so a
            // change made during a bind is kept for the next pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(28);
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
        java.lang.String data = mData;

        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, data);
        }
        if ((dirtyFlags & 0x2L) != 0) {
            // The argument is constant, so the marquee is enabled once on the full rebind and is
            // not repeated when only data changes.
            MarqueeBindingAdapter.setMarqueeEnabled(this.titleView, Boolean.TRUE);
        }
    }
    // dirty flags: 0x1 data, 0x2 full rebind
    public  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public void setTitle(@Nullable java.lang.Object Title) {
        this.mTitle = Title;
        // A null title passes through the cast, but any non-String title throws ClassCastException
        // after mTitle has already been assigned and before the data bit is set.
        setData((java.lang.String) Title);
    }
}
