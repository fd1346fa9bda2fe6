/*
 * Concrete data binding for the main recommendation layout. A static table maps nine view ids to
 * slot numbers, and ViewDataBinding.mapBindings fills a ten-slot array from the view tree using
 * that table. The second constructor casts each slot into the typed fields of the base class, with
 * slot 0 being the root. The binding has no variables or observed fields: setting the dirty flag
 * only schedules a rebind, and executeBindings just clears the flag again.
 */
package com.dalsalor.yiyuan.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dalsalor.common.view.download.HomeDownTipView;
import com.dalsalor.yiyuan.custom.CatchViewPage;
import com.dalsalor.yiyuan.custom.tabs.TabLayout;
import com.dalsalor.yiyuan.main.home.view.GradientTabLayoutContainer;
import com.dalsalor.yiyuan.main.home.view.second_floor.PreviewRefreshLayout;
import com.norteria.kapaiougdt00.R;

public class FragmentRecommendMainBindingImpl extends FragmentRecommendMainBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Each entry pairs a view id with its slot in the bindings array. For example, vp goes to
        // slot 2 and becomes viewPager, iv_download goes to 8 as downloadTip, and iv_search goes
        // to 9 as searchIcon.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.second_floor, 1);
        sViewsWithIds.put(R.id.vp, 2);
        sViewsWithIds.put(R.id.cl_top, 3);
        sViewsWithIds.put(R.id.bg_top_color, 4);
        sViewsWithIds.put(R.id.custom_bg_top_color, 5);
        sViewsWithIds.put(R.id.tab_group, 6);
        sViewsWithIds.put(R.id.tabLayout, 7);
        sViewsWithIds.put(R.id.iv_download, 8);
        sViewsWithIds.put(R.id.iv_search, 9);
    }

    public FragmentRecommendMainBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 10 sizes the array as one slot for the root plus the nine ids in
        // sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    public FragmentRecommendMainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the layout root, cast to PreviewRefreshLayout as refreshLayout. Slot 1, the
        // included second floor, is wrapped with LayoutSecondFloorBinding.bind only when found and
        // is otherwise passed as null. The leading 0 is the number of observable local fields.
        super(bindingComponent, root, 0
            , (View) bindings[4]
            , (ConstraintLayout) bindings[3]
            , (View) bindings[5]
            , (HomeDownTipView) bindings[8]
            , (ImageView) bindings[9]
            , (PreviewRefreshLayout) bindings[0]
            , bindings[1] != null ? LayoutSecondFloorBinding.bind((View) bindings[1]) : null
            , (GradientTabLayoutContainer) bindings[6]
            , (TabLayout) bindings[7]
            , (CatchViewPage) bindings[2]
            );
        // refreshLayout is the root, so this clears the root view's tag before setRootTag records
        // this binding on it.
        this.refreshLayout.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and requests a rebind, so the first pending pass runs after
        // construction.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Nothing is written to any view here; clearing the flags is all this pass does, which
            // makes hasPendingBindings false afterwards.
            mDirtyFlags = 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the flags with the single bit 0x1, replacing the initial all-ones
                // value.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any non-zero value counts as pending, including the all-ones value the field starts
            // with.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0, no observable field is watched, so no change ever marks
        // this binding dirty.
        return false;
    }

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
