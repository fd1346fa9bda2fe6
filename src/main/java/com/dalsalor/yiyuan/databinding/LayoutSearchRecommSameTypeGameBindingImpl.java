/*
 * Implements the search recommendation binding: three boolean setters mark dirty bits, and
 * executeBindings turns them into the visibility of the empty-state layout and of the list. Two
 * included layouts, a result section and a footer, are created inside the view at index 1 and
 * registered as contained bindings. Invalidation, pending checks, the lifecycle owner and
 * execution therefore cascade to them after the parent's own work. A whole-object change in either
 * child only sets a parent dirty bit through onFieldChange.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.norteria.kapaiougdt00.R;

public class LayoutSearchRecommSameTypeGameBindingImpl extends LayoutSearchRecommSameTypeGameBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(7);
        // setIncludes(1, ...) places the two included layouts under the view at index 1 and stores
        // their bindings at indexes 4 and 5, which the constructor casts to resultSection and
        // footerView.
        sIncludes.setIncludes(1, 
            new String[] {"layout_search_result_section", "layout_no_more_search_bottom"},
            new int[] {4, 5},
            new int[] {R.layout.layout_search_result_section, R.layout.layout_no_more_search_bottom});
        sViewsWithIds = new android.util.SparseIntArray();
        // tipsText is found by id at index 6, the last of the 7 slots passed to mapBindings.
        sViewsWithIds.put(R.id.tv_no_search_game, 6);
    }
    // views
    @NonNull
    public final androidx.core.widget.NestedScrollView mboundView0;
    @NonNull
    public final android.widget.LinearLayout mboundView1;

    public LayoutSearchRecommSameTypeGameBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public LayoutSearchRecommSameTypeGameBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields stand for the included bindings: index 0 is footerView and index 1 is
        // resultSection, as onFieldChange maps them.
        super(bindingComponent, root, 2
            , (com.dalsalor.yiyuan.databinding.LayoutSearchResultSectionBinding) bindings[4]
            , (com.dalsalor.yiyuan.databinding.LayoutNoMoreSearchBottomBinding) bindings[5]
            , (android.widget.LinearLayout) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (android.widget.TextView) bindings[6]
            );
        // Registering the children lets the parent track their changes and run their bindings as
        // part of its own.
        setContainedBinding(this.resultSection);
        setContainedBinding(this.footerView);
        this.recommSameEmptyLayout.setTag(null);
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.hotList.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 matches both masks in executeBindings, so a full invalidation binds both
                // the empty-state layout and the list.
                mDirtyFlags = 0x20L;
        }
        // Children are invalidated as well, because their flags are kept apart from this
        // mDirtyFlags.
        resultSection.invalidateAll();
        footerView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either child counts, even when the parent itself has nothing dirty.
        if (resultSection.hasPendingBindings()) {
            return true;
        }
        if (footerView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 168, 60 and 74 are the ids sent by setHotEmpty, setIsShowRecommend and setIsHotMode.
        if (168 == variableId) {
            setHotEmpty((boolean) variable);
        }
        else if (60 == variableId) {
            setIsShowRecommend((boolean) variable);
        }
        else if (74 == variableId) {
            setIsHotMode((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHotEmpty(boolean HotEmpty) {
        this.mHotEmpty = HotEmpty;
        synchronized(this) {
            // 0x10 is read only through the 0x30 mask, so hotEmpty affects just the empty-state
            // layout.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(168);
        super.requestRebind();
    }
    @Override
    public void setIsShowRecommend(boolean IsShowRecommend) {
        this.mIsShowRecommend = IsShowRecommend;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(60);
        super.requestRebind();
    }
    @Override
    public void setIsHotMode(boolean IsHotMode) {
        this.mIsHotMode = IsHotMode;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(74);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids follow the order of the two observed fields; ids other than 0 and 1
        // report no change.
        switch (localFieldId) {
            case 0 :
                return onChangeNoMoreBottom((com.dalsalor.yiyuan.databinding.LayoutNoMoreSearchBottomBinding) object, fieldId);
            case 1 :
                return onChangeHotSameBody((com.dalsalor.yiyuan.databinding.LayoutSearchResultSectionBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeNoMoreBottom(com.dalsalor.yiyuan.databinding.LayoutNoMoreSearchBottomBinding FooterView, int fieldId) {
        // Only fieldId 0 sets the footer bit and returns true; any other property change of the
        // child is ignored here.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeHotSameBody(com.dalsalor.yiyuan.databinding.LayoutSearchResultSectionBinding ResultSection, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passing the owner on lets the included layouts observe lifecycle-aware data themselves.
        resultSection.setLifecycleOwner(lifecycleOwner);
        footerView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean IsShowRecommend = mIsShowRecommend;
        boolean IsHotMode = mIsHotMode;
        boolean HotEmpty = mHotEmpty;
        // Mask 0x2c covers isShowRecommend, isHotMode and invalidate-all. The branch bit records
        // whether isShowRecommend matters: 0x40 when isHotMode is false.
        if ((dirtyFlags & 0x2cL) != 0) {
            if ((dirtyFlags & 0x2cL) != 0) {
                // For example, setIsShowRecommend(true) with isHotMode false leaves 0x4 and adds
                // 0x40, so the list gets true || false, which is true; with isShowRecommend false
                // it gets false. When isHotMode is true, 0x80 is set instead and the list gets
                // true whatever isShowRecommend holds.
                if(IsHotMode) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
        }
        // Mask 0x30 covers hotEmpty or a full rebind.
        if ((dirtyFlags & 0x30L) != 0) {
            // HotEmpty is passed unchanged; no other binding in this class depends on it.
            com.dalsalor.yiyuan.base.BindingAdapters.bindViewVisibility(this.recommSameEmptyLayout, HotEmpty);
        }
        if ((dirtyFlags & 0x2cL) != 0) {
            // the list is shown with hot-same results, otherwise only while not loading
            com.dalsalor.yiyuan.base.BindingAdapters.bindViewVisibility(this.hotList, (((dirtyFlags & 0x40L) != 0) ? (IsShowRecommend) : false) || IsHotMode);
        }
        // executeBindingsOn runs each child's pending bindings right after the parent's, so one
        // rebind of the parent also flushes the result section and then the footer.
        executeBindingsOn(resultSection);
        executeBindingsOn(footerView);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): footerView
        flag 1 (0x2L): resultSection
        flag 2 (0x4L): isShowRecommend
        flag 3 (0x8L): isHotMode
        flag 4 (0x10L): hotEmpty
        flag 5 (0x20L): invalidate all
        flag 6 (0x40L): isHotMode is false
        flag 7 (0x80L): isHotMode is true
    flag mapping end*/
}
