/*
 * Fills the daily post binding from the inflated tree and keeps it in step with the included vote
 * window. mapBindings walks the root into a 12-slot array guided by sIncludes and sViewsWithIds.
 * The constructor casts the slots into fields and registers the vote window as a contained
 * binding. invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings all pass
 * through to the vote window, so the two bindings are marked, checked and run together.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.norteria.kapaiougdt00.R;

public class FragmentDailyPostBindingImpl extends FragmentDailyPostBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 1, the inner LinearLayout, holds one include of layout_vote_window, and that
        // binding goes into slot 2. Slot 0 is the root and the plain views use slots 3 to 11,
        // which gives the 12 passed to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(1, 
            new String[] {"layout_vote_window"},
            new int[] {2},
            new int[] {R.layout.layout_vote_window});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.nsv_content, 3);
        sViewsWithIds.put(R.id.vg_content, 4);
        sViewsWithIds.put(R.id.et_title, 5);
        sViewsWithIds.put(R.id.et_content, 6);
        sViewsWithIds.put(R.id.rv_img, 7);
        sViewsWithIds.put(R.id.btn_at, 8);
        sViewsWithIds.put(R.id.btn_vote, 9);
        sViewsWithIds.put(R.id.rv_images, 10);
        sViewsWithIds.put(R.id.btn_mention, 11);
    }
    @NonNull
    public final android.widget.LinearLayout rootLayout;
    @NonNull
    public final android.widget.LinearLayout innerLayout;

    public long mDirtyFlags = -1L;
    public FragmentDailyPostBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    public FragmentDailyPostBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 1, and field 0 is the vote window binding that onFieldChange
        // matches.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[8]
            , (android.widget.FrameLayout) bindings[9]
            , (android.widget.EditText) bindings[6]
            , (android.widget.EditText) bindings[5]
            , (LayoutVoteWindowBinding) bindings[2]
            , (androidx.core.widget.NestedScrollView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (android.widget.LinearLayout) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (android.widget.TextView) bindings[11]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.innerLayout = (android.widget.LinearLayout) bindings[1];
        this.innerLayout.setTag(null);
        // Registering the vote window lets its changes be reported here through onFieldChange with
        // localFieldId 0.
        setContainedBinding(this.layoutVoteWindow);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 marks this binding fully dirty, while 0x1 is the bit set when the vote
                // window changes.
                mDirtyFlags = 0x2L;
        }
        // The vote window is invalidated too, so a full rebind also covers the included layout.
        layoutVoteWindow.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the vote window counts as pending here, even when this binding's own
        // flags are zero.
        if (layoutVoteWindow.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding gets the same owner, so both observe on one lifecycle.
        layoutVoteWindow.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVoteWindow((LayoutVoteWindowBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeVoteWindow(LayoutVoteWindowBinding VoteWindow, int fieldId) {
        // Only field id 0 sets bit 0x1 and returns true. Any other id is ignored and returns
        // false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // After clearing its own flags, this runs the vote window's pending bindings so the
        // included layout is updated in the same pass.
        executeBindingsOn(layoutVoteWindow);
    }
}
